/*
 * Binds the profile layout to ActProfile. It fills fourteen view fields on the activity (the
 * avatar, name text, designation, address and the front and back KYC image areas) and routes six
 * click targets to handler methods. The steps follow the same order as the edit-profile binding
 * but leave out the first name, last name, email, mobile and commission inputs. The name is bound
 * as a text view rather than an input. unbind nulls all fourteen fields, removes the six listeners
 * and throws if called again.
 */
package com.renladex.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.utils.view.BoldTextView;
import com.utils.view.SemiBoldEditText;
import com.renladex.R;

public class ActProfile_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind treats null as already cleared.
   */
  private ActProfile target;

  private View view937;

  private View view939;

  private View view941;

  private View view943;

  private View view945;

  private View view947;

  /**
   * The decor view is searched immediately, so the content view must be set before this runs.
   */
  public ActProfile_ViewBinding(ActProfile target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActProfile_ViewBinding(final ActProfile target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // the view is not of the given class.
    target.rlBigRound = Utils.findRequiredViewAsType(source, R.id.rlBigRound, "field 'rlBigRound'", RelativeLayout.class);
    target.rlSmallRound = Utils.findRequiredViewAsType(source, R.id.rlSmallRound, "field 'rlSmallRound'", RelativeLayout.class);
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.ivUserImage, "field 'ivUserImage'", SimpleDraweeView.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tvFullName, "field 'tvFullName'", BoldTextView.class);
    target.edtDesignation = Utils.findRequiredViewAsType(source, R.id.edtDesignation, "field 'edtDesignation'", SemiBoldEditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", SemiBoldEditText.class);
    // Found once and cast to BoldTextView, so the same view serves both as the activity field and
    // as the click target.
    view = Utils.findRequiredView(source, R.id.tvUploadFrontAdharPic, "field 'tvUploadFrontAdharPic' and method 'uploadUserKYC_FClick'");
    target.tvUploadFrontAdharPic = Utils.castView(view, R.id.tvUploadFrontAdharPic, "field 'tvUploadFrontAdharPic'", BoldTextView.class);
    view937 = view;
    // The debouncing listener ignores a tap that lands before the previous tap's re-enable runs on
    // the main thread, across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.uploadUserKYC_FClick();
      }
    });
    target.rlFrontAdharPic = Utils.findRequiredViewAsType(source, R.id.rlFrontAdharPic, "field 'rlFrontAdharPic'", RelativeLayout.class);
    target.ivFrontAdharPic = Utils.findRequiredViewAsType(source, R.id.ivFrontAdharPic, "field 'ivFrontAdharPic'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.ivRemoveFrontAdharPic, "field 'ivRemoveFrontAdharPic' and method 'removeKYC_FPicClick'");
    target.ivRemoveFrontAdharPic = Utils.castView(view, R.id.ivRemoveFrontAdharPic, "field 'ivRemoveFrontAdharPic'", ImageView.class);
    view939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.removeKYC_FPicClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUploadBackAdharPic, "field 'tvUploadBackAdharPic' and method 'uploadUserKYC_BClick'");
    target.tvUploadBackAdharPic = Utils.castView(view, R.id.tvUploadBackAdharPic, "field 'tvUploadBackAdharPic'", BoldTextView.class);
    view941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.uploadUserKYC_BClick();
      }
    });
    target.rlBackAdharPic = Utils.findRequiredViewAsType(source, R.id.rlBackAdharPic, "field 'rlBackAdharPic'", RelativeLayout.class);
    target.ivBackAdharPic = Utils.findRequiredViewAsType(source, R.id.ivBackAdharPic, "field 'ivBackAdharPic'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.ivRemoveBackAdharPic, "field 'ivRemoveBackAdharPic' and method 'removeKYC_BPicClick'");
    target.ivRemoveBackAdharPic = Utils.castView(view, R.id.ivRemoveBackAdharPic, "field 'ivRemoveBackAdharPic'", ImageView.class);
    view943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.removeKYC_BPicClick();
      }
    });
    // Submit and the picture container get listeners only and are never assigned to activity
    // fields.
    view = Utils.findRequiredView(source, R.id.rlSubmit, "method 'submitClick'");
    view945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlUserPic, "method 'uploadUserPicClick'");
    view947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.uploadUserPicClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local because the field is nulled next but is still needed to clear the activity's
    // fields.
    ActProfile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBigRound = null;
    target.rlSmallRound = null;
    target.ivUserImage = null;
    target.tvFullName = null;
    target.edtDesignation = null;
    target.edtAddress = null;
    target.tvUploadFrontAdharPic = null;
    target.rlFrontAdharPic = null;
    target.ivFrontAdharPic = null;
    target.ivRemoveFrontAdharPic = null;
    target.tvUploadBackAdharPic = null;
    target.rlBackAdharPic = null;
    target.ivBackAdharPic = null;
    target.ivRemoveBackAdharPic = null;

    // Listeners hold the captured activity, so detaching them releases that reference from each
    // view.
    view937.setOnClickListener(null);
    view937 = null;
    view939.setOnClickListener(null);
    view939 = null;
    view941.setOnClickListener(null);
    view941 = null;
    view943.setOnClickListener(null);
    view943 = null;
    view945.setOnClickListener(null);
    view945 = null;
    view947.setOnClickListener(null);
    view947 = null;
  }
}
