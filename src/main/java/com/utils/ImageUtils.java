/*
 * Bitmap helpers: one scales an image to a maximum side length, the other writes a bitmap as a
 * JPEG into the profile picture folder.
 */
package com.utils;

import android.graphics.Bitmap;

import com.config.Config;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Scales the bitmap so that its longer side is maxSize, keeping the aspect ratio.
     */
    public static Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        // Example: 4000x3000 with maxSize 1000 gives a ratio of 1.33, so 1000x750. A portrait or
        // square image takes the else branch, so 3000x4000 becomes 750x1000. A smaller image is
        // scaled up in the same way.
        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Same file as ActProfile.saveBitmapToSDCard: JPEG at quality 80 in
     * Config.SD_CARD_PATH_WITH_FOLDER/Config.PROFILE_PIC_FOLDER_NAME/<name>.jpeg. The folder is made
     * by FolderUtils.createAppFolder, which every caller runs first.
     */
    public static void saveBitmapToSDCard(Bitmap bitmap, String strPicName) {
        FileOutputStream outStream = null;
        String FilePath = Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PROFILE_PIC_FOLDER_NAME;
        LogUtils.showLogTAG("==create dir==File Path==" + FilePath);
        try {
            // A picture with the same name is overwritten. Errors are only printed, so the caller
            // cannot tell when the file was not written.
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
}
