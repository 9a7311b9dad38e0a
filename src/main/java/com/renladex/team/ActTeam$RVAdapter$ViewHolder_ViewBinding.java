/*
 * Links the fields of a team-list row holder to the views of that row, as ButterKnife's generated
 * binding for ActTeam.RVAdapter.ViewHolder. The constructor looks up each id below the row's root
 * view and stores the typed view in the holder. unbind later sets each of those fields back to
 * null. The two calls must come in that order, and unbind may run only once per binding object.
 */
package com.renladex.team;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.utils.expandable_layout.ExpandableLayout;
import com.utils.view.BoldTextView;
import com.utils.view.RegTextView;
import com.utils.view.SemiBoldTextView;
import com.renladex.R;

public class ActTeam$RVAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It stays set from construction until unbind, which nulls it and so marks
   * this binding as cleared.
   */
  private ActTeam.RVAdapter.ViewHolder target;

  /**
   * Each lookup searches below source for the id and casts the view to the given class. A missing
   * view or a wrong type makes ButterKnife throw, and the quoted text names the field in that
   * error, so a row layout without one of these ids fails as soon as its holder is bound.
   */
  public ActTeam$RVAdapter$ViewHolder_ViewBinding(ActTeam.RVAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.llTotalLead = Utils.findRequiredViewAsType(source, R.id.llTotalLead, "field 'llTotalLead'", RelativeLayout.class);
    target.llTotalMembers = Utils.findRequiredViewAsType(source, R.id.llTotalMembers, "field 'llTotalMembers'", RelativeLayout.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandableLayout, "field 'expandableLayout'", ExpandableLayout.class);
    target.tvFirstLetter = Utils.findRequiredViewAsType(source, R.id.tvFirstLetter, "field 'tvFirstLetter'", BoldTextView.class);
    target.tvContactPerson = Utils.findRequiredViewAsType(source, R.id.tvContactPerson, "field 'tvContactPerson'", SemiBoldTextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", RegTextView.class);
    target.tvSponsorCode = Utils.findRequiredViewAsType(source, R.id.tvSponsorCode, "field 'tvSponsorCode'", BoldTextView.class);
    target.tvTotalMembers = Utils.findRequiredViewAsType(source, R.id.tvTotalMembers, "field 'tvTotalMembers'", BoldTextView.class);
    target.tvTotalLead = Utils.findRequiredViewAsType(source, R.id.tvTotalLead, "field 'tvTotalLead'", BoldTextView.class);
    target.tvDoneLead = Utils.findRequiredViewAsType(source, R.id.tvDoneLead, "field 'tvDoneLead'", BoldTextView.class);
    target.tvCasualLead = Utils.findRequiredViewAsType(source, R.id.tvCasualLead, "field 'tvCasualLead'", BoldTextView.class);
    target.tvSeriousLead = Utils.findRequiredViewAsType(source, R.id.tvSeriousLead, "field 'tvSeriousLead'", BoldTextView.class);
    target.tvVerySeriousLead = Utils.findRequiredViewAsType(source, R.id.tvVerySeriousLead, "field 'tvVerySeriousLead'", BoldTextView.class);
    target.tvClosedLead = Utils.findRequiredViewAsType(source, R.id.tvClosedLead, "field 'tvClosedLead'", BoldTextView.class);
    target.rlCall = Utils.findRequiredViewAsType(source, R.id.rlCall, "field 'rlCall'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActTeam.RVAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so releasing the same holder twice
    // fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the row's views be collected even while the holder object
    // itself is still referenced.
    target.rlMain = null;
    target.llTotalLead = null;
    target.llTotalMembers = null;
    target.expandableLayout = null;
    target.tvFirstLetter = null;
    target.tvContactPerson = null;
    target.tvMobile = null;
    target.tvSponsorCode = null;
    target.tvTotalMembers = null;
    target.tvTotalLead = null;
    target.tvDoneLead = null;
    target.tvCasualLead = null;
    target.tvSeriousLead = null;
    target.tvVerySeriousLead = null;
    target.tvClosedLead = null;
    target.rlCall = null;
  }
}
