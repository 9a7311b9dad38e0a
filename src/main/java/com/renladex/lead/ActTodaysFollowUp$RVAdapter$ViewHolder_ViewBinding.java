/*
 * Fills the nine view fields of one follow-up row holder from that row's view, and clears them
 * again on unbind. No click handler is bound here; the adapter sets the row click each time a row
 * is bound.
 */
package com.renladex.lead;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.utils.view.BoldTextView;
import com.utils.view.RegTextView;
import com.utils.view.SemiBoldTextView;
import com.renladex.R;

public class ActTodaysFollowUp$RVAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActTodaysFollowUp.RVAdapter.ViewHolder target;

  /**
   * source is the row's own view, so an id such as rlMain resolves inside this row and not in the
   * screen layout that also uses that id.
   */
  public ActTodaysFollowUp$RVAdapter$ViewHolder_ViewBinding(ActTodaysFollowUp.RVAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, so no holder can be built
    // from a row layout that lacks any of these ids.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.tvFirstLetter = Utils.findRequiredViewAsType(source, R.id.tvFirstLetter, "field 'tvFirstLetter'", BoldTextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", SemiBoldTextView.class);
    target.tvSrNo = Utils.findRequiredViewAsType(source, R.id.tvSrNo, "field 'tvSrNo'", BoldTextView.class);
    target.tvContactPerson = Utils.findRequiredViewAsType(source, R.id.tvContactPerson, "field 'tvContactPerson'", RegTextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", RegTextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tvRemarks, "field 'tvRemarks'", RegTextView.class);
    target.tvAssignTo = Utils.findRequiredViewAsType(source, R.id.tvAssignTo, "field 'tvAssignTo'", SemiBoldTextView.class);
    target.tvTimeForContact = Utils.findRequiredViewAsType(source, R.id.tvTimeForContact, "field 'tvTimeForContact'", SemiBoldTextView.class);
  }

  @Override
  public void unbind() {
    ActTodaysFollowUp.RVAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMain = null;
    target.tvFirstLetter = null;
    target.tvCompany = null;
    target.tvSrNo = null;
    target.tvContactPerson = null;
    target.tvMobile = null;
    target.tvRemarks = null;
    target.tvAssignTo = null;
    target.tvTimeForContact = null;
  }
}
