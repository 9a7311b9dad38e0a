/*
 * Shows the signed-in user's sponsor card and lets the user save it as a JPEG or share it.
 * initialisation fills the name, mobile, designation, sponsor code and profile picture from shared
 * preferences. Download and share both build the same file path from the stored first and last
 * name. If that file already exists, download opens it in an image viewer and share sends it
 * through a chooser. Otherwise the llMain layout is drawn into a bitmap, written to that path,
 * handed to the media scanner and opened about one second later. The file name is rebuilt in four
 * methods, so all four must stay identical.
 */
package com.renladex.sponsor_card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.config.Config;
import com.config.WebConfig;
import com.sellebex.Constants;
import com.facebook.drawee.view.SimpleDraweeView;
import com.utils.FrescoImageUtils;
import com.utils.LogUtils;
import com.utils.ToastUtils;
import com.utils.view.BoldTextView;
import com.utils.view.SemiBoldTextView;
import com.renladex.App;
import com.renladex.R;
import com.renladex.base.ActBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ActSponsorCard extends ActBase {

    String TAG = "==ActSponsorCard==";

    /**
     * Root of the card layout; it is the view that saveBitMap draws into the saved image.
     */
    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.ivUserImage)
   SimpleDraweeView ivUserImage;

    @BindView(R.id.tvFullName)
    BoldTextView tvFullName;

    @BindView(R.id.tvDesignation)
    SemiBoldTextView tvDesignation;
    @BindView(R.id.tvMobile)
    SemiBoldTextView tvMobile;
    @BindView(R.id.tvSponsorCode)
    SemiBoldTextView tvSponsorCode;


    @Override
    public void classBody() {
    }

    //*****************************************************
    //                    LIFE-CYCLE
    //*****************************************************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate is inside the try, so any exception from it or from the binding is
        // printed and swallowed, and the screen may be left without bound views.
        try {
            super.onCreate(savedInstanceState);
            // The card layout must be inflated into llContainerSub before ButterKnife.bind,
            // because binding searches the window for required ids and fails on any that are not
            // there yet.
            ViewGroup.inflate(this, R.layout.act_sponsor_card, llContainerSub);
            ButterKnife.bind(this);
            LogUtils.showLogTAG(TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            // Runs on every return to the foreground, so the selected menu id is set back to the
            // sponsor card after another screen has changed it.
            App.sharePrefrences.setPref(Constants.strMenuSelectedId, Config.SPONSOR_CARD);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getIntentData() {

    }

    @Override
    public void setApiData() {

    }

    @Override
    public void initialisation() {
        try {
            setBaseTitleText(getString(R.string.sponsor_card));
            tvFullName.setText(App.sharePrefrences.getStringPref(Constants.strUserFirstName) + " " + App.sharePrefrences.getStringPref(Constants.strUserLastName));
            tvMobile.setText(App.sharePrefrences.getStringPref(Constants.strUserMobile));
            tvDesignation.setText(App.sharePrefrences.getStringPref(Constants.strUserDesignation));
            tvSponsorCode.setText(App.sharePrefrences.getStringPref(Constants.strUserSCode));
            // The image URL is WebConfig.IMG_URL followed by the stored picture path, with nothing
            // between the two.
            FrescoImageUtils.setFrescoImageToImageView(ivUserImage, WebConfig.IMG_URL + App.sharePrefrences.getStringPref(Constants.strUserProfilePic), 100, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setClickEvents() {

    }

    @OnClick(R.id.ivShare)
    void shareSponsorCardClick() {
    }

    @OnClick(R.id.rlDownload)
    void downloadSponsorCardClick() {

        try {
            String sdCardPath = Config.SD_CARD_PATH_WITH_FOLDER;
            // For first name Ann and last name Lee, the path ends in Ann_Lee_SponsorCard.jpg.
            String fileName = App.sharePrefrences.getStringPref(Constants.strUserFirstName) + "_" + App.sharePrefrences.getStringPref(Constants.strUserLastName) + "_SponsorCard.jpg";
            File imageFileName = new File(sdCardPath + File.separator + fileName);
            // A file that already exists is opened as it is, so details changed after the first
            // save are not shown until that file is removed.
            if (imageFileName.exists()) {

                openImageIntent();

            } else {
                // saveBitMap shows its own toasts and schedules the viewer, so a null result is
                // only logged here.
                if (saveBitMap(this, llMain) != null) {
                    Log.i("TAG", "Drawing saved to the gallery!");
                } else {
                    Log.i("TAG", "Oops! Image could not be saved.");
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rlShare)
    void shareImage() {
        String sdCardPath = Config.SD_CARD_PATH_WITH_FOLDER;
        String fileName = App.sharePrefrences.getStringPref(Constants.strUserFirstName) + "_" + App.sharePrefrences.getStringPref(Constants.strUserLastName) + "_SponsorCard.jpg";
        File imageFileName = new File(sdCardPath + File.separator + fileName);
        if (imageFileName.exists()) {

            // From API 24 the file is offered as a content URI. The authority is the package name
            // plus ".provider", the same one openImageIntent uses.
            Uri photoURI = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", imageFileName);

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpeg");
            share.putExtra(Intent.EXTRA_STREAM, photoURI);
            startActivity(Intent.createChooser(share, "Share Image"));

        } else {
            // With no saved file, share only saves the card and opens it in the viewer, so the
            // user must tap share again to send it.
            if (saveBitMap(this, llMain) != null) {
                Log.i("TAG", "Drawing saved to the gallery!");
            } else {
                Log.i("TAG", "Oops! Image could not be saved.");
            }
        }

    }

    private File saveBitMap(Context context, View drawView) {
        // The folder is not created here. If it is missing, createNewFile throws IOException and
        // the catch below handles it.
        File pictureFileDir = new File(Config.SD_CARD_PATH_WITH_FOLDER);

        String fileName = App.sharePrefrences.getStringPref(Constants.strUserFirstName) + "_" + App.sharePrefrences.getStringPref(Constants.strUserLastName) + "_SponsorCard.jpg";
        File fileUri = new File(pictureFileDir, fileName);

        // Bitmap.createBitmap throws IllegalArgumentException for a view with zero width or
        // height. The IOException catch below does not cover it, so the exception reaches the
        // caller.
        Bitmap returnedBitmap = getBitmapFromView(drawView);
        try {
            fileUri.createNewFile();
            FileOutputStream fos = new FileOutputStream(fileUri);
            // 100 is the highest JPEG quality.
            returnedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            ToastUtils.showToastShort("Downloading Image..");
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("TAG", "There was an issue saving the image.");
            // No card was saved: a partly written file is removed, and nothing is scanned or opened.
            fileUri.delete();
            ToastUtils.showToastShort(getString(R.string.strSomethingWentwrong));
            return null;
        }
        // The scan makes the new file visible to gallery apps. Its completion listener is empty,
        // so nothing waits for it.
        scanGallery(context, fileUri.getAbsolutePath());
        ToastUtils.showToastShort("Image downloaded!");
        // The Handler is tied to the looper of the thread that handled the click, here the main
        // thread, so the viewer starts about 1000 ms later on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                openImageIntent();
            }
        }, 1000);

        return fileUri;
    }

    void openImageIntent() {
        String sdCardPath = Config.SD_CARD_PATH_WITH_FOLDER;
        String fileName = App.sharePrefrences.getStringPref(Constants.strUserFirstName) + "_" + App.sharePrefrences.getStringPref(Constants.strUserLastName) + "_SponsorCard.jpg";
        File imageFileName = new File(sdCardPath + File.separator + fileName);
        startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFileName) : Uri.fromFile(imageFileName), "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }


    private Bitmap getBitmapFromView(View view) {
        // The bitmap uses the view's size as laid out at the moment of the call, with 4 bytes per
        // pixel.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        // The background is painted first, or white if there is none, so transparent areas do not
        // turn black in the JPEG, which has no alpha channel.
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return returnedBitmap;
    }

    private void scanGallery(Context cntx, String path) {
        try {
            MediaScannerConnection.scanFile(cntx, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //*******************************************************
    //                   LIFE CYCLE
    //*******************************************************
    @Override
    public void onBackPressed() {
        try {
            // Back shows the shared exit dialog instead of finishing only this screen.
            showExitDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
