/*
 * Maps Android layout resource ids and view tag strings to the binding classes for this app's 32
 * layouts, and names one further mapper as a dependency. getDataBinder first turns a layout
 * resource id into a dense local id from 1 to 32 through a static table. It then checks the root
 * view's tag against the exact string expected for that layout before building the matching
 * binding, and returns null for ids it does not know. getLayoutId goes the other way, from a tag
 * string to the resource id, through a second table whose keys are the same strings the switch
 * compares. All tables are static, filled once during class initialization and afterwards only
 * read.
 */
package com.alratec.scavenger;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alratec.scavenger.databinding.ActivityDisplaySettledOrderBindingImpl;
import com.alratec.scavenger.databinding.ActivityLoginBindingImpl;
import com.alratec.scavenger.databinding.ActivityMainBindingImpl;
import com.alratec.scavenger.databinding.ActivityPickupRequestBindingImpl;
import com.alratec.scavenger.databinding.BottomnavigationbarBindingImpl;
import com.alratec.scavenger.databinding.FragmentCancelReasonBindingImpl;
import com.alratec.scavenger.databinding.FragmentChatAppBindingImpl;
import com.alratec.scavenger.databinding.FragmentChoosePickuporderBindingImpl;
import com.alratec.scavenger.databinding.FragmentChooseWasteBankFragmenttBindingImpl;
import com.alratec.scavenger.databinding.FragmentDtbmBankPayoutBindingImpl;
import com.alratec.scavenger.databinding.FragmentDtbmBankSummaryBindingImpl;
import com.alratec.scavenger.databinding.FragmentDtbmOfflinePayoutBindingImpl;
import com.alratec.scavenger.databinding.FragmentDtbmSelectPayoutBindingImpl;
import com.alratec.scavenger.databinding.FragmentHistoryBindingImpl;
import com.alratec.scavenger.databinding.FragmentHistoryListBindingImpl;
import com.alratec.scavenger.databinding.FragmentLoginBindingImpl;
import com.alratec.scavenger.databinding.FragmentOrderBindingImpl;
import com.alratec.scavenger.databinding.FragmentPartnerShipAgreementBindingImpl;
import com.alratec.scavenger.databinding.FragmentPhoneVerificationBindingImpl;
import com.alratec.scavenger.databinding.FragmentPickupOrderFragmentBindingImpl;
import com.alratec.scavenger.databinding.FragmentPickupRequestBindingImpl;
import com.alratec.scavenger.databinding.FragmentPickupScreenFragment2BindingImpl;
import com.alratec.scavenger.databinding.FragmentPickupScreenFragment3BindingImpl;
import com.alratec.scavenger.databinding.FragmentPickupScreenFragment4BindingImpl;
import com.alratec.scavenger.databinding.FragmentProfileBindingImpl;
import com.alratec.scavenger.databinding.FragmentSettlementOrderFragmentBindingImpl;
import com.alratec.scavenger.databinding.FragmentSignupBindingImpl;
import com.alratec.scavenger.databinding.FragmentTermsConditionsBindingImpl;
import com.alratec.scavenger.databinding.LeftchatdesignBindingImpl;
import com.alratec.scavenger.databinding.RightchatdesignBindingImpl;
import com.alratec.scavenger.databinding.ToolbarhomeBindingImpl;
import com.alratec.scavenger.databinding.ToolbarpickupBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 32 with no gaps and none equals 0, because getDataBinder reads 0 from
   * the lookup as "layout not handled here"; each constant must also appear exactly once as a case
   * in the single-view getDataBinder switch.
   */
  private static final int LAYOUT_ACTIVITYDISPLAYSETTLEDORDER = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYPICKUPREQUEST = 4;

  private static final int LAYOUT_BOTTOMNAVIGATIONBAR = 5;

  private static final int LAYOUT_FRAGMENTCANCELREASON = 6;

  private static final int LAYOUT_FRAGMENTCHATAPP = 7;

  private static final int LAYOUT_FRAGMENTCHOOSEPICKUPORDER = 8;

  private static final int LAYOUT_FRAGMENTCHOOSEWASTEBANKFRAGMENTT = 9;

  private static final int LAYOUT_FRAGMENTDTBMBANKPAYOUT = 10;

  private static final int LAYOUT_FRAGMENTDTBMBANKSUMMARY = 11;

  private static final int LAYOUT_FRAGMENTDTBMOFFLINEPAYOUT = 12;

  private static final int LAYOUT_FRAGMENTDTBMSELECTPAYOUT = 13;

  private static final int LAYOUT_FRAGMENTHISTORY = 14;

  private static final int LAYOUT_FRAGMENTHISTORYLIST = 15;

  private static final int LAYOUT_FRAGMENTLOGIN = 16;

  private static final int LAYOUT_FRAGMENTORDER = 17;

  private static final int LAYOUT_FRAGMENTPARTNERSHIPAGREEMENT = 18;

  private static final int LAYOUT_FRAGMENTPHONEVERIFICATION = 19;

  private static final int LAYOUT_FRAGMENTPICKUPORDERFRAGMENT = 20;

  private static final int LAYOUT_FRAGMENTPICKUPREQUEST = 21;

  private static final int LAYOUT_FRAGMENTPICKUPSCREENFRAGMENT2 = 22;

  private static final int LAYOUT_FRAGMENTPICKUPSCREENFRAGMENT3 = 23;

  private static final int LAYOUT_FRAGMENTPICKUPSCREENFRAGMENT4 = 24;

  private static final int LAYOUT_FRAGMENTPROFILE = 25;

  private static final int LAYOUT_FRAGMENTSETTLEMENTORDERFRAGMENT = 26;

  private static final int LAYOUT_FRAGMENTSIGNUP = 27;

  private static final int LAYOUT_FRAGMENTTERMSCONDITIONS = 28;

  private static final int LAYOUT_LEFTCHATDESIGN = 29;

  private static final int LAYOUT_RIGHTCHATDESIGN = 30;

  private static final int LAYOUT_TOOLBARHOME = 31;

  /**
   * Highest local id; adding a layout means a new constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP,
   * a switch case and a tag key in InnerLayoutIdLookup, and leaving out the lookup entry makes
   * getDataBinder return null for it without any error.
   */
  private static final int LAYOUT_TOOLBARPICKUP = 32;

  /**
   * Translates sparse R.layout resource ids into the dense local ids above so the switch can
   * branch on small constants; SparseIntArray.get returns 0 for a missing key, which is why no
   * local id uses 0. The initial capacity of 32 equals the entry count, so the static block fills
   * it without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Each resource id is put once; putting the same resource id twice would replace the earlier
    // value and leave that earlier layout's switch case unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_display_settled_order, LAYOUT_ACTIVITYDISPLAYSETTLEDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pickup_request, LAYOUT_ACTIVITYPICKUPREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomnavigationbar, LAYOUT_BOTTOMNAVIGATIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancel_reason, LAYOUT_FRAGMENTCANCELREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_app, LAYOUT_FRAGMENTCHATAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_pickuporder, LAYOUT_FRAGMENTCHOOSEPICKUPORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_waste_bank_fragmentt, LAYOUT_FRAGMENTCHOOSEWASTEBANKFRAGMENTT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dtbm_bank_payout, LAYOUT_FRAGMENTDTBMBANKPAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dtbm_bank_summary, LAYOUT_FRAGMENTDTBMBANKSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dtbm_offline_payout, LAYOUT_FRAGMENTDTBMOFFLINEPAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dtbm_select_payout, LAYOUT_FRAGMENTDTBMSELECTPAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_list, LAYOUT_FRAGMENTHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_partner_ship_agreement, LAYOUT_FRAGMENTPARTNERSHIPAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_verification, LAYOUT_FRAGMENTPHONEVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pickup_order_fragment, LAYOUT_FRAGMENTPICKUPORDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pickup_request, LAYOUT_FRAGMENTPICKUPREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pickup_screen_fragment2, LAYOUT_FRAGMENTPICKUPSCREENFRAGMENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pickup_screen_fragment3, LAYOUT_FRAGMENTPICKUPSCREENFRAGMENT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pickup_screen_fragment4, LAYOUT_FRAGMENTPICKUPSCREENFRAGMENT4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settlement_order_fragment, LAYOUT_FRAGMENTSETTLEMENTORDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_conditions, LAYOUT_FRAGMENTTERMSCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leftchatdesign, LAYOUT_LEFTCHATDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rightchatdesign, LAYOUT_RIGHTCHATDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbarhome, LAYOUT_TOOLBARHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbarpickup, LAYOUT_TOOLBARPICKUP);
  }

  /**
   * Builds the binding for one inflated root view. Example: R.layout.fragment_login looks up to
   * 16, so a view tagged "layout/fragment_login_0" yields a FragmentLoginBindingImpl, while a view
   * tagged "layout/fragment_signup_0" throws IllegalArgumentException naming fragment_login.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table comes back as 0 rather than throwing, so every int, including 0
    // or a negative value, is an acceptable argument here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered layouts go further; an unknown id skips the tag read entirely and falls
    // through to the null return, so an untagged view of an unknown layout does not throw here.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this mapper.
      final Object tag = view.getTag();
      // A missing tag is rejected with a plain RuntimeException before any case is tried, so no
      // binding is ever built for an untagged view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag against one exact string with equals called on the literal, so
      // the tag must match character for character including its "_0" ending, and a tag that is
      // not a String simply fails to match and reaches that case's throw.
      switch(localizedLayoutId) {
        // Every case has the same shape: return the binding class for that layout when the tag
        // matches, otherwise throw.
        case  LAYOUT_ACTIVITYDISPLAYSETTLEDORDER: {
          if ("layout/activity_display_settled_order_0".equals(tag)) {
            return new ActivityDisplaySettledOrderBindingImpl(component, view);
          }
          // Reached when the layout id and the tag disagree; the message names the expected layout
          // and includes the received tag, so the log shows which of the two was off.
          throw new IllegalArgumentException("The tag for activity_display_settled_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICKUPREQUEST: {
          if ("layout/activity_pickup_request_0".equals(tag)) {
            return new ActivityPickupRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pickup_request is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMNAVIGATIONBAR: {
          if ("layout/bottomnavigationbar_0".equals(tag)) {
            return new BottomnavigationbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomnavigationbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANCELREASON: {
          if ("layout/fragment_cancel_reason_0".equals(tag)) {
            return new FragmentCancelReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancel_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATAPP: {
          if ("layout/fragment_chat_app_0".equals(tag)) {
            return new FragmentChatAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEPICKUPORDER: {
          if ("layout/fragment_choose_pickuporder_0".equals(tag)) {
            return new FragmentChoosePickuporderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_pickuporder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEWASTEBANKFRAGMENTT: {
          if ("layout/fragment_choose_waste_bank_fragmentt_0".equals(tag)) {
            return new FragmentChooseWasteBankFragmenttBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_waste_bank_fragmentt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDTBMBANKPAYOUT: {
          if ("layout/fragment_dtbm_bank_payout_0".equals(tag)) {
            return new FragmentDtbmBankPayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dtbm_bank_payout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDTBMBANKSUMMARY: {
          if ("layout/fragment_dtbm_bank_summary_0".equals(tag)) {
            return new FragmentDtbmBankSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dtbm_bank_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDTBMOFFLINEPAYOUT: {
          if ("layout/fragment_dtbm_offline_payout_0".equals(tag)) {
            return new FragmentDtbmOfflinePayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dtbm_offline_payout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDTBMSELECTPAYOUT: {
          if ("layout/fragment_dtbm_select_payout_0".equals(tag)) {
            return new FragmentDtbmSelectPayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dtbm_select_payout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORYLIST: {
          if ("layout/fragment_history_list_0".equals(tag)) {
            return new FragmentHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDER: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new FragmentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARTNERSHIPAGREEMENT: {
          if ("layout/fragment_partner_ship_agreement_0".equals(tag)) {
            return new FragmentPartnerShipAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_partner_ship_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONEVERIFICATION: {
          if ("layout/fragment_phone_verification_0".equals(tag)) {
            return new FragmentPhoneVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICKUPORDERFRAGMENT: {
          if ("layout/fragment_pickup_order_fragment_0".equals(tag)) {
            return new FragmentPickupOrderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pickup_order_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICKUPREQUEST: {
          if ("layout/fragment_pickup_request_0".equals(tag)) {
            return new FragmentPickupRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pickup_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICKUPSCREENFRAGMENT2: {
          if ("layout/fragment_pickup_screen_fragment2_0".equals(tag)) {
            return new FragmentPickupScreenFragment2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pickup_screen_fragment2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICKUPSCREENFRAGMENT3: {
          if ("layout/fragment_pickup_screen_fragment3_0".equals(tag)) {
            return new FragmentPickupScreenFragment3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pickup_screen_fragment3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICKUPSCREENFRAGMENT4: {
          if ("layout/fragment_pickup_screen_fragment4_0".equals(tag)) {
            return new FragmentPickupScreenFragment4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pickup_screen_fragment4 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTLEMENTORDERFRAGMENT: {
          if ("layout/fragment_settlement_order_fragment_0".equals(tag)) {
            return new FragmentSettlementOrderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settlement_order_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_signup_0".equals(tag)) {
            return new FragmentSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMSCONDITIONS: {
          if ("layout/fragment_terms_conditions_0".equals(tag)) {
            return new FragmentTermsConditionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_LEFTCHATDESIGN: {
          if ("layout/leftchatdesign_0".equals(tag)) {
            return new LeftchatdesignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for leftchatdesign is invalid. Received: " + tag);
        }
        case  LAYOUT_RIGHTCHATDESIGN: {
          if ("layout/rightchatdesign_0".equals(tag)) {
            return new RightchatdesignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rightchatdesign is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARHOME: {
          if ("layout/toolbarhome_0".equals(tag)) {
            return new ToolbarhomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbarhome is invalid. Received: " + tag);
        }
        // Last case; every local id from 1 to 32 has a case that returns or throws, so after a
        // positive lookup control never leaves the switch normally.
        case  LAYOUT_TOOLBARPICKUP: {
          if ("layout/toolbarpickup_0".equals(tag)) {
            return new ToolbarpickupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbarpickup is invalid. Received: " + tag);
        }
      }
    }
    // Null is returned only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Overload for a layout given as several root views; a null or empty array returns null before
   * any lookup or tag read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-to-local-id table as the single-view overload, with the same 0
    // meaning an unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a registered layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the 32 layouts has a case here, so once the tag check passes the method returns
      // null for every layout id.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag string to its R.layout id, matching the strings checked in
   * getDataBinder. Example: "layout/toolbarhome_0" returns R.layout.toolbarhome, which
   * getDataBinder maps to local id 31 and a ToolbarhomeBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so its table is not built for
    // that call; 0 is also the answer for an unknown tag below.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys runs InnerLayoutIdLookup's static initializer; a key that is not
    // present gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, since unboxing a null Integer would throw
    // NullPointerException; unknown tags therefore return 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a binding-variable id to its name through InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so only id 0 yields a name and every other
    // id yields null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists the mappers this one depends on.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the mapper from the androidx.databinding.library.baseAdapters package is
    // created on each call, so callers get a new list and a new mapper every time.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-resource table in its own class, so the table is built only when getLayoutId
   * first reads sKeys, not when DataBinderMapperImpl itself is initialized.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings compared in the single-view getDataBinder and values are
     * R.layout ids; the capacity of 32 equals the entry count. Each key must equal the literal in
     * the matching switch case, or a tag that getLayoutId resolves would still be rejected by
     * getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Entries follow the same order as INTERNAL_LAYOUT_ID_LOOKUP, one per layout, so a new
      // layout's key goes in the same position as its resource-id entry, which keeps the two lists
      // easy to compare.
      sKeys.put("layout/activity_display_settled_order_0", R.layout.activity_display_settled_order);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_pickup_request_0", R.layout.activity_pickup_request);
      sKeys.put("layout/bottomnavigationbar_0", R.layout.bottomnavigationbar);
      sKeys.put("layout/fragment_cancel_reason_0", R.layout.fragment_cancel_reason);
      sKeys.put("layout/fragment_chat_app_0", R.layout.fragment_chat_app);
      sKeys.put("layout/fragment_choose_pickuporder_0", R.layout.fragment_choose_pickuporder);
      sKeys.put("layout/fragment_choose_waste_bank_fragmentt_0", R.layout.fragment_choose_waste_bank_fragmentt);
      sKeys.put("layout/fragment_dtbm_bank_payout_0", R.layout.fragment_dtbm_bank_payout);
      sKeys.put("layout/fragment_dtbm_bank_summary_0", R.layout.fragment_dtbm_bank_summary);
      sKeys.put("layout/fragment_dtbm_offline_payout_0", R.layout.fragment_dtbm_offline_payout);
      sKeys.put("layout/fragment_dtbm_select_payout_0", R.layout.fragment_dtbm_select_payout);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_history_list_0", R.layout.fragment_history_list);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_order_0", R.layout.fragment_order);
      sKeys.put("layout/fragment_partner_ship_agreement_0", R.layout.fragment_partner_ship_agreement);
      sKeys.put("layout/fragment_phone_verification_0", R.layout.fragment_phone_verification);
      sKeys.put("layout/fragment_pickup_order_fragment_0", R.layout.fragment_pickup_order_fragment);
      sKeys.put("layout/fragment_pickup_request_0", R.layout.fragment_pickup_request);
      sKeys.put("layout/fragment_pickup_screen_fragment2_0", R.layout.fragment_pickup_screen_fragment2);
      sKeys.put("layout/fragment_pickup_screen_fragment3_0", R.layout.fragment_pickup_screen_fragment3);
      sKeys.put("layout/fragment_pickup_screen_fragment4_0", R.layout.fragment_pickup_screen_fragment4);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_settlement_order_fragment_0", R.layout.fragment_settlement_order_fragment);
      sKeys.put("layout/fragment_signup_0", R.layout.fragment_signup);
      sKeys.put("layout/fragment_terms_conditions_0", R.layout.fragment_terms_conditions);
      sKeys.put("layout/leftchatdesign_0", R.layout.leftchatdesign);
      sKeys.put("layout/rightchatdesign_0", R.layout.rightchatdesign);
      sKeys.put("layout/toolbarhome_0", R.layout.toolbarhome);
      sKeys.put("layout/toolbarpickup_0", R.layout.toolbarpickup);
    }
  }

  /**
   * Holds the table of binding-variable names keyed by integer id, read only by
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry added below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only registered variable, so convertBrIdToString returns a name for 0 and null
      // for any other id.
      sKeys.put(0, "_all");
    }
  }
}
