/*
 * Binds the selected-service row views to their holder and releases them again. The constructor
 * looks up llMain and tvName by id in the row view and stores them on the holder, and unbind nulls
 * them.
 */
package com.renladex.lead;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.utils.view.SemiBoldTextView;
import com.renladex.R;

public class ActAddLead$RVAdapter_SelectedServices$VersionViewHolder_ViewBinding implements Unbinder {
  private ActAddLead.RVAdapter_SelectedServices.VersionViewHolder target;

  public ActAddLead$RVAdapter_SelectedServices$VersionViewHolder_ViewBinding(ActAddLead.RVAdapter_SelectedServices.VersionViewHolder target,
      View source) {
    this.target = target;

    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SemiBoldTextView.class);
  }

  @Override
  public void unbind() {
    ActAddLead.RVAdapter_SelectedServices.VersionViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding object can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.tvName = null;
  }
}
