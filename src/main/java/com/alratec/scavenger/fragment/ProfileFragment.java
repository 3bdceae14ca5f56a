/*
 * Shows the signed-in scavenger's profile and lets the user change the profile picture, save the
 * name, open the partnership agreement and log out. When the view is created, the profile is
 * fetched from the server and bound into the layout. The host's main toolbar is hidden until the
 * fragment detaches. A new picture comes from the camera or the gallery: the chooser starts an
 * activity for result, onActivityResult records the picked image in the file field, and
 * uploadprofileImage sends that file as a multipart part before reloading the profile. Every
 * server call checks connectivity first and shows a shared progress dialog that its callbacks
 * dismiss.
 */
package com.alratec.scavenger.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.alratec.scavenger.R;
import com.alratec.scavenger.activity.LoginActivity;
import com.alratec.scavenger.api.ApiCallBack;
import com.alratec.scavenger.api.ApiManager;
import com.alratec.scavenger.api.ApiResponseListener;
import com.alratec.scavenger.api.apiResponse.LogoutResponse;
import com.alratec.scavenger.api.apiResponse.ProfileResponse;
import com.alratec.scavenger.api.apiResponse.UpdateProfileImageResponse;
import com.alratec.scavenger.api.apiResponse.UpdateProfileNameResponse;
import com.alratec.scavenger.constant.AppConstant;
import com.alratec.scavenger.constant.CommonUtils;
import com.alratec.scavenger.util.ConverterUtils;
import com.alratec.scavenger.constant.ProgressDialogUtils;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.alratec.scavenger.constant.ToastUtils;
import com.alratec.scavenger.databinding.FragmentProfileBinding;
import com.alratec.scavenger.util.DateParserUtils;

import java.io.File;
import java.util.Objects;

import okhttp3.MultipartBody;

public class ProfileFragment extends Fragment {
    /**
     * Local alias so the result checks in onActivityResult compare against the platform's success
     * code without qualifying it.
     */
    private static final int RESULT_OK = Activity.RESULT_OK;
    /**
     * Request codes that tell the camera reply from the gallery reply in onActivityResult.
     */
    private static final int TAKE_PICTURE = 1000;
    private static final int TAKE_GALLERY = 10001;
    private FragmentProfileBinding binding;
    private Context context;
    /**
     * Image to upload next. It is set when a camera shot starts and again when a camera or gallery
     * result arrives, and it is read by uploadprofileImage and its success callback. It stays null
     * if no image has been chosen.
     */
    private File file = null;
    /**
     * Name of the camera output file, kept so the result handler can rebuild the same path under
     * the app's external "temp" directory.
     */
    private String imagePath = null;

    public ProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        // Kept for the API, dialog, toast and Glide calls, which all run after attachment.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile,
                container, false);
        // The fetch starts before the listeners are wired; its callback writes into binding, which
        // is already inflated at this point.
        getScavengerProfileDetail();
        initializeClickListener();
        return binding.getRoot();

    }

    private void initializeClickListener() {
        // Hides the activity's shared toolbar, and onDetach shows it again. This throws if the
        // fragment has no activity.
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbarmain).setVisibility(View.GONE);

        binding.ivProfileCamera.setOnClickListener(view -> {
            selectImage();

        });

        binding.tvsave.setOnClickListener(view -> {
            updateProfileNameApi();
        });
        // Asks for camera and storage access at view creation, and only when either one is
        // missing.
        if (!checkPermission()) {
            requestPermission();
        }
        binding.tvprofileagreement.setOnClickListener(view -> {
            // Swaps the content frame for the agreement screen; the transaction is not added to
            // the back stack.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new PartnerShipAgreement()).commit();

        });
        // Logout goes through a confirmation dialog before any request is sent.
        binding.tvprofilelogout.setOnClickListener(view ->
                showLogOutAlert()
        );
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Restores the toolbar hidden in initializeClickListener.
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbarmain).setVisibility(View.VISIBLE);

    }

    /**
     * Only a success clears the saved logged-in flag and replaces the host activity with the login
     * screen. Error and failure just close the progress dialog, and the flag stays set. Offline, a
     * toast is shown and no request is made.
     */
    private void logoutApi() {
        if (CommonUtils.isOnline(context)) {

            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);

            ApiManager apiManager = new ApiManager(context);
            ApiCallBack callBack = new ApiCallBack<>(new ApiResponseListener<LogoutResponse>() {
                @Override
                public void onApiSuccess(LogoutResponse response, String url) {
                    ProgressDialogUtils.dismiss();

                    SavedPrefManager.savePreferenceBoolean(context,
                            AppConstant.IS_LOGGEDIN, false);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    // The logged-out screens are not kept behind the login.
                    Objects.requireNonNull(getActivity()).finish();


                }

                @Override
                public void onApiError(String message, String url) {
                    ProgressDialogUtils.dismiss();


                }

                @Override
                public void onApiFailure(String message, String url) {
                    ProgressDialogUtils.dismiss();
                }
            }, " scavanger/logout", context);
            apiManager.userLogout(callBack);

        }
        else    Toast.makeText(context, R.string.internet, Toast.LENGTH_SHORT).show();
    }


    private void showLogOutAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Are you sure you want to logout?");
        // YES starts the request and closes the dialog at once; the progress dialog shown by
        // logoutApi covers the wait.
        builder.setPositiveButton("YES", (dialog, which) -> {
            logoutApi();
            dialog.dismiss();
        });
        builder.setNegativeButton("NO", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.create().show();
    }

    /**
     * Loads the profile and binds the name, email, phone, joining date, referral code and picture.
     * It is called when the view is created and again after each successful image upload, so the
     * server's image URL replaces the local preview.
     */
    private void getScavengerProfileDetail() {

        if (CommonUtils.isOnline(context)) {
            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);

            ApiManager apiManager = new ApiManager(context);
            ApiCallBack<ProfileResponse> callBack = new ApiCallBack<>(new ApiResponseListener<ProfileResponse>() {
                @Override
                public void onApiSuccess(ProfileResponse scavengerProfileResponse,
                                         String url) {

                    if (scavengerProfileResponse != null) {
                        ProgressDialogUtils.dismiss();

                        String name = scavengerProfileResponse.getName();
                        String email = scavengerProfileResponse.getEmail();
                        String phoneno = scavengerProfileResponse.getPhone();
                        String date = scavengerProfileResponse.getCreatedAt();

                        binding.tvprofilename.setText(name);
                        binding.tvprofileemail.setText(email);
                        binding.tvprofilenumber.setText(phoneno);
                        // The formatted creation date is appended to the localized prefix text.
                        binding.tvprofiledetail.setText(getString(R.string.octopus_scav_since) + DateParserUtils.formatServerDateTimeToDeviceCurrentTime(date));
                        // The referral row appears only for a non-null, non-empty code. Nothing
                        // here hides it again, so a later empty code leaves the row visible.
                        if (scavengerProfileResponse.getReferralCode() != null && !scavengerProfileResponse.getReferralCode().equals("")) {
                            binding.referralLayout.setVisibility(View.VISIBLE);
                            binding.userReferralCodeTV.setText(scavengerProfileResponse.getReferralCode());
                        }
                        // Glide shows the upload placeholder until the server image is loaded.
                        Glide.with(context).load(scavengerProfileResponse.getImage()).placeholder(R.drawable.uploadimage).into(binding.ivprofileimage);

                    }
                }

                @Override
                public void onApiError(String message, String url) {
                    ProgressDialogUtils.dismiss();

                }

                @Override
                public void onApiFailure(String message, String url) {
                    ProgressDialogUtils.dismiss();
                }
            }, "scavanger/get-profile", context);
            apiManager.userProfileResponse(callBack);

        } else {
            ToastUtils.showToastLong(context, "Please check your internet");

        }

    }

    /**
     * Sends the text currently in the name view as a JSON object with a single "name" property.
     * The reply is not read; each callback only closes the progress dialog.
     */
    private void updateProfileNameApi() {

        if (CommonUtils.isOnline(context)) {

            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);

            ApiManager apiManager = new ApiManager(context);
            ApiCallBack callBack = new ApiCallBack<>(new ApiResponseListener<UpdateProfileNameResponse>() {
                @Override
                public void onApiSuccess(UpdateProfileNameResponse response, String url) {
                    ProgressDialogUtils.dismiss();
                }

                @Override
                public void onApiError(String message, String url) {
                    ProgressDialogUtils.dismiss();
                }

                @Override
                public void onApiFailure(String message, String url) {
                    ProgressDialogUtils.dismiss();
                }
            }, "scavanger/get-profile", context);

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("name", binding.tvprofilename.getText().toString());

            apiManager.userProfileUpdateName(callBack, jsonObject);
        } else
            Toast.makeText(context, R.string.internet, Toast.LENGTH_SHORT).show();

    }

    private void requestPermission() {
        // Both permissions are requested together under request code 101.
        ActivityCompat.requestPermissions(Objects.requireNonNull(getActivity()),
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                101);
    }


    /**
     * True only when both camera and storage write are granted; one missing permission makes it
     * false.
     */
    private boolean checkPermission() {
        int permissionCAMERA = ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()),
                Manifest.permission.CAMERA);
        int permissionSTORAGE = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissionSTORAGE == PackageManager.PERMISSION_GRANTED
                && permissionCAMERA == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Offers camera, gallery or cancel. Choices are matched by their label text, so the labels in
     * items and in the comparisons must stay identical.
     */
    private void selectImage() {
        final CharSequence[] items = {"Take Photo", "Choose From Gallery", getString(R.string.canc)};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.adddd);
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals("Take Photo")) {

                // A new name for each shot, the current milliseconds followed by ".png", so an
                // earlier capture is not overwritten.
                imagePath = System.currentTimeMillis() +
                        ".png";
                takePictureFromCamera(context, imagePath);
            } else if (items[item].equals("Choose From Gallery")) {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The gallery reply comes back to onActivityResult under TAKE_GALLERY.
                startActivityForResult(intent, TAKE_GALLERY);
            } else if (items[item].equals(getString(R.string.canc))) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Starts the camera app with an output file in the app's external "temp" directory and records
     * that file as the one to upload. Any exception while building or launching the intent is
     * printed and the method returns.
     */
    private void takePictureFromCamera(Context context, String fileName) {

        // Installs a VM policy with no checks enabled, so handing a file Uri to another app below
        // is not reported by StrictMode.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .build());
        Uri uri;
        Intent cam = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            uri = Uri.fromFile(new File(context.getExternalFilesDir("temp"), fileName));
            cam.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            cam.putExtra("return-data", true);

            startActivityForResult(cam, TAKE_PICTURE);
            // Set right after the launch, so the target file is known before the result arrives.
            file = new File(Objects.requireNonNull(uri.getPath()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Routes the camera and gallery replies by request code. For either source, a RESULT_OK reply
     * starts an upload even if reading the image threw, because the upload check sits outside the
     * try.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Camera option
        if (requestCode == TAKE_PICTURE) {

            if (resultCode == RESULT_OK) {
                try {
                    // A null extras bundle throws here; the exception is printed, and the upload
                    // below still runs with the file recorded in takePictureFromCamera.
                    Bitmap photocurrent = (Bitmap) Objects.requireNonNull(data.getExtras()).
                            get("data");
                    binding.ivprofileimage.setImageBitmap(photocurrent);
                    // Points file at the capture target named by imagePath.
                    file = new File(context.getExternalFilesDir("temp"), imagePath);

                    // Shows the file's full path as a short toast.
                    ToastUtils.showToastShort(context, file + "");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A cancelled shot uploads nothing.
            if (resultCode == RESULT_OK) {
                uploadprofileImage();
            }

        }
        // Gallery option
        else if (requestCode == TAKE_GALLERY) {
            if (resultCode == RESULT_OK) {
                try {

                    Uri selectedImage = data.getData();
                    // Asks the media provider for the picked image's file-system path through the
                    // DATA column.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    Cursor cursor = Objects.requireNonNull(getActivity()).
                            getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null);
                    if (cursor != null) {
                        cursor.moveToFirst();

                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String imageDecodableString  = cursor.getString(columnIndex);
                        // The upload reads from this path directly, not from the content Uri.
                        file = new File(imageDecodableString );
                        cursor.close();

                        // Previews the picked image locally before the upload finishes.
                        Glide.with(context).load(imageDecodableString ).into(binding.ivprofileimage);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // As with the camera, a cancelled pick uploads nothing.
            if (resultCode == RESULT_OK) {
                uploadprofileImage();
            }

        }

    }

    /**
     * Uploads file as the multipart field "image"; a null file sends a null part. On success the
     * local file is shown and the profile is fetched again. An error shows the server message in a
     * toast.
     */
    private void uploadprofileImage() {

        if (CommonUtils.isOnline(context)) {

            ApiManager apiManager = new ApiManager(context);

            MultipartBody.Part filePart = null;
            if (file != null) {
                filePart = ConverterUtils.getMultipartFromFile("image", file);

            }
            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);
            ApiCallBack callBack = new ApiCallBack<>(new ApiResponseListener<UpdateProfileImageResponse>() {
                @Override
                public void onApiSuccess(UpdateProfileImageResponse response, String url) {
                    ProgressDialogUtils.dismiss();

                    if (response != null) {
                        Glide.with(context).load(file).into(binding.ivprofileimage);
                    }
                    // The fetch runs even when the response is null, so the view ends on whatever
                    // image the server now reports.
                    getScavengerProfileDetail();
                }

                @Override
                public void onApiError(String message, String url) {
                    ProgressDialogUtils.dismiss();
                    Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();


                }

                @Override
                public void onApiFailure(String message, String url) {

                    ProgressDialogUtils.dismiss();
                }
            }, "scavanger/image-upload", context);
            apiManager.userProfileUpdateImage(callBack, filePart);
        } else
            Toast.makeText(context, R.string.internet, Toast.LENGTH_SHORT).show();

    }

}
