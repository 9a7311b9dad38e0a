// Stand-in for the Android image cropper library: the image is picked through the system's picker
// (ACTION_GET_CONTENT, image/*) and the crop box is the whole image, so the picked Uri is the result.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    private CropImage() {
    }

    /** The app passes null; the stand-in always lets the user pick the image, so the Uri is not used. */
    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder();
    }

    public static ActivityResult getActivityResult(Intent data) {
        // A null Intent gives a result whose Uri is null, whereas the library returns no result at
        // all.
        return new ActivityResult(data == null ? null : data.getData());
    }

    public static final class ActivityBuilder {
        private ActivityBuilder() {
        }

        // There is no crop screen to style, so these settings change nothing.
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public ActivityBuilder setBackgroundColor(int color) {
            return this;
        }

        public ActivityBuilder setActivityMenuIconColor(int color) {
            return this;
        }

        public ActivityBuilder setCropMenuCropButtonIcon(int drawableRes) {
            return this;
        }

        public ActivityBuilder setActivityTitle(CharSequence title) {
            return this;
        }

        /**
         * Opens the system's image picker; its result comes back to the activity under
         * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
         */
        public void start(Activity activity) {
            // Unlike the library, no camera choice and no crop screen follow the pick.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        /** The picked image: the crop box is the whole image. */
        public Uri getUri() {
            return uri;
        }
    }
}
