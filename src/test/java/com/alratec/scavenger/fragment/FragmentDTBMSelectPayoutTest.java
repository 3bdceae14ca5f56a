/*
 * Robolectric tests of the DTBM payout flow on the main screen: balance, offline payout, bank
 * transfer through inquiry and summary, and payout history. Each test opens the screen with
 * openPayout() or openBankPayout(), which set the home field the other helpers read, so one of
 * them must run first. The helpers type into fields, tap buttons and use await() to wait for the
 * content frame's fragment. balance() and direct backend calls check what was actually recorded.
 * The logged-in scavenger starts at 25,000, and each expected balance follows from the amounts and
 * fees that test requests.
 */
package com.alratec.scavenger.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alratec.scavenger.Host;
import com.alratec.scavenger.R;
import com.alratec.scavenger.Scavenger;
import com.alratec.scavenger.activity.MainHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Balance, offline and bank payout, payout history: all reached from the bottom bar's DTBM item. */
@RunWith(RobolectricTestRunner.class)
public class FragmentDTBMSelectPayoutTest {

    /**
     * The main activity every helper reads; it stays null until openPayout() runs.
     */
    private FragmentActivity home;

    @Before
    public void setUp() {
        Host.startBackend();
        Scavenger.logIn();
    }

    @Test
    public void balanceShowsAndTheHistoryIconOpensTheEmptyHistory() {
        openPayout("25,000");
        assertEquals("DTBM", title());

        assertTrue(home.findViewById(R.id.maintoolimage4).isShown());
        // The toolbar history icon leads to the payout history, which is empty for a fresh user.
        home.findViewById(R.id.maintoolimage4).performClick();
        await(PayoutHistoryFragment.class);
        assertTrue(Host.runUntil(() -> home.findViewById(R.id.tvnorecordshistory).isShown(), 5000));
        assertEquals("No records found", text(R.id.tvnorecordshistory));
        assertEquals("Payout history", title());
    }

    @Test
    public void offlinePayoutIsRequestedAndShownInTheHistory() {
        openPayout("25,000");
        home.findViewById(R.id.offlinePayoutBT).performClick();
        await(FragmentDTBMOfflinePayout.class);
        assertTrue(Host.runUntil(() -> "25,000".equals(text(R.id.tvgetdtbmamount)), 5000));

        // A valid offline amount moves on to the history with a toast and one pending row.
        requestOffline("7000");
        await(PayoutHistoryFragment.class);
        assertEquals("Your payout request has been received", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.runUntil(() -> rows().size() == 1, 5000));
        assertEquals("7,000|Offline|Offline payout|PENDING", rows().get(0));
        // 25,000 less the 7,000 requested leaves 18,000, so the whole deduction is the amount
        // itself.
        assertEquals(18000, balance());
    }

    @Test
    public void offlineAmountMustBeGivenAtLeastTheMinimumAndWithinTheBalance() {
        openPayout("25,000");
        home.findViewById(R.id.offlinePayoutBT).performClick();
        await(FragmentDTBMOfflinePayout.class);
        assertTrue(Host.runUntil(() -> "25,000".equals(text(R.id.tvgetdtbmamount)), 5000));

        // An empty amount, a dotted amount, one under the minimum and one above the 25,000 balance
        // each leave an error on the field.
        assertEquals("DTBM tidak boleh kosong!", requestOffline(""));
        assertEquals("DTBM tidak valid!", requestOffline("7.000"));
        // The request is retried until the minimum message appears, so the check passes once the
        // screen knows the minimum.
        assertTrue(Host.runUntil(() -> "Minimal payout adalah 5,000".equals(requestOffline("4999")), 5000));
        assertEquals("Request anda melebihi saldo!", requestOffline("25001"));
        // Still finding the offline screen after 500 ms shows that no request went through, and
        // the balance stays unchanged.
        Host.runUntil(() -> false, 500);
        assertTrue(screen() instanceof FragmentDTBMOfflinePayout);
        assertEquals(25000, balance());
    }

    @Test
    public void bankPayoutGoesThroughInquiryAndSummaryToTheHistory() {
        openBankPayout();
        assertEquals("BCA", ((TextView) ((Spinner) home.findViewById(R.id.bankSpinner)).getSelectedView()).getText().toString());
        // Index 3 of the bank spinner is the bank the summary later shows as Mandiri.
        checkAccount(3, "1310012345678");
        assertEquals("Account found", text(R.id.etaccountstatus));
        assertEquals("a.n. BUDI SANTOSO", text(R.id.etbankaccountname));

        requestSummary("20000");
        await(FragmentDTBMBankSummary.class);
        assertEquals("DTBM", title());
        assertEquals("(Mandiri) 1310012345678", text(R.id.selectedBank));
        assertEquals("a.n. BUDI SANTOSO", text(R.id.selectedBankTv));
        assertEquals("Rp. 20,000", text(R.id.withdrawAmount));
        // The summary adds the 2,500 fee and subtracts the 1,000 discount: 20,000 + 2,500 - 1,000
        // = 21,500.
        assertEquals("Rp. 2,500", text(R.id.transactionFee));
        assertEquals("- Rp. 1,000", text(R.id.discountAdminFeeTv));
        assertEquals("Rp. 21,500", text(R.id.totalDeduction));

        home.findViewById(R.id.btnrequestPayout).performClick();
        // Waits until the latest dialog is the one that has a confirm button.
        assertTrue(Host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.confirmBT) != null, 5000));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Payout requested", ((TextView) done.findViewById(R.id.headerTV)).getText().toString());
        done.findViewById(R.id.confirmBT).performClick();
        await(PayoutHistoryFragment.class);
        assertEquals("Payout history", title());
        assertTrue(Host.runUntil(() -> rows().size() == 1, 5000));
        // The row's fee of 1500 is the 2,500 fee less the 1,000 discount, and 25,000 - 21,500
        // leaves 3,500.
        assertEquals("20,000|Bank Transfer|Transfer to MANDIRI 1310012345678 a.n. BUDI SANTOSO, fee 1500 DTBM|PENDING", rows().get(0));
        assertEquals(3500, balance());
    }

    @Test
    public void payoutsAnsweredAfterTheScreenWasLeftAreKeptAndHomeStays() {
        openBankPayout();
        checkAccount(3, "1310012345678");
        requestSummary("10000");
        await(FragmentDTBMBankSummary.class);
        home.findViewById(R.id.btnrequestPayout).performClick();
        // The bank request is sent and Home is opened before its answer arrives.
        leaveUntilPayouts(1);

        home.findViewById(R.id.llDTBM).performClick();
        await(FragmentDTBMSelectPayout.class);
        // The balance shown after the first payout is 12,500, so the offline 7,000 later leaves
        // 5,500.
        assertTrue(Host.runUntil(() -> "12,500".equals(text(R.id.tvgetdtbmamount)), 5000));
        home.findViewById(R.id.offlinePayoutBT).performClick();
        await(FragmentDTBMOfflinePayout.class);
        assertTrue(Host.runUntil(() -> "12,500".equals(text(R.id.tvgetdtbmamount)), 5000));
        requestOffline("7000");
        leaveUntilPayouts(2);
        assertEquals(5500, balance());
    }

    /** Goes Home before the payout's answer comes in; Home stays once the backend holds that many payouts. */
    private void leaveUntilPayouts(int count) {
        home.findViewById(R.id.llhome).performClick();
        // Runs the pending switch now, so Home is already shown when the payout's answer comes
        // back.
        home.getSupportFragmentManager().executePendingTransactions();
        // Splitting the history body on the id key gives one more piece than there are payouts;
        // one payout, for example, gives 2 pieces.
        assertTrue(Host.runUntil(() -> Scavenger.call("GET", "/api/scavanger/request-payout-history", null, Scavenger.token()).split("\"id\"").length == count + 1, 5000));
        // An extra 500 ms lets a late answer be handled before the test checks that Home is still
        // in place with no dialog.
        Host.runUntil(() -> false, 500);
        await(HomeFragment.class);
        assertFalse(Host.describe(home).contains("dialog"));
    }

    @Test
    public void unknownAccountIsNotFoundAndOffersNoAmount() {
        openBankPayout();
        // Bank index 1 with this number has no account, so neither the name nor the amount entry
        // appears.
        checkAccount(1, "1234567890");
        assertEquals("Account not found", text(R.id.etaccountstatus));
        assertFalse(home.findViewById(R.id.etbankaccountname).isShown());
        assertFalse(home.findViewById(R.id.enterAmountView).isShown());
    }

    @Test
    public void bankAmountMustBeANumberAtLeastTheMinimumAndWithinTheBalance() {
        openBankPayout();
        checkAccount(0, "1234567890");
        EditText amount = home.findViewById(R.id.requestedDTBM);

        // Non-numeric text leaves the field at 0 and the request button not clickable.
        requestSummary("abc");
        assertEquals("0", amount.getText().toString());
        assertFalse(home.findViewById(R.id.btnrequestPayout).isClickable());
        // The click is repeated inside the wait until the minimum toast appears.
        assertTrue(Host.runUntil(() -> {
            requestSummary("9999");
            return "The minimum payout is 10,000".equals(ShadowToast.getTextOfLatestToast());
        }, 5000));
        requestSummary("25001");
        assertEquals("The requested amount is more than your balance", ShadowToast.getTextOfLatestToast());
        // After 500 ms the bank screen must still be shown, so neither bad amount moved on.
        Host.runUntil(() -> false, 500);
        assertTrue(screen() instanceof FragmentDTBMBankPayout);
    }

    @Test
    public void summaryRefusesATotalAboveTheBalance() {
        openBankPayout();
        checkAccount(0, "1234567890");
        requestSummary("24000");
        await(FragmentDTBMBankSummary.class);
        // 24,000 + 2,500 - 1,000 = 25,500 exceeds the 25,000 balance, and the summary refuses this
        // only when the request is tapped.
        assertEquals("Rp. 25,500", text(R.id.totalDeduction));

        home.findViewById(R.id.btnrequestPayout).performClick();
        assertEquals("The requested amount is more than your balance", ShadowToast.getTextOfLatestToast());
        Host.runUntil(() -> false, 500);
        assertTrue(screen() instanceof FragmentDTBMBankSummary);
        // An empty JSON array from the backend confirms that no payout was recorded.
        assertEquals("[]", Scavenger.call("GET", "/api/scavanger/request-payout-history", null, Scavenger.token()));
    }

    @Test
    public void historyListsThePayoutsNewestFirstWithTheirStatus() {
        // Two payouts are made directly: 6,000 offline and 10,000 to a bank account.
        Scavenger.call("POST", "/api/scavanger/v2/request-payout", "{\"dtbm\":6000,\"payout_type\":\"Offline\"}", Scavenger.token());
        Scavenger.call("POST", "/api/scavanger/v2/request-payout", "{\"dtbm\":10000,\"payout_type\":\"Online\",\"bank_code\":\"bca\","
                + "\"account_no\":\"1234567890\"}", Scavenger.token());
        // The stub marks payout 1, the offline one, as done, while the bank one stays pending.
        Scavenger.call("POST", "/stub/transfer-payout/1", null, null);
        // 25,000 - 6,000 - 10,000 - the 2,500 fee leaves 6,500.
        openPayout("6,500");
        home.findViewById(R.id.maintoolimage4).performClick();
        await(PayoutHistoryFragment.class);

        assertTrue(Host.runUntil(() -> rows().size() == 2, 5000));
        // Rows are listed newest first, so the later bank request comes first.
        assertEquals("10,000|Bank Transfer|Transfer to BCA 1234567890 a.n. BUDI SANTOSO, fee 2500 DTBM|PENDING", rows().get(0));
        assertEquals("6,000|Offline|Offline payout|DONE", rows().get(1));
        // The toolbar back icon returns from the history to the balance screen.
        home.findViewById(R.id.maintoolbarimage2).performClick();
        await(FragmentDTBMSelectPayout.class);
        assertEquals("DTBM", title());
    }

    private void openPayout(String balance) {
        // Starts a new main activity, so each call replaces home.
        home = (FragmentActivity) Host.launch(new Intent(RuntimeEnvironment.getApplication(), MainHomeActivity.class));
        home.findViewById(R.id.llDTBM).performClick();
        await(FragmentDTBMSelectPayout.class);
        // The expected balance is the formatted text with a comma separator, such as 25,000.
        assertTrue(Host.runUntil(() -> balance.equals(text(R.id.tvgetdtbmamount)), 5000));
    }

    private void openBankPayout() {
        openPayout("25,000");
        home.findViewById(R.id.bankTransferBT).performClick();
        await(FragmentDTBMBankPayout.class);
        // Both the inquiry form and the 25,000 balance must show before the test goes on.
        assertTrue(Host.runUntil(() -> home.findViewById(R.id.bankInquiryView).isShown() && "25,000".equals(text(R.id.tvgetdtbmamount)), 5000));
        assertEquals("DTBM", title());
    }

    private void checkAccount(int bank, String number) {
        ((Spinner) home.findViewById(R.id.bankSpinner)).setSelection(bank);
        // A zero-length wait lets the spinner's selection be handled before the account number is
        // typed.
        Host.runUntil(() -> true, 0);
        ((EditText) home.findViewById(R.id.etaccountnumber)).setText(number);
        home.findViewById(R.id.checkBT).performClick();
        // Returns once the account info area shows, whether or not the account was found.
        assertTrue(Host.runUntil(() -> home.findViewById(R.id.accountInfoLayout).isShown(), 5000));
    }

    private void requestSummary(String amount) {
        ((EditText) home.findViewById(R.id.requestedDTBM)).setText(amount);
        // Only types and taps; callers check the outcome themselves, because a bad amount keeps
        // the current screen.
        home.findViewById(R.id.btnrequestPayout).performClick();
    }

    /** Types the amount, taps request, and answers the error the field shows (null if none). */
    private String requestOffline(String amount) {
        EditText field = home.findViewById(R.id.etdtbm);
        field.setText(amount);
        home.findViewById(R.id.btnrequestPayout).performClick();
        // A field with no error answers null.
        return field.getError() == null ? null : field.getError().toString();
    }

    private Fragment screen() {
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private void await(Class<? extends Fragment> screen) {
        // The fragment must also be resumed, not just added, before the test touches its views.
        assertTrue(screen.getSimpleName(), Host.runUntil(() -> screen.isInstance(screen()) && screen().isResumed(), 5000));
    }

    private String title() {
        // A hidden title reads as null, so a screen without a title fails the title checks.
        return home.findViewById(R.id.maintoolbartext2).isShown() ? text(R.id.maintoolbartext2) : null;
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** The history rows top to bottom, as amount|type|description|status. */
    private List<String> rows() {
        List<View> shown = new ArrayList<>();
        ViewGroup list = home.findViewById(R.id.recyclerviewhistory);
        for (int i = 0; i < list.getChildCount(); i++) shown.add(list.getChildAt(i));
        // Children are sorted by their top edge, so the rows read in on-screen order whatever the
        // child order.
        shown.sort(Comparator.comparingInt(View::getTop));
        List<String> rows = new ArrayList<>();
        for (View row : shown) {
            rows.add(String.join("|", ((TextView) row.findViewById(R.id.historyamount)).getText(),
                    ((TextView) row.findViewById(R.id.transactionTypeTV)).getText(),
                    ((TextView) row.findViewById(R.id.tvDescription)).getText(),
                    ((TextView) row.findViewById(R.id.statusTV)).getText()));
        }
        return rows;
    }

    private int balance() {
        String body = Scavenger.call("GET", "/api/scavanger/get-DTBM", null, Scavenger.token());
        // Every non-digit is stripped before parsing, so a body holding 25000 among quotes and
        // keys yields 25000; this works only while the body holds a single number.
        return Integer.parseInt(body.replaceAll("[^\\d]", ""));
    }
}
