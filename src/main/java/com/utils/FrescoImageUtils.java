/*
 * Loads images into Fresco SimpleDraweeView widgets. The URL-based methods build a high-priority
 * ImageRequest whose lowest permitted level is FULL_FETCH, so it may go to the network. They wrap
 * it in a controller that reuses the view's old controller and autoplays animations, then install
 * that controller on the view. The variants add a resize hint, cache eviction before loading, or a
 * blur postprocessor; the last method loads an app drawable through a res URI instead. Fresco must
 * be initialised before any call, and exceptions are printed rather than thrown.
 */
package com.utils;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.postprocessors.BlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class FrescoImageUtils {

    /**
     * Passing the view's current controller through setOldController lets Fresco reuse it instead
     * of allocating a new one, which matters when the same view is rebound repeatedly, as in
     * lists.
     */
    public static void setFrescoImageToImageView(SimpleDraweeView simpleDraweeView, String imageUrl, int reqWidth, int reqHeight) {
        try {

            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(imageUrl))
                    .setRequestPriority(Priority.HIGH)
                    .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                    .build();

            AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setOldController(simpleDraweeView.getController())
                    .setAutoPlayAnimations(true)
                    .build();

            simpleDraweeView.setController(draweeController);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * ResizeOptions asks the pipeline to decode the image down towards reqWidth by reqHeight,
     * cutting memory use for large sources. Eviction below runs on the same parsed URI as the
     * request, so the two keys match.
     */
    public static void setFrescoImageToImageView_WithCatchClear(SimpleDraweeView simpleDraweeView, String imageUrl, int reqWidth, int reqHeight) {
        try {
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(imageUrl))
                    .setRequestPriority(Priority.HIGH)
                    .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                    .setResizeOptions(new ResizeOptions(reqWidth, reqHeight))
                    .build();

            AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setOldController(simpleDraweeView.getController())
                    .setAutoPlayAnimations(true)
                    .build();


            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            // Eviction must happen before setController starts the fetch, or the old image could
            // be served from a cache. Both the memory and the disk cache are cleared, so the image
            // is fetched anew.
            imagePipeline.evictFromCache(Uri.parse(imageUrl));

            simpleDraweeView.setController(draweeController);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * BLUR is passed to BlurPostProcessor as the blur radius, together with the context it needs.
     * The postprocessor runs on the decoded image after the resize, so a smaller requested size
     * means fewer pixels to blur.
     */
    public static void setFrescoImageToImageViewBLUR(Context context, SimpleDraweeView simpleDraweeView, String imageUrl, int reqWidth, int reqHeight, int BLUR) {
        try {
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(imageUrl))
                    .setRequestPriority(Priority.HIGH)
                    .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                    .setResizeOptions(new ResizeOptions(reqWidth, reqHeight))
                    .setPostprocessor(new BlurPostProcessor(BLUR, context))
                    .build();

            AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setOldController(simpleDraweeView.getController())
                    .setAutoPlayAnimations(true)
                    .build();

            // The cast holds because Fresco.newDraweeControllerBuilder returns a pipeline builder
            // whose build produces a PipelineDraweeController.
            simpleDraweeView.setController((PipelineDraweeController) draweeController);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a URI with the res scheme and the numeric resource id as its path, which Fresco reads
     * as a local app resource. setImageURI creates its own controller, so the priority, resize and
     * postprocessor options of the other methods are not applied here.
     */
    public static void setFrescoDrawbleImageToImageView(SimpleDraweeView simpleDraweeView, int drawableId, int reqWidth, int reqHeight) {
        try {
            Uri uri = new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(drawableId))
                    .build();
            simpleDraweeView.setImageURI(uri);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
