/*
 * Binds the edit-profile layout to ActEditProfile. It assigns twenty view fields on the activity
 * and routes six click targets to handler methods. The fields cover the name, email, mobile,
 * designation, address and two commission inputs, plus the front and back KYC image areas. Four of
 * the clickable views are also stored as activity fields, so a single lookup serves both the field
 * and its listener. unbind nulls every assigned activity field, detaches all six listeners and may
 * be called only once.
 */
package com.renladex.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.utils.view.BoldTextView;
import com.utils.view.SemiBoldEditText;
import com.renladex.R;

public class ActEditProfile_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
   */
  private ActEditProfile target;

  private View view943;

  private View view945;

  private View view947;

  private View view949;

  private View view951;

  private View view953;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or the
   * first required lookup throws.
   */
  public ActEditProfile_ViewBinding(ActEditProfile target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActEditProfile_ViewBinding(final ActEditProfile target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts. A missing id, or a view of another class under
    // that id, throws IllegalStateException with the quoted field description, so each layout view
    // must match the declared class here.
    target.rlBigRound = Utils.findRequiredViewAsType(source, R.id.rlBigRound, "field 'rlBigRound'", RelativeLayout.class);
    target.rlSmallRound = Utils.findRequiredViewAsType(source, R.id.rlSmallRound, "field 'rlSmallRound'", RelativeLayout.class);
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.ivUserImage, "field 'ivUserImage'", SimpleDraweeView.class);
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edtFirstName, "field 'edtFirstName'", SemiBoldEditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", SemiBoldEditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", SemiBoldEditText.class);
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", SemiBoldEditText.class);
    target.edtDesignation = Utils.findRequiredViewAsType(source, R.id.edtDesignation, "field 'edtDesignation'", SemiBoldEditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", SemiBoldEditText.class);
    // The commission container and its two inputs are required like every other field, so every
    // layout used with this binding must include them.
    target.llCorporateCommission = Utils.findRequiredViewAsType(source, R.id.llCorporateCommission, "field 'llCorporateCommission'", LinearLayout.class);
    target.edtTLCommission = Utils.findRequiredViewAsType(source, R.id.edtTLCommission, "field 'edtTLCommission'", SemiBoldEditText.class);
    target.edtTMCommission = Utils.findRequiredViewAsType(source, R.id.edtTMCommission, "field 'edtTMCommission'", SemiBoldEditText.class);
    // For views that are both a field and a click target, the view is found once without a type.
    // castView then checks it against BoldTextView before any listener is attached, so a type
    // mismatch fails before this view gets a listener.
    view = Utils.findRequiredView(source, R.id.tvUploadFrontAdharPic, "field 'tvUploadFrontAdharPic' and method 'uploadUserKYC_FClick'");
    target.tvUploadFrontAdharPic = Utils.castView(view, R.id.tvUploadFrontAdharPic, "field 'tvUploadFrontAdharPic'", BoldTextView.class);
    // The same view is also kept in a private field so unbind can still detach its listener after
    // the activity field has been nulled.
    view943 = view;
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
    view945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.removeKYC_FPicClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUploadBackAdharPic, "field 'tvUploadBackAdharPic' and method 'uploadUserKYC_BClick'");
    target.tvUploadBackAdharPic = Utils.castView(view, R.id.tvUploadBackAdharPic, "field 'tvUploadBackAdharPic'", BoldTextView.class);
    view947 = view;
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
    view949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.removeKYC_BPicClick();
      }
    });
    // Submit and the user picture container are click-only. No activity field receives them, so
    // only the private fields here reference them.
    view = Utils.findRequiredView(source, R.id.rlSubmit, "method 'submitClick'");
    view951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlUserPic, "method 'uploadUserPicClick'");
    view953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.uploadUserPicClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first because the field is cleared next, while the local is still needed
    // to null the activity's view fields.
    ActEditProfile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to the layout. Code in ActEditProfile that
    // reads these fields after unbind sees null.
    target.rlBigRound = null;
    target.rlSmallRound = null;
    target.ivUserImage = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.edtEmail = null;
    target.edtMobileNumber = null;
    target.edtDesignation = null;
    target.edtAddress = null;
    target.llCorporateCommission = null;
    target.edtTLCommission = null;
    target.edtTMCommission = null;
    target.tvUploadFrontAdharPic = null;
    target.rlFrontAdharPic = null;
    target.ivFrontAdharPic = null;
    target.ivRemoveFrontAdharPic = null;
    target.tvUploadBackAdharPic = null;
    target.rlBackAdharPic = null;
    target.ivBackAdharPic = null;
    target.ivRemoveBackAdharPic = null;

    // Each listener captured the activity, so clearing them cuts the link from the views back to
    // it.
    view943.setOnClickListener(null);
    view943 = null;
    view945.setOnClickListener(null);
    view945 = null;
    view947.setOnClickListener(null);
    view947 = null;
    view949.setOnClickListener(null);
    view949 = null;
    view951.setOnClickListener(null);
    view951 = null;
    view953.setOnClickListener(null);
    view953 = null;
  }
}
