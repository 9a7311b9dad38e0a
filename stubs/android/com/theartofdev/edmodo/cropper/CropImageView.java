// Stand-in for the Android image cropper library: only the guideline setting the app passes.
package com.theartofdev.edmodo.cropper;

/**
 * A plain class here, whereas the library's is a FrameLayout view.
 */
public class CropImageView {
    public enum Guidelines { OFF, ON_TOUCH, ON }
}
