/*
 * Checks the profile tab of MainHomeActivity against the started test backend after a login.
 * openProfile opens the tab and waits for the phone number, and every test calls it first. The
 * tests cover fields and toolbar visibility, saving a name, uploading a camera or gallery photo,
 * the agreement page, and logging out. Backend state is read back through profile() with the
 * current token, so each test checks both what the screen shows and what the server stored. Photo
 * tests work through Robolectric shadows: they answer the started intent with a result and write a
 * real PNG where the app will look for it.
 */
package com.alratec.scavenger.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alratec.scavenger.Host;
import com.alratec.scavenger.R;
import com.alratec.scavenger.Scavenger;
import com.alratec.scavenger.activity.LoginActivity;
import com.alratec.scavenger.activity.MainHomeActivity;
import com.alratec.scavenger.constant.AppConstant;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainHomeActivity home;

    @Before
    public void setUp() {
        Host.startBackend();
        Scavenger.logIn();
    }

    private void openProfile() {
        home = (MainHomeActivity) Host.launch(new Intent(app, MainHomeActivity.class));
        home.findViewById(R.id.llProfile).performClick();
        assertTrue(Host.runUntil(() -> text(R.id.tvprofilenumber).equals(Scavenger.PHONE), 5000));
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return home.findViewById(id).getVisibility();
    }

    private String profile() {
        return Scavenger.call("GET", "/api/scavanger/get-profile", null, Scavenger.token());
    }

    /**
     * The latest dialog showing is taken as the app's progress dialog still being up during a load
     * or upload.
     */
    private boolean waiting() {
        return ShadowDialog.getLatestDialog().isShowing();
    }

    /** Picks an entry of the photo menu; answers the intent it starts for a result. */
    private Intent photoMenu(int item) {
        // The camera icon opens a menu whose item order is asserted next, so item 0 is Take Photo
        // and item 1 is the gallery.
        home.findViewById(R.id.ivProfileCamera).performClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(new CharSequence[]{"Take Photo", "Choose From Gallery", "Cancel"}, shadowOf(menu).getItems());
        shadowOf(menu).clickOnItem(item);
        // Returns the started intent so the caller can answer it through receiveResult with the
        // same intent.
        return shadowOf(home).getNextStartedActivityForResult().intent;
    }

    private static File picture(File file) throws IOException {
        // Creates missing parent folders, since the path chosen by the app or by MediaStore may
        // not exist yet in the test file system.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes an 8×6 PNG; PNG is lossless, so the quality argument has no effect and the
            // bytes stay fixed for comparison.
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The profile reloaded after the upload shows a picture, and the server serves the file sent. */
    private void assertUploaded(File picture) throws IOException {
        // Waits until no dialog is showing and the image view holds a bitmap that was not decoded
        // from the uploadimage placeholder resource.
        assertTrue(Host.runUntil(() -> {
            Drawable shown = ((ImageView) home.findViewById(R.id.ivprofileimage)).getDrawable();
            return !waiting() && shown instanceof BitmapDrawable
                    && shadowOf(((BitmapDrawable) shown).getBitmap()).getCreatedFromResId() != R.drawable.uploadimage;
        }, 5000));
        String url = JsonParser.parseString(profile()).getAsJsonObject().get("image").getAsString();
        try (InputStream in = new URL(url).openStream()) {
            // Compares bytes exactly, so an upload of a re-encoded picture or of the thumbnail
            // fails.
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void profileShowsTheScavengerWithoutTheToolbar() {
        openProfile();

        assertEquals("Budi Santoso", text(R.id.tvprofilename));
        assertEquals("budi.santoso@example.com", text(R.id.tvprofileemail));
        // The message argument prints the actual text on failure; the month and year come from the
        // account's joining date.
        assertTrue(text(R.id.tvprofiledetail), text(R.id.tvprofiledetail).startsWith("Scavenger since ")
                && text(R.id.tvprofiledetail).contains("Mar 2021"));
        assertEquals(View.VISIBLE, visibility(R.id.referralLayout));
        assertEquals("BUDI21", text(R.id.userReferralCodeTV));
        // The profile tab hides the main toolbar, and going back to home shows it again.
        assertEquals(View.GONE, visibility(R.id.toolbarmain));

        home.findViewById(R.id.llhome).performClick();
        assertTrue(Host.runUntil(() -> visibility(R.id.toolbarmain) == View.VISIBLE, 2000));
    }

    @Test
    public void savedNameIsShownByTheNextLoad() {
        openProfile();
        ((EditText) home.findViewById(R.id.tvprofilename)).setText("Budi Santoso Jr");
        home.findViewById(R.id.tvsave).performClick();
        // Waiting for the dialog to close ensures the save request has finished before the profile
        // reloads.
        assertTrue(Host.runUntil(() -> !waiting(), 5000));

        // Reopening the tab loads the profile again from the backend, so the new name proves the
        // server stored it.
        home.findViewById(R.id.llProfile).performClick();
        assertTrue(Host.runUntil(() -> text(R.id.tvprofilename).equals("Budi Santoso Jr"), 5000));
    }

    @Test
    public void cameraPhotoIsShownAtOnceUploadedAndReloaded() throws IOException {
        openProfile();
        // Both permissions are requested when the profile opens, before the photo menu is used.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
        Intent camera = photoMenu(0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The app chooses the output file, and the test writes the full-size picture there as a
        // camera app would.
        File shot = picture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        Bitmap thumbnail = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // The result carries only a small "data" thumbnail.
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));

        // The preview shows the result's thumbnail at once, while the upload sends the full file
        // written at EXTRA_OUTPUT.
        assertEquals(thumbnail, ((BitmapDrawable) ((ImageView) home.findViewById(R.id.ivprofileimage)).getDrawable()).getBitmap());
        assertUploaded(shot);
    }

    @Test
    public void cancelledGalleryPickUploadsNothingAndAPickedPictureIsUploaded() throws IOException {
        openProfile();
        Intent gallery = photoMenu(1);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.getData());

        // Counting toasts beforehand lets the test show that the cancelled pick produced no toast.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(home).receiveResult(gallery, Activity.RESULT_CANCELED, null);
        assertFalse(waiting());
        // The condition is never true, so this just runs the loop for 500 ms to let any delayed
        // work show up; the result is ignored on purpose.
        Host.runUntil(() -> false, 500);
        assertEquals(toasts, ShadowToast.shownToastCount());
        // The profile image stays an empty string after a cancelled pick.
        assertEquals("", JsonParser.parseString(profile()).getAsJsonObject().get("image").getAsString());

        // Inserts a MediaStore image row, reads back its DATA path and writes the picture there,
        // so the Uri the app receives resolves to a real file.
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DISPLAY_NAME, "chosen.png");
        image.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri picked = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        File chosen;
        try (Cursor row = app.getContentResolver().query(picked, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            chosen = picture(new File(row.getString(0)));
        }
        // A fresh gallery pick is started, and its result carries the picked Uri as data.
        shadowOf(home).receiveResult(photoMenu(1), Activity.RESULT_OK, new Intent().setData(picked));
        assertUploaded(chosen);
    }

    @Test
    public void agreementHidesTheBarsAndBackReturnsToTheProfile() {
        openProfile();
        home.findViewById(R.id.tvprofileagreement).performClick();

        assertTrue(Host.runUntil(() -> text(R.id.tvpartnershipdescription).startsWith("Kemitraan Pemulung Octopus"), 5000));
        assertEquals(View.GONE, visibility(R.id.toolbarmain));
        assertEquals(View.GONE, visibility(R.id.bottomNav));

        home.findViewById(R.id.ivpartnerback).performClick();
        assertTrue(Host.runUntil(() -> text(R.id.tvprofilenumber).equals(Scavenger.PHONE), 5000));
        assertEquals(View.VISIBLE, visibility(R.id.bottomNav));
        // Back from the agreement brings the bottom bar back, but the toolbar stays hidden as it
        // always is on the profile.
        assertEquals(View.GONE, visibility(R.id.toolbarmain));
    }

    @Test
    public void confirmedLogOutEndsTheSessionAndOpensLogin() {
        openProfile();
        home.findViewById(R.id.tvprofilelogout).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to logout?", shadowOf(confirm).getMessage());
        // The negative button dismisses without logging out.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A zero timeout with a true condition just lets pending work run once before checking.
        Host.runUntil(() -> true, 0);
        // No activity starts, and the login flag stays set.
        assertNull(Host.follow());
        assertTrue(SavedPrefManager.getBooleanPreferences(app, AppConstant.IS_LOGGEDIN));

        home.findViewById(R.id.tvprofilelogout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity[] next = new Activity[1];
        assertTrue(Host.runUntil(() -> (next[0] = Host.follow()) != null, 5000));
        assertEquals(LoginActivity.class, next[0].getClass());
        assertTrue(home.isFinishing());
        assertFalse(SavedPrefManager.getBooleanPreferences(app, AppConstant.IS_LOGGEDIN));
        // The old token is refused by the backend, so logging out also ends the session on the
        // server.
        assertEquals("{\"message\":\"Unauthenticated.\"}", profile());
    }
}
