/*
 * Runs a profile screen that collects a designation, an address, an optional profile photo and two
 * optional pictures stored under the KYC_F and KYC_B names, then posts them all as one multipart
 * request. Each picture tap records its slot in strUploadPicType and opens the crop screen.
 * onActivityResult shows the cropped image and starts GetBitmapFromUri, which fills the matching
 * bitmap field. submitClick validates the two text fields and calls asyncProfile, which turns the
 * bitmap fields into parts and enqueues the call. On a successful reply, SuccessLogin copies the
 * returned profile into shared preferences and opens ActDashboard. Taps made without storage
 * access go through the permission and settings dialogs instead.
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
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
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
import com.utils.FolderUtils;
import com.utils.FrescoImageUtils;
import com.utils.ImageUtils;
import com.utils.LogUtils;
import com.utils.NetworkUtils;
import com.utils.NotNullUtils;
import com.utils.SnackbarUtils;
import com.utils.ToastUtils;
import com.utils.ViewUtils;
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
 * The layout is inflated into the base class's container, and clicks are wired by ButterKnife
 * annotations rather than in setClickEvents.
 */
public class ActProfile extends ActBase {

    /**
     * Prefix added to this screen's log lines.
     */
    String TAG = "==ActProfile==";

    /**
     * Two nested circles that bubbleAnimation scales in one after the other.
     */
    @BindView(R.id.rlSmallRound)
    RelativeLayout rlSmallRound;
    @BindView(R.id.rlBigRound)
    RelativeLayout rlBigRound;

    /**
     * Tapping this view starts the profile photo crop, and the cropped result is previewed in it.
     */
    @BindView(R.id.ivUserImage)
    SimpleDraweeView ivUserImage;

    @BindView(R.id.tvFullName)
    BoldTextView tvFullName;
    @BindView(R.id.edtDesignation)
    SemiBoldEditText edtDesignation;
    @BindView(R.id.edtAddress)
    SemiBoldEditText edtAddress;

    /**
     * Front picture slot. The upload label and the preview container are shown alternately: a crop
     * hides the label and shows the container, and the remove icon reverses this.
     */
    @BindView(R.id.tvUploadFrontAdharPic)
    BoldTextView tvUploadFrontAdharPic;
    @BindView(R.id.rlFrontAdharPic)
    RelativeLayout rlFrontAdharPic;
    @BindView(R.id.ivFrontAdharPic)
    SimpleDraweeView ivFrontAdharPic;
    @BindView(R.id.ivRemoveFrontAdharPic)
    ImageView ivRemoveFrontAdharPic;

    /**
     * Back picture slot, which toggles between label and preview container in the same way as the
     * front slot.
     */
    @BindView(R.id.tvUploadBackAdharPic)
    BoldTextView tvUploadBackAdharPic;
    @BindView(R.id.rlBackAdharPic)
    RelativeLayout rlBackAdharPic;
    @BindView(R.id.ivBackAdharPic)
    SimpleDraweeView ivBackAdharPic;
    @BindView(R.id.ivRemoveBackAdharPic)
    ImageView ivRemoveBackAdharPic;

    /**
     * Decoded crop results, one per slot. Null means nothing is selected, and asyncProfile then
     * sends an empty part with an empty file name for that slot. GetBitmapFromUri sets these
     * fields, and the remove handlers clear the two picture fields.
     */
    Bitmap profilePhotoBitmap = null;
    Bitmap kycFPhotoBitmap = null;
    Bitmap kycBPhotoBitmap = null;

    PDialog pDialog;
    /**
     * Built in setApiData; asyncProfile dereferences it, so that hook must have run before the
     * first submit.
     */
    ProfileApiService apiService;
    /**
     * Holds the last enqueued profile call.
     */
    Call callApiMethod;

    /**
     * Filled from intent extras in getIntentData. Each field keeps its empty default when its
     * extra fails the not-null check, and the user fields are sent as they are in the profile
     * request.
     */
    String strFrom = "";
    String strUserId = "";
    String strUserFirstName = "";
    String strUserLastName = "";
    String strUserMobile = "";
    String strUserEmail = "";
    String strUserSCode = "";
    String strUserCorStatus = "";

    /**
     * Slot the next crop result belongs to: PROFILE, KYC_F, KYC_B or empty. It is compared with
     * equalsIgnoreCase both when the crop returns and when the decode finishes, so changing it
     * between those two moments changes which field receives the bitmap.
     */
    String strUploadPicType = "";
    String PROFILE = "profile";
    String KYC_F = "KYC_F";
    String KYC_B = "KYC_B";

    /**
     * PERMISSION_CALLBACK_CONSTANT is the request code that onRequestPermissionsResult matches.
     */
    private static final int PERMISSION_CALLBACK_CONSTANT = 2001;
    private static final int REQUEST_PERMISSION_SETTING = 2002;
    /**
     * Refreshed before each picture tap rather than trusted from onCreate, since access can change
     * while the screen is open.
     */
    boolean isStoragePermissionGranted = false;

    /**
     * Trimmed text captured at submit time and read later by asyncProfile when it builds the
     * request.
     */
    String strDesignation = "";
    String strAddress = "";

    /**
     * Last profile returned by a successful response, passed on to SuccessLogin.
     */
    ProfileModel profileModel = null;

    /**
     * One try wraps the whole setup, so any failure, including in super.onCreate, is only printed
     * and the screen stays open in whatever state it reached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // The content must be inflated before ButterKnife.bind, because bind looks up each
            // annotated id in the existing view tree.
            ViewGroup.inflate(this, R.layout.act_profile, llContainerSub);
            ButterKnife.bind(this);

            LogUtils.showLogTAG(TAG);

            // Only with storage access already granted does it create the app folder and write the
            // round launcher icon under the name NO_IMAGE. Without access, neither step happens
            // here.
            isStoragePermissionGranted = App.hasPermissions(ActProfile.this, permissionsReadWriteStorage);
            if (isStoragePermissionGranted) {
                FolderUtils folderUtils = new FolderUtils();
                folderUtils.createAppFolder();

                Bitmap bmProfilePic = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_round);
                ImageUtils.saveBitmapToSDCard(bmProfilePic, "NO_IMAGE");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each known extra into its field only when the value passes the not-null check. A
     * missing bundle or a missing key leaves the field at its earlier value, and each accepted
     * value is logged.
     */
    @Override
    public void getIntentData() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                if (NotNullUtils.isValueNotNull(bundle.getString(Constants.ITAG_FROM))) {
                    strFrom = bundle.getString(Constants.ITAG_FROM);
                    LogUtils.showLog(TAG + " ==strFrom== " + strFrom);
                }
                if (NotNullUtils.isValueNotNull(bundle.getString(Constants.strUserId))) {
                    strUserId = bundle.getString(Constants.strUserId);
                    LogUtils.showLog(TAG + " ==strUserId== " + strUserId);
                }
                if (NotNullUtils.isValueNotNull(bundle.getString(Constants.strUserFirstName))) {
                    strUserFirstName = bundle.getString(Constants.strUserFirstName);
                    LogUtils.showLog(TAG + " ==strUserFirstName== " + strUserFirstName);
                }
                if (NotNullUtils.isValueNotNull(bundle.getString(Constants.strUserLastName))) {
                    strUserLastName = bundle.getString(Constants.strUserLastName);
                    LogUtils.showLog(TAG + " ==strUserLastName== " + strUserLastName);
                }
                if (NotNullUtils.isValueNotNull(bundle.getString(Constants.strUserMobile))) {
                    strUserMobile = bundle.getString(Constants.strUserMobile);
                    LogUtils.showLog(TAG + " ==strUserMobile== " + strUserMobile);
                }
                if (NotNullUtils.isValueNotNull(bundle.getString(Constants.strUserEmail))) {
                    strUserEmail = bundle.getString(Constants.strUserEmail);
                    LogUtils.showLog(TAG + " ==strUserEmail== " + strUserEmail);
                }
                if (NotNullUtils.isValueNotNull(bundle.getString(Constants.strUserSCode))) {
                    strUserSCode = bundle.getString(Constants.strUserSCode);
                    LogUtils.showLog(TAG + " ==strUserSCode== " + strUserSCode);
                }
                if (NotNullUtils.isValueNotNull(bundle.getString(Constants.strUserCorStatus))) {
                    strUserCorStatus = bundle.getString(Constants.strUserCorStatus);
                    LogUtils.showLog(TAG + " ==strUserCorStatus== " + strUserCorStatus);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the progress dialog and the Retrofit service that asyncProfile uses. Only
     * Resources.NotFoundException is caught here; any other exception propagates to the caller.
     */
    @Override
    public void setApiData() {
        try {
            pDialog = new PDialog(ActProfile.this);
            pDialog.setColor(getResources().getColor(R.color.colorPrimary));

            apiService = RetrofitClient.getRetrofitClient().create(ProfileApiService.class);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * The greeting reads the name fields, so it depends on getIntentData having run first. With no
     * names passed, the greeting reads "Hello, " followed by a space.
     */
    @Override
    public void initialisation() {
        try {
            hideBaseHeader();
            bubbleAnimation();
            tvFullName.setText("Hello, " + strUserFirstName + " " + strUserLastName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setClickEvents() {

    }

    /**
     * Grows each circle from nothing to full size around its own centre. The overshoot
     * interpolator pushes the scale briefly past 1 before it settles.
     */
    void bubbleAnimation() {
        try {
            ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);

            // Each scale runs for 5500 ms. The small circle starts 500 ms after the big one, so it
            // also finishes 500 ms later.
            scaleAnimation.setDuration(5500);
            scaleAnimation.setInterpolator(new OvershootInterpolator());
            rlBigRound.startAnimation(scaleAnimation);

            // A Handler created without a Looper binds to the current thread's Looper, so the
            // delayed runnable runs on the UI thread where view animations must start.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);

                    scaleAnimation.setDuration(5500);
                    scaleAnimation.setInterpolator(new OvershootInterpolator());
                    rlSmallRound.startAnimation(scaleAnimation);
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void classBody() {

    }

    /**
     * Hides the keyboard first so the snackbar shown by Validation is not covered by it.
     */
    @OnClick(R.id.btnSubmit)
    void submitClick() {
        try {
            ViewUtils.hideSoftKeyboardMy(ActProfile.this);

            strDesignation = edtDesignation.getText().toString().trim();
            strAddress = edtAddress.getText().toString().trim();

            // Passes the trimmed values so that whitespace-only input counts as empty. For
            // example, "  " becomes "" and triggers the designation message.
            Validation(strDesignation, strAddress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same pattern is used for all three picture slots. The slot is recorded before the crop
     * screen opens because the result arrives later in onActivityResult, which has no other way to
     * tell the slots apart.
     */
    @OnClick(R.id.ivUserImage)
    void uploadUserPicClick() {
        try {
            // The check uses permissionsReadWriteStorage, while requestStoragePermission asks for
            // the separate permissions array.
            isStoragePermissionGranted = App.hasPermissions(ActProfile.this, permissionsReadWriteStorage);
            if (isStoragePermissionGranted) {
                strUploadPicType = PROFILE;
                // Starts the crop flow with no preset source, so the crop library lets the user
                // pick the image. Its result comes back through onActivityResult with
                // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity(null)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setBackgroundColor(getResources().getColor(R.color.colorAccent))
                        .setActivityMenuIconColor(getResources().getColor(R.color.clrWhite))
                        .setCropMenuCropButtonIcon(R.drawable.ic_crop)
                        .setActivityTitle("Crop")
                        .start(this);
            } else {
                // The slot stays unchanged on this path, so once access is granted the user has to
                // tap again to pick a picture.
                requestStoragePermission();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Front picture counterpart of uploadUserPicClick; it tags the crop as KYC_F.
     */
    @OnClick(R.id.tvUploadFrontAdharPic)
    void uploadUserKYC_FClick() {
        try {
            isStoragePermissionGranted = App.hasPermissions(ActProfile.this, permissionsReadWriteStorage);
            if (isStoragePermissionGranted) {
                strUploadPicType = KYC_F;
                CropImage.activity(null)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setBackgroundColor(getResources().getColor(R.color.colorAccent))
                        .setActivityMenuIconColor(getResources().getColor(R.color.clrWhite))
                        .setCropMenuCropButtonIcon(R.drawable.ic_crop)
                        .setActivityTitle("Crop")
                        .start(this);
            } else {
                requestStoragePermission();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Undoes a front selection: it clears the preview image, shows the upload label again and
     * drops the bitmap so that the next submit sends an empty kyc_f part.
     */
    @OnClick(R.id.ivRemoveFrontAdharPic)
    void removeKYC_FPicClick() {
        try {
            FrescoImageUtils.setFrescoImageToImageView(ivFrontAdharPic, "", 150, 150);
            tvUploadFrontAdharPic.setVisibility(View.VISIBLE);
            // Clearing the slot means a decode still running finishes without writing any field,
            // because the empty type matches no slot.
            strUploadPicType = "";
            kycFPhotoBitmap = null;
            rlFrontAdharPic.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back picture counterpart; it tags the crop as KYC_B.
     */
    @OnClick(R.id.tvUploadBackAdharPic)
    void uploadUserKYC_BClick() {
        try {
            isStoragePermissionGranted = App.hasPermissions(ActProfile.this, permissionsReadWriteStorage);
            if (isStoragePermissionGranted) {
                strUploadPicType = KYC_B;
                CropImage.activity(null)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setBackgroundColor(getResources().getColor(R.color.colorAccent))
                        .setActivityMenuIconColor(getResources().getColor(R.color.clrWhite))
                        .setCropMenuCropButtonIcon(R.drawable.ic_crop)
                        .setActivityTitle("Crop")
                        .start(this);
            } else {
                requestStoragePermission();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Undoes a back selection in the same way as the front remove, so the next submit sends an
     * empty kyc_b part.
     */
    @OnClick(R.id.ivRemoveBackAdharPic)
    void removeKYC_BPicClick() {
        try {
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
     * Checks the fields in order: designation, then address, then network. Only the first failure
     * is reported, and focus moves to the empty field so the user can type straight away. The
     * request is sent only when all three checks pass.
     */
    void Validation(String strDesignation, String strAddress) {
        if (strDesignation != null && strDesignation.length() != 0) {
            if (strAddress != null && strAddress.length() != 0) {
                if (NetworkUtils.isInternetAvail()) {
                    asyncProfile();
                } else {
                    SnackbarUtils.showSnackBarWithAction(edtDesignation, getString(R.string.strNetError));
                }
            } else {
                SnackbarUtils.showSnackBarWithAction(edtDesignation, getString(R.string.please_enter_address));
                edtAddress.requestFocus();
            }
        } else {
            SnackbarUtils.showSnackBarWithAction(edtDesignation, getString(R.string.please_enter_designation));
            edtDesignation.requestFocus();
        }
    }

    /**
     * Handles only crop results. Other request codes, such as the 101 used by openSettings, are
     * passed only to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);

            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                // A result other than OK or the crop error code, such as a cancel, shows nothing
                // and leaves the slot and bitmaps as they were.
                if (resultCode == RESULT_OK) {
                    // The preview loads straight from the crop URI, while the bitmap needed for
                    // upload is decoded in the background. Until the decode finishes, the matching
                    // field still holds its previous value.
                    if (strUploadPicType.equalsIgnoreCase(PROFILE)) {
                        new GetBitmapFromUri().execute(result.getUri());
                        FrescoImageUtils.setFrescoImageToImageView(ivUserImage, result.getUri().toString(), 150, 150);
                    } else if (strUploadPicType.equalsIgnoreCase(KYC_F)) {
                        tvUploadFrontAdharPic.setVisibility(View.GONE);
                        rlFrontAdharPic.setVisibility(View.VISIBLE);
                        new GetBitmapFromUri().execute(result.getUri());
                        FrescoImageUtils.setFrescoImageToImageView(ivFrontAdharPic, result.getUri().toString(), 150, 150);
                    } else if (strUploadPicType.equalsIgnoreCase(KYC_B)) {
                        tvUploadBackAdharPic.setVisibility(View.GONE);
                        rlBackAdharPic.setVisibility(View.VISIBLE);
                        new GetBitmapFromUri().execute(result.getUri());
                        FrescoImageUtils.setFrescoImageToImageView(ivBackAdharPic, result.getUri().toString(), 150, 150);
                    }
                    // This success toast appears for any OK result, even when strUploadPicType
                    // matches none of the three slots.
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
     * Decodes the cropped image off the UI thread and stores it in the field chosen by
     * strUploadPicType when it finishes.
     */
    private class GetBitmapFromUri extends AsyncTask<Uri, Void, Bitmap> {
        /**
         * Reads only the first URI. Any failure to open or decode it ends in a null result, and
         * BitmapFactory.decodeStream also returns null for data it cannot decode.
         */
        @Override
        protected Bitmap doInBackground(Uri... uris) {
            try {
                InputStream imageStream = null;
                try {
                    imageStream = getContentResolver().openInputStream(uris[0]);
                    try {
                        return BitmapFactory.decodeStream(imageStream);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    } finally {
                        // The stream is closed in finally, so it is released after both a
                        // successful and a failed decode.
                        try {
                            imageStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the UI thread, so writing the activity's fields here does not race the click
         * handlers. A null bitmap clears the current slot's field, so a failed decode also drops
         * any earlier picture for that slot.
         */
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                // Besides keeping the bitmap, a copy is written to the picture folder under the
                // slot's fixed name. This copy is separate from the file asyncProfile writes at
                // submit time.
                if (strUploadPicType.equalsIgnoreCase(PROFILE)) {
                    profilePhotoBitmap = bitmap;
                    saveBitmapToSDCard(bitmap, Constants.PROFILE_PIC_NAME);
                } else if (strUploadPicType.equalsIgnoreCase(KYC_F)) {
                    kycFPhotoBitmap = bitmap;
                    saveBitmapToSDCard(bitmap, Constants.KYC_F_PIC_NAME);
                } else if (strUploadPicType.equalsIgnoreCase(KYC_B)) {
                    kycBPhotoBitmap = bitmap;
                    saveBitmapToSDCard(bitmap, Constants.KYC_B_PIC_NAME);
                }
            } else if (strUploadPicType.equalsIgnoreCase(PROFILE)) {
                profilePhotoBitmap = null;
            } else if (strUploadPicType.equalsIgnoreCase(KYC_F)) {
                kycFPhotoBitmap = null;
            } else if (strUploadPicType.equalsIgnoreCase(KYC_B)) {
                kycBPhotoBitmap = null;
            }
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 80 to
     * Config.SD_CARD_PATH_WITH_FOLDER/Config.PROFILE_PIC_FOLDER_NAME. It does not create that
     * directory: if the directory is absent, FileOutputStream throws FileNotFoundException, which
     * is printed, and nothing is written.
     */
    public void saveBitmapToSDCard(Bitmap bitmap, String strPicName) {
        FileOutputStream outStream = null;
        String FilePath = Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PROFILE_PIC_FOLDER_NAME;
        LogUtils.showLogTAG(TAG + "==create dir==File Path==" + FilePath);
        try {
            // The name gains a ".jpeg" suffix, so a name such as X is saved as X.jpeg and replaces
            // any earlier file with that name.
            File outFile = new File(FilePath, strPicName + ".jpeg");
            outStream = new FileOutputStream(outFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outStream);
            outStream.flush();
            outStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the three image parts the same way. A null bitmap becomes an empty body with an empty
     * file name. Otherwise the bitmap is written as JPEG at quality 100 to ProfilePicture under
     * the app's external files directory, and that file becomes the body. Fixed file names mean
     * each submit overwrites the previous files. If writing fails, that part's body is null, the
     * part cannot be made, and nothing is sent: the dialog closes and a message shows.
     */
    public void asyncProfile() {
        try {
            if (pDialog != null) {
                pDialog.show();
            }

            // These names stay empty for slots without a bitmap and become the part file names, so
            // an unused slot is sent with an empty file name.
            String profile_photo = "";
            String kycF_photo = "";
            String kyc_B_photo = "";

            // Placeholder files, replaced only when the matching bitmap is written out below.
            File FimageFile = new File("");
            File FimageFront = new File("");
            File FimageBack = new File("");

            RequestBody requestFile_Profile, requestFile_KYCFront, requestFile_KYCBack;
            if (profilePhotoBitmap == null) {
                LogUtils.showLog(TAG + "==Profile Pic Blank==");
                requestFile_Profile = RequestBody.create(MediaType.parse("image/jpg"), "");
                LogUtils.showLog(TAG + "==requestFile_Profile==" + requestFile_Profile);
            } else {
                FileOutputStream outStream = null;
                try {
                    // getExternalFilesDir may return null when external storage is unavailable.
                    // The exception that follows lands in the catch below and leaves this slot's
                    // body null.
                    String FilePath = getApplicationContext().getExternalFilesDir(null).getAbsolutePath();
                    LogUtils.showLogTAG(TAG + "==create dir==file path==" + FilePath);
                    profile_photo = Constants.PROFILE_PIC_NAME + ".jpeg";
                    File dir = new File(FilePath, "ProfilePicture");
                    // mkdir's result is ignored; if the folder already exists the call simply
                    // fails, and the write below still goes into the existing folder.
                    dir.mkdir();
                    FimageFile = new File(dir, profile_photo);
                    outStream = new FileOutputStream(FimageFile);
                    // Bitmaps taller than 1000 pixels are passed through
                    // ImageUtils.getResizedBitmap with 1000 before compression; one 800 pixels
                    // tall is compressed as it is. The field is replaced by the resized bitmap, so
                    // later submits reuse it instead of resizing again.
                    if (profilePhotoBitmap.getHeight() > 1000) {
                        LogUtils.showLog("==Resize to ===1000===");
                        profilePhotoBitmap = ImageUtils.getResizedBitmap(profilePhotoBitmap, 1000);
                        profilePhotoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    } else {
                        LogUtils.showLog("===else==100=");
                        profilePhotoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    }
                    // The body wraps the file written just above. The stream is closed in finally
                    // before the call is enqueued, so the full JPEG is on disk by the time it is
                    // sent.
                    requestFile_Profile = RequestBody.create(MediaType.parse("image/jpg"), FimageFile);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A null body makes the createFormData call for this part throw, and the outer
                    // catch then closes the dialog and shows the error message.
                    requestFile_Profile = null;
                } finally {
                    try {
                        if (outStream != null) {
                            outStream.close();
                        }
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            // Front picture part, built the same way as the profile part but under KYC_F_PIC_NAME.
            if (kycFPhotoBitmap == null) {
                LogUtils.showLog(TAG + "==KYC Front Pic Blank==");
                requestFile_KYCFront = RequestBody.create(MediaType.parse("image/jpg"), "");
                LogUtils.showLog(TAG + "==requestFile_KYCFront==" + requestFile_KYCFront);
                kycF_photo = "";
            } else {
                FileOutputStream outStream = null;
                try {
                    String FilePath = getApplicationContext().getExternalFilesDir(null).getAbsolutePath();
                    LogUtils.showLogTAG(TAG + "==create dir==file path==" + FilePath);
                    kycF_photo = Constants.KYC_F_PIC_NAME + ".jpeg";
                    File dir = new File(FilePath, "ProfilePicture");
                    dir.mkdir();
                    FimageFront = new File(dir, kycF_photo);
                    outStream = new FileOutputStream(FimageFront);
                    if (kycFPhotoBitmap.getHeight() > 1000) {
                        LogUtils.showLog("==Resize to ===1000===");
                        kycFPhotoBitmap = ImageUtils.getResizedBitmap(kycFPhotoBitmap, 1000);
                        kycFPhotoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    } else {
                        LogUtils.showLog("===else==100=");
                        kycFPhotoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    }
                    requestFile_KYCFront = RequestBody.create(MediaType.parse("image/jpg"), FimageFront);
                } catch (Exception e) {
                    e.printStackTrace();
                    requestFile_KYCFront = null;
                } finally {
                    try {
                        if (outStream != null) {
                            outStream.close();
                        }
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            // Back picture part, built the same way under KYC_B_PIC_NAME.
            if (kycBPhotoBitmap == null) {
                LogUtils.showLog(TAG + "==KYC Back Pic Blank==");
                requestFile_KYCBack = RequestBody.create(MediaType.parse("image/jpg"), "");
                LogUtils.showLog(TAG + "==requestFile_KYCBack==" + requestFile_KYCBack);
                kyc_B_photo = "";
            } else {
                FileOutputStream outStream = null;
                try {
                    String FilePath = getApplicationContext().getExternalFilesDir(null).getAbsolutePath();
                    LogUtils.showLogTAG(TAG + "==create dir==file path==" + FilePath);
                    kyc_B_photo = Constants.KYC_B_PIC_NAME + ".jpeg";
                    File dir = new File(FilePath, "ProfilePicture");
                    dir.mkdir();
                    FimageBack = new File(dir, kyc_B_photo);
                    outStream = new FileOutputStream(FimageBack);
                    if (kycBPhotoBitmap.getHeight() > 1000) {
                        LogUtils.showLog("==Resize to ===1000===");
                        kycBPhotoBitmap = ImageUtils.getResizedBitmap(kycBPhotoBitmap, 1000);
                        kycBPhotoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    } else {
                        LogUtils.showLog("===else==100=");
                        kycBPhotoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    }
                    requestFile_KYCBack = RequestBody.create(MediaType.parse("image/jpg"), FimageBack);
                } catch (Exception e) {
                    e.printStackTrace();
                    requestFile_KYCBack = null;
                } finally {
                    try {
                        if (outStream != null) {
                            outStream.close();
                        }
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            // Form field names photo, kyc_f and kyc_b identify the three files. The empty-string
            // concatenation keeps each file name non-null, giving "" for unused slots.
            MultipartBody.Part imagePart = MultipartBody.Part.createFormData("photo", "" + profile_photo, requestFile_Profile);
            MultipartBody.Part imagePartFront = MultipartBody.Part.createFormData("kyc_f", "" + kycF_photo, requestFile_KYCFront);
            MultipartBody.Part imagePartBack = MultipartBody.Part.createFormData("kyc_b", "" + kyc_B_photo, requestFile_KYCBack);

            // Sends the operation code, the user fields from the intent, the submitted designation
            // and address, and the currently stored photo, KYC_F and KYC_B values from
            // preferences, followed by the three file parts. The order must match the parameter
            // order of ProfileApiService.Profile.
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
                    imagePart,
                    imagePartFront,
                    imagePartBack);

            // Logs the text fields only; no image data goes to the log.
            LogUtils.showLogApi("--OP_VP_PROFILE--"
                    + "\n" + "&op=" + WebConfig.OP_VP_PROFILE
                    + "\n" + "?user_id=" + strUserId
                    + "\n" + "?fname=" + strUserFirstName
                    + "\n" + "?lname=" + strUserLastName
                    + "\n" + "?mobileno=" + strUserMobile
                    + "\n" + "?emailid=" + strUserEmail
                    + "\n" + "?referral_code=" + strUserSCode
                    + "\n" + "?designation=" + strDesignation
                    + "\n" + "?address=" + strAddress
            );

            // The callback runs asynchronously after the HTTP exchange. Both branches dismiss the
            // dialog that was shown at the start of this method.
            callApiMethod.enqueue(new Callback<ProfileResponse>() {
                @Override
                public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                    try {
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }

                        // A null body means Retrofit could not turn the response into a
                        // ProfileResponse, for example after an HTTP error status. In that case
                        // the error body is read and logged, and the message appears only when
                        // such a body exists.
                        final ProfileResponse getData = response.body();
                        if (getData == null) {
                            LogUtils.showLogTAG("--asyncLogin--null response--==Something Wrong=");
                            ResponseBody errorResponseBody = response.errorBody();
                            if (errorResponseBody != null) {
                                try {
                                    String getResponseError = errorResponseBody.string();
                                    LogUtils.showLogTAG("--asyncLogin---error- -/- " + getResponseError);
                                    SnackbarUtils.showSnackBar(edtAddress, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            LogUtils.showLogResponce("==**==Success==**==asyncLogin==> ", new Gson().toJson(response.body()));

                            if (getData != null) {
                                // Only the first response entry is looked at. An empty or missing
                                // list ends here without any message, with the dialog already
                                // closed.
                                if (getData.response != null && getData.response.size() > 0) {
                                    // With status true and profile data present, the profile goes
                                    // to SuccessLogin. Otherwise the entry's message is shown if
                                    // it passes the not-null check, and nothing is shown when it
                                    // does not.
                                    if (getData.response.get(0).status) {
                                        if (getData.response.get(0).profileData != null) {
                                            LogUtils.showLogTAG(TAG + "==fullname==" + getData.response.get(0).profileData.fname);
                                            LogUtils.showLogTAG(TAG + "==emailid==" + getData.response.get(0).profileData.lname);
                                            LogUtils.showLogTAG(TAG + "==mobile==" + getData.response.get(0).profileData.mobile);

                                            profileModel = getData.response.get(0).profileData;

                                            SuccessLogin(profileModel);
                                        } else {
                                            if (NotNullUtils.isValueNotNull(getData.response.get(0).message)) {
                                                SnackbarUtils.showSnackBarWithAction(edtAddress, getData.response.get(0).message);
                                            }
                                        }
                                    } else {
                                        if (NotNullUtils.isValueNotNull(getData.response.get(0).message)) {
                                            SnackbarUtils.showSnackBarWithAction(edtAddress, getData.response.get(0).message);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Network or conversion failure: closes the dialog and shows the generic error
                // without retrying.
                @Override
                public void onFailure(Call<ProfileResponse> call, Throwable t) {
                    LogUtils.showLog(TAG + "======onFailure========");

                    if (pDialog != null) {
                        pDialog.dismiss();
                    }
                    SnackbarUtils.showSnackBar(edtAddress, getString(R.string.strSomethingWentwrong));

                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            // Reached when building the parts throws, for example on a null body, so no request is
            // sent.
            e.printStackTrace();
            if (pDialog != null) {
                pDialog.dismiss();
            }
            SnackbarUtils.showSnackBar(edtAddress, getString(R.string.strSomethingWentwrong));
        }
    }

    /**
     * Marks the user as logged in, then copies each returned field that passes the not-null check
     * into shared preferences. A blank value leaves the stored value unchanged. For example, an
     * empty photo keeps the old profile picture value, which the next submit sends again.
     */
    void SuccessLogin(ProfileModel userData) {
        try {
            App.sharePrefrences.setPref(Constants.isLogin, Config.TRUE);
            if (NotNullUtils.isValueNotNull(userData.user_id)) {
                App.sharePrefrences.setPref(Constants.strUserId, userData.user_id);
            }
            if (NotNullUtils.isValueNotNull(userData.register_id)) {
                App.sharePrefrences.setPref(Constants.strUserRegisterId, userData.register_id);
            }
            if (NotNullUtils.isValueNotNull(userData.fname)) {
                App.sharePrefrences.setPref(Constants.strUserFirstName, userData.fname);
            }
            if (NotNullUtils.isValueNotNull(userData.lname)) {
                App.sharePrefrences.setPref(Constants.strUserLastName, userData.lname);
            }
            if (NotNullUtils.isValueNotNull(userData.emailid)) {
                App.sharePrefrences.setPref(Constants.strUserEmail, userData.emailid);
            }
            if (NotNullUtils.isValueNotNull(userData.address)) {
                App.sharePrefrences.setPref(Constants.strUserAddress, userData.address);
            }

            if (NotNullUtils.isValueNotNull(userData.mobile)) {
                App.sharePrefrences.setPref(Constants.strUserMobile, userData.mobile);
            }

            if (NotNullUtils.isValueNotNull(userData.utype)) {
                App.sharePrefrences.setPref(Constants.strUserUType, userData.utype);
            }

            if (NotNullUtils.isValueNotNull(userData.designation)) {
                App.sharePrefrences.setPref(Constants.strUserDesignation, userData.designation);
            }
            if (NotNullUtils.isValueNotNull(userData.photo)) {
                App.sharePrefrences.setPref(Constants.strUserProfilePic, userData.photo);
            }
            if (NotNullUtils.isValueNotNull(userData.kyc_f)) {
                App.sharePrefrences.setPref(Constants.strUserKycF, userData.kyc_f);
            }
            if (NotNullUtils.isValueNotNull(userData.kyc_b)) {
                App.sharePrefrences.setPref(Constants.strUserKycB, userData.kyc_b);
            }
            if (NotNullUtils.isValueNotNull(userData.scode)) {
                App.sharePrefrences.setPref(Constants.strUserSCode, userData.scode);
            }
            if (NotNullUtils.isValueNotNull(userData.employee_status)) {
                App.sharePrefrences.setPref(Constants.strUserEmployeeStatus, userData.employee_status);
            }
            if (NotNullUtils.isValueNotNull(userData.company_logo)) {
                App.sharePrefrences.setPref(Constants.strUserCompanyLogo, userData.company_logo);
            }
            // cor_status is turned into a string for the check and then stored as Config.TRUE or
            // Config.FALSE.
            if (NotNullUtils.isValueNotNull(String.valueOf(userData.cor_status))) {
                LogUtils.showLogTAG(TAG + "==1111111111111==");
                if (userData.cor_status) {
                    App.sharePrefrences.setPref(Constants.strUserCorStatus, Config.TRUE);
                } else {
                    App.sharePrefrences.setPref(Constants.strUserCorStatus, Config.FALSE);
                }
            } else {
                LogUtils.showLogTAG(TAG + "==0000000000000==");
            }

            // The dashboard opens only after all preference writes, so it reads the updated
            // values.
            Intent i = new Intent(ActProfile.this, ActDashboard.class);
            ActivityUtils.myStartActivity(ActProfile.this, i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when all three of permissions[0..2] are granted, so the array must hold at
     * least three entries. Otherwise it either shows a rationale dialog or asks directly, with the
     * request code that onRequestPermissionsResult matches.
     */
    private void requestStoragePermission() {
        try {
            if (ActivityCompat.checkSelfPermission(ActProfile.this, permissions[0]) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(ActProfile.this, permissions[1]) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(ActProfile.this, permissions[2]) != PackageManager.PERMISSION_GRANTED) {
                // A rationale is due when the user has denied a permission before without blocking
                // further requests. The dialog then explains the need before asking again.
                if (ActivityCompat.shouldShowRequestPermissionRationale(ActProfile.this, permissions[0])
                        ||
                        ActivityCompat.shouldShowRequestPermissionRationale(ActProfile.this, permissions[1])
                        ||
                        ActivityCompat.shouldShowRequestPermissionRationale(ActProfile.this, permissions[2])

                ) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(ActProfile.this);
                    builder.setTitle("Need Multiple Permissions");
                    builder.setMessage("This app needs Storage and Read Phone states permissions.");
                    builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            ActivityCompat.requestPermissions(ActProfile.this, permissions, PERMISSION_CALLBACK_CONSTANT);
                        }
                    });
                    // Cancelling only shows a toast; the storage state stays as it was, and the
                    // next picture tap runs this check again.
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            ToastUtils.showToastLong("You'll need to Grant some permission, or as you'll not able to use some app features.");
                        }
                    });
                    builder.show();
                } else {
                    // Without a rationale to show, the system dialog is requested directly.
                    ActivityCompat.requestPermissions(ActProfile.this, permissions, PERMISSION_CALLBACK_CONSTANT);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The permissions parameter here shadows the field of the same name. When all permissions are
     * granted, nothing further happens and the user must tap the upload control again. An
     * interrupted request comes back with empty arrays and counts as cancelled, so nothing happens
     * either. Every other outcome ends in the settings dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CALLBACK_CONSTANT && grantResults.length > 0) {
            // Ends true only if every entry is granted. For example, {GRANTED, DENIED, GRANTED}
            // sets it to true, then false at the second entry, and the loop breaks.
            boolean allgranted = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    allgranted = true;
                } else {
                    allgranted = false;
                    break;
                }
            }

            if (allgranted) {
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])
                    ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[1])
                    ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[2])
            ) {
                showSettingsDialog();
            } else {
                // Reached when no rationale is due, typically after a permanent denial, where
                // asking again would not show the system dialog, so the settings dialog is offered
                // instead.
                LogUtils.showLogTAG(TAG + "==Some of the Permission is Missing==");
                showSettingsDialog();
            }
        }

    }

    /**
     * Offers a way to the system settings page for this app. Cancel only shows a toast and leaves
     * permissions unchanged.
     */
    private void showSettingsDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(ActProfile.this);
            builder.setTitle("Need Permissions");
            builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
            builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    openSettings();
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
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

    /**
     * Opens this app's details page in system settings, built from a package URI of the form
     * package:<this app's package name>.
     */
    private void openSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            // Uses request code 101, which onActivityResult does not handle, so returning from
            // settings changes nothing until the user taps a picture again.
            startActivityForResult(intent, 101);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes through ActivityUtils instead of super.onBackPressed, so the default back handling
     * of the base class is skipped.
     */
    @Override
    public void onBackPressed() {
        try {
            ActivityUtils.myFinishActivity(ActProfile.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
