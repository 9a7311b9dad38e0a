/*
 * Binds the views of a lead-details layout to the fields of FragmentLeadInfo and routes taps on
 * some of them to its handler methods, following ButterKnife's Unbinder contract. The constructor
 * finds each view by resource id under the given root, stores it on the target, and for clickable
 * views installs a DebouncingOnClickListener that calls one target method. Each view that gets a
 * listener is also kept in a private field of this class so unbind can detach it later. unbind may
 * be called once after construction; it clears every target field and listener, and a second call
 * throws.
 */
package com.renladex.lead.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.utils.view.BoldTextView;
import com.utils.view.SemiBoldTextView;
import com.renladex.R;

public class FragmentLeadInfo_ViewBinding implements Unbinder {
  /**
   * Reference to the fragment being bound; it stays set until unbind, and null here is what marks
   * the bindings as already cleared.
   */
  private FragmentLeadInfo target;

  /**
   * These fields hold only the views that received click listeners, including the brochure cards
   * that have no field on the target, so unbind can remove every listener it added.
   */
  private View tvStatusView;
  private View ivCallView;
  private View rlAssignedToButtonView;
  private View tvChangeAssignToView;
  private View llExpCloseDateView;
  private View ivInfoView;
  private View cardViewPrimeBrochureView;
  private View cardViewSolutionsBrochureView;
  private View cardViewWebBrochureView;
  private View cardViewCRMBrochureView;
  private View cardViewMobileBrochureView;

  /**
   * source is the root of the inflated layout, and every id looked up below is required: if one is
   * absent, the lookup throws with the quoted description, so the layout must contain all of them.
   */
  public FragmentLeadInfo_ViewBinding(final FragmentLeadInfo target, View source) {
    this.target = target;

    // Reused for each clickable view so the same instance is cast into the target field,
    // remembered for unbind and given its listener.
    View view;
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.nsView = Utils.findRequiredViewAsType(source, R.id.nsView, "field 'nsView'", NestedScrollView.class);
    target.tvLeadCode = Utils.findRequiredViewAsType(source, R.id.tvLeadCode, "field 'tvLeadCode'", BoldTextView.class);
    // The view is found once and then type-checked by castView; the description names both the
    // field and the method so a lookup failure reports both uses of the id.
    view = Utils.findRequiredView(source, R.id.tvStatus, "field 'tvStatus' and method 'changeStatus'");
    target.tvStatus = Utils.castView(view, R.id.tvStatus, "field 'tvStatus'", BoldTextView.class);
    tvStatusView = view;
    // The debouncing listener drops a tap that arrives before the main thread has finished with
    // the previous one, so a quick double tap does not call changeStatus twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeStatus();
      }
    });
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", SemiBoldTextView.class);
    target.tvContactPerson = Utils.findRequiredViewAsType(source, R.id.tvContactPerson, "field 'tvContactPerson'", SemiBoldTextView.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvMobileNumber, "field 'tvMobileNumber'", SemiBoldTextView.class);
    // Same three steps as tvStatus: find, cast into the field, keep the view for unbind, then
    // forward taps to callClick.
    view = Utils.findRequiredView(source, R.id.ivCall, "field 'ivCall' and method 'callClick'");
    target.ivCall = Utils.castView(view, R.id.ivCall, "field 'ivCall'", ImageView.class);
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callClick();
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", SemiBoldTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", SemiBoldTextView.class);
    target.tvGenBy = Utils.findRequiredViewAsType(source, R.id.tvGenBy, "field 'tvGenBy'", SemiBoldTextView.class);
    target.tvApproxAmount = Utils.findRequiredViewAsType(source, R.id.tvApproxAmount, "field 'tvApproxAmount'", SemiBoldTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", SemiBoldTextView.class);
    target.tvCreatedOn = Utils.findRequiredViewAsType(source, R.id.tvCreatedOn, "field 'tvCreatedOn'", SemiBoldTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tvRemarks, "field 'tvRemarks'", SemiBoldTextView.class);
    target.rlAssignTo = Utils.findRequiredViewAsType(source, R.id.rlAssignTo, "field 'rlAssignTo'", RelativeLayout.class);
    // rlAssignedToButton and tvChangeAssignTo are separate views with separate handlers,
    // assignedToClick and changeAssignToClick; both must exist in the layout.
    view = Utils.findRequiredView(source, R.id.rlAssignedToButton, "field 'rlAssignedToButton' and method 'assignedToClick'");
    target.rlAssignedToButton = Utils.castView(view, R.id.rlAssignedToButton, "field 'rlAssignedToButton'", RelativeLayout.class);
    rlAssignedToButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.assignedToClick();
      }
    });
    target.tvAssignTo = Utils.findRequiredViewAsType(source, R.id.tvAssignTo, "field 'tvAssignTo'", SemiBoldTextView.class);
    view = Utils.findRequiredView(source, R.id.tvChangeAssignTo, "field 'tvChangeAssignTo' and method 'changeAssignToClick'");
    target.tvChangeAssignTo = Utils.castView(view, R.id.tvChangeAssignTo, "field 'tvChangeAssignTo'", BoldTextView.class);
    tvChangeAssignToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAssignToClick();
      }
    });
    // The whole row is the click target for expCloseDateClick, while ivExpCloseDate below is bound
    // only as a field and gets no listener of its own.
    view = Utils.findRequiredView(source, R.id.llExpCloseDate, "field 'llExpCloseDate' and method 'expCloseDateClick'");
    target.llExpCloseDate = Utils.castView(view, R.id.llExpCloseDate, "field 'llExpCloseDate'", LinearLayout.class);
    llExpCloseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expCloseDateClick();
      }
    });
    target.tvExpCloseDate = Utils.findRequiredViewAsType(source, R.id.tvExpCloseDate, "field 'tvExpCloseDate'", SemiBoldTextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tvSource, "field 'tvSource'", SemiBoldTextView.class);
    view = Utils.findRequiredView(source, R.id.ivInfo, "field 'ivInfo' and method 'infoClick'");
    target.ivInfo = Utils.castView(view, R.id.ivInfo, "field 'ivInfo'", ImageView.class);
    ivInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoClick();
      }
    });
    target.ivExpCloseDate = Utils.findRequiredViewAsType(source, R.id.ivExpCloseDate, "field 'ivExpCloseDate'", ImageView.class);
    // The brochure cards are click targets only, so nothing is assigned on the target; the local
    // field is the sole reference kept for clearing the listener in unbind.
    view = Utils.findRequiredView(source, R.id.cardViewPrimeBrochure, "method 'primeBrochureShare'");
    cardViewPrimeBrochureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.primeBrochureShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewSolutionsBrochure, "method 'solutionsBrochureShare'");
    cardViewSolutionsBrochureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.solutionsBrochureShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewWebBrochure, "method 'webBrochureShare'");
    cardViewWebBrochureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.webBrochureShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewCRMBrochure, "method 'crmBrochureShare'");
    cardViewCRMBrochureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.crmBrochureShare();
      }
    });
    // The id and the handler name differ here; the description string names the method, so a
    // missing id reports applicationBrochureShare.
    view = Utils.findRequiredView(source, R.id.cardViewMobileBrochure, "method 'applicationBrochureShare'");
    cardViewMobileBrochureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applicationBrochureShare();
      }
    });
  }

  @Override
  public void unbind() {
    // The reference is read into a local and this.target nulled before any clearing, so a repeated
    // call hits the check and throws instead of running the clearing again.
    FragmentLeadInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields releases its hold on the view hierarchy; after unbind,
    // any code in the fragment that reads these fields sees null.
    target.llNoData = null;
    target.nsView = null;
    target.tvLeadCode = null;
    target.tvStatus = null;
    target.tvCompanyName = null;
    target.tvContactPerson = null;
    target.tvMobileNumber = null;
    target.ivCall = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.tvGenBy = null;
    target.tvApproxAmount = null;
    target.tvAmount = null;
    target.tvCreatedOn = null;
    target.recyclerView = null;
    target.tvRemarks = null;
    target.rlAssignTo = null;
    target.rlAssignedToButton = null;
    target.tvAssignTo = null;
    target.tvChangeAssignTo = null;
    target.llExpCloseDate = null;
    target.tvExpCloseDate = null;
    target.tvSource = null;
    target.ivInfo = null;
    target.ivExpCloseDate = null;

    // Each listener is an anonymous class that captures target, so removing it breaks the path
    // from a surviving view back to the fragment; the listener is removed before the field is
    // nulled because this field is the only handle on the view here.
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    rlAssignedToButtonView.setOnClickListener(null);
    rlAssignedToButtonView = null;
    tvChangeAssignToView.setOnClickListener(null);
    tvChangeAssignToView = null;
    llExpCloseDateView.setOnClickListener(null);
    llExpCloseDateView = null;
    ivInfoView.setOnClickListener(null);
    ivInfoView = null;
    // The brochure cards have no target field, so clearing their listeners here is the only
    // cleanup they receive.
    cardViewPrimeBrochureView.setOnClickListener(null);
    cardViewPrimeBrochureView = null;
    cardViewSolutionsBrochureView.setOnClickListener(null);
    cardViewSolutionsBrochureView = null;
    cardViewWebBrochureView.setOnClickListener(null);
    cardViewWebBrochureView = null;
    cardViewCRMBrochureView.setOnClickListener(null);
    cardViewCRMBrochureView = null;
    cardViewMobileBrochureView.setOnClickListener(null);
    cardViewMobileBrochureView = null;
  }
}
