/*
 * Edits the signed-in user's profile. It fills a form from shared preferences, lets the user crop
 * a new profile picture and front and back KYC images, checks the text fields, and posts
 * everything in one multipart request. strUploadPicType records which image slot a pick is for.
 * onActivityResult and GetBitmapFromUri both read it to put the result into one of three bitmap
 * fields, which asyncProfile turns into file parts. On a successful reply, SuccessLogin writes the
 * returned profile back to preferences and opens the dashboard. Storage permission is checked
 * before each pick and requested through dialogs when it is missing.
 */
package com.renladex.profile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.api.RetrofitClient;
import com.config.Config;
import com.config.WebConfig;
import com.sellebex.Constants;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.utils.ActivityUtils;
import com.utils.EmailValidatorUtils;
import com.utils.FolderUtils;
import com.utils.FrescoImageUtils;
import com.utils.ImageUtils;
import com.utils.LogUtils;
import com.utils.NetworkUtils;
import com.utils.NotNullUtils;
import com.utils.SnackbarUtils;
import com.utils.ToastUtils;
import com.utils.view.BoldTextView;
import com.utils.view.PDialog;
import com.utils.view.SemiBoldEditText;
import com.renladex.App;
import com.renladex.R;
import com.renladex.base.ActBase;
import com.renladex.dashboard.ActDashboard;
import com.renladex.profile.model.ProfileModel;
import com.renladex.profile.response.ProfileResponse;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds on ActBase, which supplies the container llContainerSub that receives this layout and the
 * permission arrays used by the storage checks.
 */
public class ActEditProfile extends ActBase {
    String TAG = "==ActEditProfile==";

    /**
     * The views below are filled by ButterKnife.bind in onCreate, so they stay null until the
     * layout has been inflated and bound.
     */
    @BindView(R.id.rlBigRound)
    RelativeLayout rlBigRound;
    @BindView(R.id.rlSmallRound)
    RelativeLayout rlSmallRound;
    @BindView(R.id.ivUserImage)
    SimpleDraweeView ivUserImage;
    @BindView(R.id.llCorporateCommission)
    LinearLayout llCorporateCommission;
    @BindView(R.id.edtEmail)
    SemiBoldEditText edtEmail;
    @BindView(R.id.edtMobileNumber)
    SemiBoldEditText edtMobileNumber;
    @BindView(R.id.edtTMCommission)
    SemiBoldEditText edtTMCommission;
    @BindView(R.id.edtTLCommission)
    SemiBoldEditText edtTLCommission;
    @BindView(R.id.ivFrontAdharPic)
    SimpleDraweeView ivFrontAdharPic;
    @BindView(R.id.ivBackAdharPic)
    SimpleDraweeView ivBackAdharPic;
    @BindView(R.id.ivRemoveBackAdharPic)
    ImageView ivRemoveBackAdharPic;
    @BindView(R.id.ivRemoveFrontAdharPic)
    ImageView ivRemoveFrontAdharPic;
    @BindView(R.id.edtFirstName)
    SemiBoldEditText edtFirstName;
    @BindView(R.id.edtLastName)
    SemiBoldEditText edtLastName;
    @BindView(R.id.edtDesignation)
    SemiBoldEditText edtDesignation;
    @BindView(R.id.edtAddress)
    SemiBoldEditText edtAddress;
    @BindView(R.id.tvUploadBackAdharPic)
    BoldTextView tvUploadBackAdharPic;
    @BindView(R.id.tvUploadFrontAdharPic)
    BoldTextView tvUploadFrontAdharPic;
    @BindView(R.id.rlBackAdharPic)
    RelativeLayout rlBackAdharPic;
    @BindView(R.id.rlFrontAdharPic)
    RelativeLayout rlFrontAdharPic;

    /**
     * setApiData creates apiService and pDialog. asyncProfile and its callbacks check pDialog for
     * null before showing or dismissing it.
     */
    ProfileApiService apiService;
    Call callApiMethod;
    PDialog pDialog;

    /**
     * Decoded images for the three upload slots. Null means no new image was picked, and
     * asyncProfile then sends an empty part for that slot. Only GetBitmapFromUri.onPostExecute
     * fills them, the remove handlers clear the KYC ones, and asyncProfile may swap one for a
     * resized copy.
     */
    Bitmap profilePhotoBitmap = null;
    Bitmap kycFPhotoBitmap = null;
    Bitmap kycBPhotoBitmap = null;

    String strFrom = "";
    /**
     * Id, mobile and code come from preferences in initialisation. Names, email, designation and
     * address are copied from the form in submitClick. asyncProfile sends these fields rather than
     * rereading the views.
     */
    String strUserId = "";
    String strUserFirstName = "";
    String strUserLastName = "";
    String strUserMobile = "";
    String strUserEmail = "";
    String strUserSCode = "";

    /**
     * The remove handlers reset this to empty. A decode that finishes after a removal then matches
     * no slot and is dropped.
     */
    String strUploadPicType = "";
    String PROFILE = "profile";
    String KYC_F = "KYC_F";
    String KYC_B = "KYC_B";
    String strDesignation = "";
    String strAddress = "";

    /**
     * Refreshed at every upload click, because the user can grant or revoke storage access after
     * onCreate.
     */
    boolean isStoragePermissionGranted = false;
    /**
     * Request code for the permission dialog. onRequestPermissionsResult ignores results carrying
     * any other code.
     */
    private static final int PERMISSION_CALLBACK_CONSTANT = 2001;
    private static final int REQUEST_PERMISSION_SETTING = 2002;
    /**
     * Holds profileData from the last successful reply until SuccessLogin copies it into
     * preferences.
     */
    ProfileModel profileModel = null;

    @Override
    public void classBody() {

    }

    /**
     * Left empty. This screen reads nothing from its launching intent and takes all its data from
     * shared preferences.
     */
    @Override
    public void getIntentData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Exceptions during setup are only printed, so the screen stays open in whatever state it
        // reached.
        try {
            super.onCreate(savedInstanceState);
            // The layout is inflated into the base container before ButterKnife.bind, because
            // binding looks up the view ids in the inflated hierarchy.
            ViewGroup.inflate(this, R.layout.act_edit_profile, llContainerSub);
            ButterKnife.bind(this);
            LogUtils.showLogTAG(TAG);
            isStoragePermissionGranted = App.hasPermissions(this, permissionsReadWriteStorage);

            // Only when storage permission is already held does this create the app folder and
            // write the launcher icon through ImageUtils under the name NO_IMAGE.
            if (isStoragePermissionGranted) {
                FolderUtils folderUtils = new FolderUtils();
                folderUtils.createAppFolder();
                ImageUtils.saveBitmapToSDCard(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_round), "NO_IMAGE");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setClickEvents() {

    }

    @Override
    public void setApiData() {
        // Only a missing colour resource is caught here. Any other exception reaches the caller.
        try {
            pDialog = new PDialog(this);
            pDialog.setColor(getResources().getColor(R.color.colorPrimary));
            apiService = RetrofitClient.getRetrofitClient().create(ProfileApiService.class);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initialisation() {
        try {
            hideBaseHeader();
            bubbleAnimation();

            // The picture URL is WebConfig.IMG_URL followed by the relative path stored in
            // preferences, loaded at 150 by 150.
            FrescoImageUtils.setFrescoImageToImageView(ivUserImage, WebConfig.IMG_URL + App.sharePrefrences.getStringPref(Constants.strUserProfilePic), 150, 150);

            // The upload label and the image container are kept mutually exclusive. This block,
            // the remove handlers and onActivityResult each show exactly one of the two for a
            // slot.
            if (NotNullUtils.isValueNotNull(App.sharePrefrences.getStringPref(Constants.strUserKycF))) {
                tvUploadFrontAdharPic.setVisibility(View.GONE);
                rlFrontAdharPic.setVisibility(View.VISIBLE);
                FrescoImageUtils.setFrescoImageToImageView(ivFrontAdharPic, WebConfig.IMG_URL + App.sharePrefrences.getStringPref(Constants.strUserKycF), 150, 150);
            } else {
                tvUploadFrontAdharPic.setVisibility(View.VISIBLE);
                rlFrontAdharPic.setVisibility(View.GONE);
            }

            if (NotNullUtils.isValueNotNull(App.sharePrefrences.getStringPref(Constants.strUserKycB))) {
                tvUploadBackAdharPic.setVisibility(View.GONE);
                rlBackAdharPic.setVisibility(View.VISIBLE);
                FrescoImageUtils.setFrescoImageToImageView(ivBackAdharPic, WebConfig.IMG_URL + App.sharePrefrences.getStringPref(Constants.strUserKycB), 150, 150);
            } else {
                tvUploadBackAdharPic.setVisibility(View.VISIBLE);
                rlBackAdharPic.setVisibility(View.GONE);
            }

            // These three values cannot be edited on this screen. asyncProfile sends them exactly
            // as stored.
            strUserId = App.sharePrefrences.getStringPref(Constants.strUserId);
            strUserMobile = App.sharePrefrences.getStringPref(Constants.strUserMobile);
            strUserSCode = App.sharePrefrences.getStringPref(Constants.strUserSCode);

            edtFirstName.setText(App.sharePrefrences.getStringPref(Constants.strUserFirstName));
            edtLastName.setText(App.sharePrefrences.getStringPref(Constants.strUserLastName));
            edtEmail.setText(App.sharePrefrences.getStringPref(Constants.strUserEmail));
            edtMobileNumber.setText(strUserMobile);
            // The mobile field is shown but disabled. The request always uses strUserMobile from
            // preferences, never the field text.
            edtMobileNumber.setEnabled(false);
            edtAddress.setText(App.sharePrefrences.getStringPref(Constants.strUserAddress));
            edtDesignation.setText(App.sharePrefrences.getStringPref(Constants.strUserDesignation));

            // The comparison with Config.TRUE ignores case, and SuccessLogin stores this flag in
            // that same form. The commission fields are only displayed: submitClick never reads
            // them.
            if (App.sharePrefrences.getStringPref(Constants.strUserCorStatus).equalsIgnoreCase(Config.TRUE)) {
                llCorporateCommission.setVisibility(View.VISIBLE);

                edtTLCommission.setText(App.sharePrefrences.getStringPref(Constants.strUserCorTLCommission));
                edtTMCommission.setText(App.sharePrefrences.getStringPref(Constants.strUserCorTMCommission));
            } else {
                llCorporateCommission.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void bubbleAnimation() {
        try {
            // Scales from nothing to full size around the view's own centre (pivot 0.5, 0.5) over
            // 5.5 seconds, and the overshoot interpolator carries it briefly past full size before
            // it settles.
            ScaleAnimation grow = new ScaleAnimation(0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            grow.setDuration(5500);
            grow.setInterpolator(new OvershootInterpolator());
            rlBigRound.startAnimation(grow);

            // The small circle starts 500 ms after the big one. It uses a Handler bound to the
            // calling thread's looper and builds its own animation inside the runnable.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ScaleAnimation grow = new ScaleAnimation(0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                    grow.setDuration(5500);
                    grow.setInterpolator(new OvershootInterpolator());
                    rlSmallRound.startAnimation(grow);
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btnSubmit)
    void submitClick() {
        try {
            // The text is trimmed, so input made only of spaces counts as empty and fails the
            // matching check.
            strUserFirstName = edtFirstName.getText().toString().trim();
            strUserLastName = edtLastName.getText().toString().trim();
            strUserEmail = edtEmail.getText().toString().trim();
            strDesignation = edtDesignation.getText().toString().trim();
            strAddress = edtAddress.getText().toString().trim();

            Validation(strUserFirstName, strUserLastName, strUserEmail, strDesignation, strAddress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the checks in order and stops at the first failure, showing its message and focusing
     * its field. For example, first name "A" passes the empty check but fails the length-under-2
     * check, giving the valid-first-name message. Email "abc" is non-empty but fails
     * EmailValidatorUtils, giving the valid-email message. Designation and address only need to be
     * non-empty. The request starts only when every check passes.
     */
    void Validation(String strUserFirstName, String strUserLastName, String strUserEmail, String strDesignation, String strAddress) {
        try {
            EmailValidatorUtils emailVal = new EmailValidatorUtils();
            // Validation runs on every call, even when an earlier field fails. The result is used
            // only in the email branch.
            boolean isValidEmail = emailVal.validate(strUserEmail);
            if (strUserFirstName == null || strUserFirstName.length() == 0) {
                SnackbarUtils.showSnackBarWithAction(edtFirstName, getString(R.string.please_enter_first_name));
                edtFirstName.requestFocus();
            } else if (strUserFirstName == null || strUserFirstName.length() == 0 || strUserFirstName.length() < 2) {
                SnackbarUtils.showSnackBarWithAction(edtFirstName, getString(R.string.please_enter_valid_first_name));
                edtFirstName.requestFocus();
            } else if (strUserLastName == null || strUserLastName.length() == 0) {
                SnackbarUtils.showSnackBarWithAction(edtFirstName, getString(R.string.please_enter_last_name));
                edtLastName.requestFocus();
            } else if (strUserLastName == null || strUserLastName.length() == 0 || strUserLastName.length() < 2) {
                SnackbarUtils.showSnackBarWithAction(edtFirstName, getString(R.string.please_enter_valid_last_name));
                edtLastName.requestFocus();
            } else if (strUserEmail == null || strUserEmail.length() == 0) {
                SnackbarUtils.showSnackBarWithAction(edtFirstName, getString(R.string.please_enter_email_address));
                edtEmail.requestFocus();
            } else if (strUserEmail == null || strUserEmail.length() == 0 || !isValidEmail) {
                SnackbarUtils.showSnackBarWithAction(edtFirstName, getString(R.string.please_enter_valid_email_address));
                edtEmail.requestFocus();
            } else if (strDesignation == null || strDesignation.length() == 0) {
                SnackbarUtils.showSnackBarWithAction(edtDesignation, getString(R.string.please_enter_designation));
                edtDesignation.requestFocus();
            } else if (strAddress == null || strAddress.length() == 0) {
                SnackbarUtils.showSnackBarWithAction(edtDesignation, getString(R.string.please_enter_address));
                edtAddress.requestFocus();
            } else {
                // Offline, the strNetError message shows and no request or dialog is started.
                if (NetworkUtils.isInternetAvail()) {
                    asyncProfile();
                } else {
                    SnackbarUtils.showSnackBarWithAction(edtDesignation, getString(R.string.strNetError));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.llUploadUserPic)
    void uploadUserPicClick() {
        try {
            // strUploadPicType must be set before the crop activity starts, because
            // onActivityResult routes the result by its value.
            isStoragePermissionGranted = App.hasPermissions(this, permissionsReadWriteStorage);
            if (isStoragePermissionGranted) {
                strUploadPicType = PROFILE;
                // With a null source URI the cropper first asks the user to pick an image. The
                // builder is repeated in all three upload handlers, which differ only in the slot
                // they set, so any change to the crop options has to be made in each.
                CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).setBackgroundColor(getResources().getColor(R.color.colorAccent)).setActivityMenuIconColor(getResources().getColor(R.color.clrWhite)).setCropMenuCropButtonIcon(R.drawable.ic_crop).setActivityTitle("Crop").start(this);
            } else {
                requestStoragePermission();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.llUploadFrontAdharPic)
    void uploadUserKYC_FClick() {
        try {
            // Same flow as the profile picture, but tags the pick as the KYC front slot.
            isStoragePermissionGranted = App.hasPermissions(this, permissionsReadWriteStorage);
            if (isStoragePermissionGranted) {
                strUploadPicType = KYC_F;
                CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).setBackgroundColor(getResources().getColor(R.color.colorAccent)).setActivityMenuIconColor(getResources().getColor(R.color.clrWhite)).setCropMenuCropButtonIcon(R.drawable.ic_crop).setActivityTitle("Crop").start(this);
            } else {
                requestStoragePermission();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ivRemoveFrontAdharPic)
    void removeKYC_FPicClick() {
        try {
            // Loading an empty URI clears the preview. The path stored in preferences is still
            // sent by asyncProfile as the old front image, and with the bitmap null the kyc_f part
            // goes out empty.
            FrescoImageUtils.setFrescoImageToImageView(ivFrontAdharPic, "", 150, 150);

            strUploadPicType = "";
            kycFPhotoBitmap = null;
            tvUploadFrontAdharPic.setVisibility(View.VISIBLE);
            rlFrontAdharPic.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.llUploadBackAdharPic)
    void uploadUserKYC_BClick() {
        try {
            // Same flow as the profile picture, but tags the pick as the KYC back slot.
            isStoragePermissionGranted = App.hasPermissions(this, permissionsReadWriteStorage);
            if (isStoragePermissionGranted) {
                strUploadPicType = KYC_B;
                CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).setBackgroundColor(getResources().getColor(R.color.colorAccent)).setActivityMenuIconColor(getResources().getColor(R.color.clrWhite)).setCropMenuCropButtonIcon(R.drawable.ic_crop).setActivityTitle("Crop").start(this);
            } else {
                requestStoragePermission();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ivRemoveBackAdharPic)
    void removeKYC_BPicClick() {
        try {
            // Same as the front removal, but for the back slot: the preview is cleared, the label
            // shown again, and kyc_b is sent empty on the next submit.
            FrescoImageUtils.setFrescoImageToImageView(ivBackAdharPic, "", 150, 150);
            tvUploadBackAdharPic.setVisibility(View.VISIBLE);

            strUploadPicType = "";
            kycBPhotoBitmap = null;

            rlBackAdharPic.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A stricter set of checks than the five-argument overload. It reads designation and address
     * from its arguments and also requires all three bitmaps. The order is profile picture,
     * designation, address, front KYC, then back KYC, and the first one that fails shows its
     * message. It uses the same network check before calling asyncProfile.
     */
    void Validation(String strDesignation, String strAddress) {
        if (profilePhotoBitmap == null) {
            SnackbarUtils.showSnackBarWithAction(edtDesignation, getString(R.string.please_upload_profile_picture));
        } else if (strDesignation == null || strDesignation.length() == 0) {
            SnackbarUtils.showSnackBarWithAction(edtDesignation, getString(R.string.please_enter_designation));
            edtDesignation.requestFocus();
        } else if (strAddress == null || strAddress.length() == 0) {
            SnackbarUtils.showSnackBarWithAction(edtDesignation, getString(R.string.please_enter_address));
            edtAddress.requestFocus();
        } else if (kycFPhotoBitmap == null) {
            SnackbarUtils.showSnackBarWithAction(edtDesignation, getString(R.string.please_upload_kyc_front_side_proof));
        } else if (kycBPhotoBitmap == null) {
            SnackbarUtils.showSnackBarWithAction(edtDesignation, getString(R.string.please_upload_kyc_back_side_proof));
        } else {
            if (NetworkUtils.isInternetAvail()) {
                asyncProfile();
            } else {
                SnackbarUtils.showSnackBarWithAction(edtDesignation, getString(R.string.strNetError));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Only results from the cropper are handled here. A result from the settings screen
            // opened with code 101 falls through with no action.
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult cropResult = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    if (strUploadPicType.equalsIgnoreCase(PROFILE)) {
                        // The preview loads straight from the cropped URI, so it appears before
                        // GetBitmapFromUri has finished decoding the same file in the background.
                        new GetBitmapFromUri().execute(cropResult.getUri());
                        FrescoImageUtils.setFrescoImageToImageView(ivUserImage, cropResult.getUri().toString(), 150, 150);
                    } else if (strUploadPicType.equalsIgnoreCase(KYC_F)) {
                        tvUploadFrontAdharPic.setVisibility(View.GONE);
                        rlFrontAdharPic.setVisibility(View.VISIBLE);
                        new GetBitmapFromUri().execute(cropResult.getUri());
                        FrescoImageUtils.setFrescoImageToImageView(ivFrontAdharPic, cropResult.getUri().toString(), 150, 150);
                    } else if (strUploadPicType.equalsIgnoreCase(KYC_B)) {
                        tvUploadBackAdharPic.setVisibility(View.GONE);
                        rlBackAdharPic.setVisibility(View.VISIBLE);
                        new GetBitmapFromUri().execute(cropResult.getUri());
                        FrescoImageUtils.setFrescoImageToImageView(ivBackAdharPic, cropResult.getUri().toString(), 150, 150);
                    }
                    // Shown for every successful crop, even when strUploadPicType matches no slot.
                    // A cancelled crop matches neither branch and shows nothing.
                    ToastUtils.showToastLong("Cropped Successfully.");
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    ToastUtils.showToastLong("Cropping Fail.");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a quality-80 JPEG named after strFileName into the configured folder. That file is
     * separate from the quality-100 files asyncProfile uploads from app storage. The folder is not
     * created here: if it is missing, the stream cannot open, the FileNotFoundException is
     * printed, and nothing is written.
     */
    public void saveBitmapToSDCard(Bitmap finalBitmap, String strFileName) {
        try {
            String extStorageDirectory = Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PROFILE_PIC_FOLDER_NAME;
            LogUtils.showLogTAG(TAG + "==create dir==File Path==" + extStorageDirectory);
            File file = new File(extStorageDirectory, strFileName + ".jpeg");
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the cropped image at full size on a background thread and hands it to onPostExecute
     * on the main thread. A failure to open or decode yields null.
     */
    private class GetBitmapFromUri extends AsyncTask<Uri, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(Uri... params) {
            Bitmap bmp = null;
            try {
                // If opening the URI fails, the outer catch leaves bmp null. If only the decode
                // fails, the stream is still closed before returning.
                InputStream inputStream = getContentResolver().openInputStream(params[0]);
                try {
                    bmp = BitmapFactory.decodeStream(inputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bmp;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // The slot is read when decoding finishes, not when it started. If the user picks for
            // another slot before then, the bitmap goes to the newer slot.
            if (bitmap != null) {
                if (strUploadPicType.equalsIgnoreCase(PROFILE)) {
                    profilePhotoBitmap = bitmap;
                    // Besides keeping the bitmap for upload, this also writes a copy through
                    // saveBitmapToSDCard under the slot's constant file name.
                    saveBitmapToSDCard(profilePhotoBitmap, Constants.PROFILE_PIC_NAME);
                } else if (strUploadPicType.equalsIgnoreCase(KYC_F)) {
                    kycFPhotoBitmap = bitmap;
                    saveBitmapToSDCard(kycFPhotoBitmap, Constants.KYC_F_PIC_NAME);
                } else if (strUploadPicType.equalsIgnoreCase(KYC_B)) {
                    kycBPhotoBitmap = bitmap;
                    saveBitmapToSDCard(kycBPhotoBitmap, Constants.KYC_B_PIC_NAME);
                }
            } else if (strUploadPicType.equalsIgnoreCase(PROFILE)) {
                // A failed decode clears only the slot it was for; that slot is then sent as an
                // empty part until an image is picked again.
                profilePhotoBitmap = null;
            } else if (strUploadPicType.equalsIgnoreCase(KYC_F)) {
                kycFPhotoBitmap = null;
            } else if (strUploadPicType.equalsIgnoreCase(KYC_B)) {
                kycBPhotoBitmap = null;
            }
        }
    }

    /**
     * Shows the progress dialog and writes each picked bitmap to ProfilePicture in app storage as
     * a JPEG at quality 100. It then posts the text fields, the old stored paths and three image
     * parts in one multipart request. If a picked image cannot be written, its part cannot be made
     * and nothing is sent: the dialog closes and a message shows.
     */
    public void asyncProfile() {
        try {
            // The dialog opens before the files are written. The success, failure and exception
            // paths each dismiss it.
            if (pDialog != null) {
                pDialog.show();
            }

            // For a slot with no bitmap, the name stays empty and the File points at an empty
            // path. Both feed only the multipart filename and the log line.
            String strFileName_Profile = "";
            File originalFile_Profile = new File("");
            RequestBody requestFile_Profile = null;

            String strFileName_KYCFront = "";
            File originalFile_KYCFront = new File("");
            RequestBody requestFile_KYCFront = null;

            String strFileName_KYCBack = "";
            File originalFile_KYCBack = new File("");
            RequestBody requestFile_KYCBack = null;

            // Each picked image is written to app storage and sent as a file part; an empty part is sent otherwise
            if (profilePhotoBitmap == null) {
                LogUtils.showLog(TAG + "==Profile Pic Blank==");
                // An empty body still carries the image/jpg media type, so the server always
                // receives all three parts.
                requestFile_Profile = RequestBody.create(MediaType.parse("image/jpg"), "");
                LogUtils.showLog(TAG + "==requestFile_Profile==" + requestFile_Profile);
            } else {
                FileOutputStream outputStream_Profile = null;
                try {
                    // Each slot resolves the app-specific external files folder and creates
                    // ProfilePicture under it. If the folder already exists, mkdir simply returns
                    // false and writing continues.
                    String root = getApplicationContext().getExternalFilesDir(null).getAbsolutePath();
                    LogUtils.showLogTAG(TAG + "==create dir==file path==" + root);
                    // The file name is the same on every submit, so each upload overwrites the
                    // previous file for this slot.
                    strFileName_Profile = Constants.PROFILE_PIC_NAME + ".jpeg";
                    File myDir = new File(root, "ProfilePicture");
                    myDir.mkdir();
                    originalFile_Profile = new File(myDir, strFileName_Profile);
                    outputStream_Profile = new FileOutputStream(originalFile_Profile);

                    // Only images strictly taller than 1000 px go through
                    // ImageUtils.getResizedBitmap with 1000. A 1000-px-tall crop is written as it
                    // is. The field keeps the resized bitmap, so a later submit starts from it.
                    if (profilePhotoBitmap.getHeight() > 1000) {
                        LogUtils.showLog("==Resize to ===800===");
                        profilePhotoBitmap = ImageUtils.getResizedBitmap(profilePhotoBitmap, 1000);
                        profilePhotoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream_Profile);
                    } else {
                        LogUtils.showLog("===else==100=");
                        profilePhotoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream_Profile);
                    }
                    // OkHttp reads this file only when the request is written. The finally block
                    // below closes the stream first, so the JPEG is complete on disk by then.
                    requestFile_Profile = RequestBody.create(MediaType.parse("image/jpg"), originalFile_Profile);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (outputStream_Profile != null) {
                        try {
                            outputStream_Profile.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // Same write-and-wrap steps as the profile picture, for the front KYC image and its
            // own file name.
            if (kycFPhotoBitmap == null) {
                LogUtils.showLog(TAG + "==KYC Front Pic Blank==");
                requestFile_KYCFront = RequestBody.create(MediaType.parse("image/jpg"), "");
                LogUtils.showLog(TAG + "==requestFile_KYCFront==" + requestFile_KYCFront);
            } else {
                FileOutputStream outputStream_KYCFront = null;
                try {
                    String root = getApplicationContext().getExternalFilesDir(null).getAbsolutePath();
                    LogUtils.showLogTAG(TAG + "==create dir==file path==" + root);
                    strFileName_KYCFront = Constants.KYC_F_PIC_NAME + ".jpeg";
                    File myDir = new File(root, "ProfilePicture");
                    myDir.mkdir();
                    originalFile_KYCFront = new File(myDir, strFileName_KYCFront);
                    outputStream_KYCFront = new FileOutputStream(originalFile_KYCFront);

                    if (kycFPhotoBitmap.getHeight() > 1000) {
                        LogUtils.showLog("==Resize to ===800===");
                        kycFPhotoBitmap = ImageUtils.getResizedBitmap(kycFPhotoBitmap, 1000);
                        kycFPhotoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream_KYCFront);
                    } else {
                        LogUtils.showLog("===else==100=");
                        kycFPhotoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream_KYCFront);
                    }
                    requestFile_KYCFront = RequestBody.create(MediaType.parse("image/jpg"), originalFile_KYCFront);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (outputStream_KYCFront != null) {
                        try {
                            outputStream_KYCFront.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // Same write-and-wrap steps as the profile picture, for the back KYC image and its own
            // file name.
            if (kycBPhotoBitmap == null) {
                LogUtils.showLog(TAG + "==KYC Back Pic Blank==");
                requestFile_KYCBack = RequestBody.create(MediaType.parse("image/jpg"), "");
                LogUtils.showLog(TAG + "==requestFile_KYCBack==" + requestFile_KYCBack);
            } else {
                FileOutputStream outputStream_KYCBack = null;
                try {
                    String root = getApplicationContext().getExternalFilesDir(null).getAbsolutePath();
                    LogUtils.showLogTAG(TAG + "==create dir==file path==" + root);
                    strFileName_KYCBack = Constants.KYC_B_PIC_NAME + ".jpeg";
                    File myDir = new File(root, "ProfilePicture");
                    myDir.mkdir();
                    originalFile_KYCBack = new File(myDir, strFileName_KYCBack);
                    outputStream_KYCBack = new FileOutputStream(originalFile_KYCBack);

                    if (kycBPhotoBitmap.getHeight() > 1000) {
                        LogUtils.showLog("==Resize to ===800===");
                        kycBPhotoBitmap = ImageUtils.getResizedBitmap(kycBPhotoBitmap, 1000);
                        kycBPhotoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream_KYCBack);
                    } else {
                        LogUtils.showLog("===else==100=");
                        kycBPhotoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream_KYCBack);
                    }
                    requestFile_KYCBack = RequestBody.create(MediaType.parse("image/jpg"), originalFile_KYCBack);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (outputStream_KYCBack != null) {
                        try {
                            outputStream_KYCBack.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // The parts are named photo, kyc_f and kyc_b. With no new image the filename is empty,
            // for example photo with "" and an empty body. With one, it is the constant name plus
            // ".jpeg".
            MultipartBody.Part multiPartImageProfile = MultipartBody.Part.createFormData("photo", "" + strFileName_Profile, requestFile_Profile);
            MultipartBody.Part multiPartImageKYCF = MultipartBody.Part.createFormData("kyc_f", "" + strFileName_KYCFront, requestFile_KYCFront);
            MultipartBody.Part multiPartImageKYCB = MultipartBody.Part.createFormData("kyc_b", "" + strFileName_KYCBack, requestFile_KYCBack);

            // Retrofit matches these arguments by position, so their order must follow the
            // parameters of ProfileApiService.Profile. The stored paths from preferences are sent
            // next to the three new parts.
            callApiMethod = apiService.Profile(
                    WebConfig.OP_VP_PROFILE,
                    App.get_RequestBody(strUserId),
                    App.get_RequestBody(strUserFirstName),
                    App.get_RequestBody(strUserLastName),
                    App.get_RequestBody(strUserMobile),
                    App.get_RequestBody(strUserEmail),
                    App.get_RequestBody(strUserSCode),
                    App.get_RequestBody(strDesignation),
                    App.get_RequestBody(strAddress),
                    App.get_RequestBody(App.sharePrefrences.getStringPref(Constants.strUserProfilePic)),
                    App.get_RequestBody(App.sharePrefrences.getStringPref(Constants.strUserKycF)),
                    App.get_RequestBody(App.sharePrefrences.getStringPref(Constants.strUserKycB)),
                    multiPartImageProfile,
                    multiPartImageKYCF,
                    multiPartImageKYCB
            );

            // Logs every sent value, including the local paths of the written files.
            LogUtils.showLogApi("--OP_VP_PROFILE--" +
                    "\n&op=" + WebConfig.OP_VP_PROFILE +
                    "\n?user_id=" + strUserId +
                    "\n?fname=" + strUserFirstName +
                    "\n?lname=" + strUserLastName +
                    "\n?mobileno=" + strUserMobile +
                    "\n?emailid=" + strUserEmail +
                    "\n?referral_code=" + strUserSCode +
                    "\n?designation=" + strDesignation +
                    "\n?address=" + strAddress +
                    "\n?old_photo=" + App.sharePrefrences.getStringPref(Constants.strUserProfilePic) +
                    "\n?old_kyc_f=" + App.sharePrefrences.getStringPref(Constants.strUserKycF) +
                    "\n?old_kyc_b=" + App.sharePrefrences.getStringPref(Constants.strUserKycB) +
                    "\n?photo=" + originalFile_Profile +
                    "\n?kyc_f=" + originalFile_KYCFront +
                    "\n?kyc_b=" + originalFile_KYCBack
            );

            // The call runs asynchronously, and Retrofit on Android delivers these callbacks on
            // the main thread, so they can touch views directly.
            callApiMethod.enqueue(new Callback<ProfileResponse>() {
                @Override
                public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                    try {
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }
                        // The body is null for an unsuccessful HTTP status or an unreadable reply.
                        // The error body is logged and the generic message shown. If the error
                        // body is also null, only the dialog closes.
                        ProfileResponse myBaseResponse = response.body();
                        if (myBaseResponse == null) {
                            LogUtils.showLogTAG("--asyncLogin--null response--==Something Wrong=");
                            ResponseBody errBodyBase = response.errorBody();
                            if (errBodyBase != null) {
                                try {
                                    LogUtils.showLogTAG("--asyncLogin---error- -/- " + errBodyBase.string());
                                    SnackbarUtils.showSnackBar(edtAddress, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            LogUtils.showLogResponce("==**==Success==**==asyncLogin==> ", new Gson().toJson(response.body()));

                            // Only the first entry of the response list is read. A success flag
                            // with profile data leads to SuccessLogin. Any other case shows the
                            // server's message if it has one. A null or empty list shows nothing.
                            if (myBaseResponse != null && myBaseResponse.response != null && myBaseResponse.response.size() > 0) {
                                if (myBaseResponse.response.get(0).status) {
                                    if (myBaseResponse.response.get(0).profileData != null) {
                                        LogUtils.showLogTAG(TAG + "==fullname==" + myBaseResponse.response.get(0).profileData.fname);
                                        LogUtils.showLogTAG(TAG + "==emailid==" + myBaseResponse.response.get(0).profileData.lname);
                                        LogUtils.showLogTAG(TAG + "==mobile==" + myBaseResponse.response.get(0).profileData.mobile);

                                        profileModel = myBaseResponse.response.get(0).profileData;
                                        SuccessLogin(profileModel);
                                    } else {
                                        if (NotNullUtils.isValueNotNull(myBaseResponse.response.get(0).message)) {
                                            SnackbarUtils.showSnackBarWithAction(edtAddress, myBaseResponse.response.get(0).message);
                                        }
                                    }
                                } else {
                                    if (NotNullUtils.isValueNotNull(myBaseResponse.response.get(0).message)) {
                                        SnackbarUtils.showSnackBarWithAction(edtAddress, myBaseResponse.response.get(0).message);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ProfileResponse> call, Throwable t) {
                    // A network failure dismisses the dialog and shows the generic message.
                    LogUtils.showLog(TAG + "======onFailure========");
                    if (pDialog != null) {
                        pDialog.dismiss();
                    }
                    SnackbarUtils.showSnackBar(edtAddress, getString(R.string.strSomethingWentwrong));

                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (pDialog != null) {
                pDialog.dismiss();
            }
            SnackbarUtils.showSnackBar(edtAddress, getString(R.string.strSomethingWentwrong));
        }
    }

    void SuccessLogin(ProfileModel profileModel) {
        try {
            // Each field is copied only when NotNullUtils accepts it. A value the server leaves
            // out keeps its previous stored value instead of being cleared.
            if (NotNullUtils.isValueNotNull(profileModel.user_id)) {
                App.sharePrefrences.setPref(Constants.strUserId, profileModel.user_id);
            }
            if (NotNullUtils.isValueNotNull(profileModel.register_id)) {
                App.sharePrefrences.setPref(Constants.strUserRegisterId, profileModel.register_id);
            }
            if (NotNullUtils.isValueNotNull(profileModel.fname)) {
                App.sharePrefrences.setPref(Constants.strUserFirstName, profileModel.fname);
            }
            if (NotNullUtils.isValueNotNull(profileModel.lname)) {
                App.sharePrefrences.setPref(Constants.strUserLastName, profileModel.lname);
            }
            if (NotNullUtils.isValueNotNull(profileModel.emailid)) {
                App.sharePrefrences.setPref(Constants.strUserEmail, profileModel.emailid);
            }
            if (NotNullUtils.isValueNotNull(profileModel.mobile)) {
                App.sharePrefrences.setPref(Constants.strUserMobile, profileModel.mobile);
            }
            if (NotNullUtils.isValueNotNull(profileModel.address)) {
                App.sharePrefrences.setPref(Constants.strUserAddress, profileModel.address);
            }
            if (NotNullUtils.isValueNotNull(profileModel.utype)) {
                App.sharePrefrences.setPref(Constants.strUserUType, profileModel.utype);
            }
            if (NotNullUtils.isValueNotNull(profileModel.designation)) {
                App.sharePrefrences.setPref(Constants.strUserDesignation, profileModel.designation);
            }
            if (NotNullUtils.isValueNotNull(profileModel.photo)) {
                App.sharePrefrences.setPref(Constants.strUserProfilePic, profileModel.photo);
            }
            if (NotNullUtils.isValueNotNull(profileModel.kyc_f)) {
                App.sharePrefrences.setPref(Constants.strUserKycF, profileModel.kyc_f);
            }
            if (NotNullUtils.isValueNotNull(profileModel.kyc_b)) {
                App.sharePrefrences.setPref(Constants.strUserKycB, profileModel.kyc_b);
            }
            if (NotNullUtils.isValueNotNull(profileModel.scode)) {
                App.sharePrefrences.setPref(Constants.strUserSCode, profileModel.scode);
            }
            if (NotNullUtils.isValueNotNull(profileModel.employee_status)) {
                App.sharePrefrences.setPref(Constants.strUserEmployeeStatus, profileModel.employee_status);
            }
            if (NotNullUtils.isValueNotNull(profileModel.company_logo)) {
                App.sharePrefrences.setPref(Constants.strUserCompanyLogo, profileModel.company_logo);
            }

            // cor_status is stored as Config.TRUE or Config.FALSE, the form initialisation
            // compares against when deciding whether to show the commission block.
            if (NotNullUtils.isValueNotNull(String.valueOf(profileModel.cor_status))) {
                LogUtils.showLogTAG(TAG + "==1111111111111==");

                if (profileModel.cor_status) {
                    App.sharePrefrences.setPref(Constants.strUserCorStatus, Config.TRUE);
                } else {
                    App.sharePrefrences.setPref(Constants.strUserCorStatus, Config.FALSE);
                }
            } else {
                LogUtils.showLogTAG(TAG + "==0000000000000==");
            }

            // Runs only after every preference has been written, so the dashboard opens with the
            // updated profile.
            ActivityUtils.myFinishActivityRefresh(this, new Intent(this, ActDashboard.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestStoragePermission() {
        try {
            // Reads indexes 0 to 2 of the base class's permissions array, so that array needs at
            // least three entries. If all three are already granted, this method does nothing.
            if (ActivityCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, permissions[1]) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, permissions[2]) != PackageManager.PERMISSION_GRANTED) {
                // When Android asks for an explanation for any of the three, a dialog explains
                // first, and the system request follows only on Grant. Otherwise the system
                // request is made directly.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]) || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[1]) || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[2])) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Need Multiple Permissions");
                    builder.setMessage("This app needs Storage and Read Phone states permissions.");
                    builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            ActivityCompat.requestPermissions(ActEditProfile.this, permissions, PERMISSION_CALLBACK_CONSTANT);
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            ToastUtils.showToastLong("You'll need to Grant some permission, or as you'll not able to use some app features.");
                        }
                    });
                    builder.show();
                } else {
                    ActivityCompat.requestPermissions(this, permissions, PERMISSION_CALLBACK_CONSTANT);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request comes back with empty arrays and counts as cancelled.
        if (requestCode == PERMISSION_CALLBACK_CONSTANT && grantResults.length > 0) {
            // Ends true only when every entry is granted, and the first denial breaks out. For
            // example, [GRANTED, DENIED, GRANTED] stops at index 1 with false.
            boolean allGranted = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    allGranted = true;
                } else {
                    allGranted = false;
                    break;
                }
            }
            // When everything is granted nothing more happens, and the user taps an upload button
            // again to start the crop. Both denial branches open the same settings dialog and
            // differ only in logging.
            if (allGranted) {
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]) || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[1]) || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[2])) {
                showSettingsDialog();
            } else {
                LogUtils.showLogTAG(TAG + "==Some of the Permission is Missing==");
                showSettingsDialog();
            }
        }
    }

    /**
     * Offers the app settings page. On Cancel a toast explains that some features stay
     * unavailable.
     */
    private void showSettingsDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Need Permissions");
            builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
            builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    openSettings();
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    ToastUtils.showToastLong("You'll need to Grant some permission, or as you'll not able to use some app features.");
                }
            });
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openSettings() {
        try {
            // Opens this package's details page in system settings. Nothing handles its result, so
            // the new permission state is read at the next upload click.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, 101);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            ActivityUtils.myFinishActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
