/*
 * Attaches a selected-service chip holder to the views of its row. The constructor finds each view
 * by id inside source and stores it on the holder, and unbind drops those references again. unbind
 * may run only once: it clears target first, so a second call throws.
 */
package com.renladex.lead;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.utils.view.SemiBoldTextView;
import com.renladex.R;

public class ActEditLead$RVAdapter_SelectedServices$VersionViewHolder_ViewBinding implements Unbinder {
  private ActEditLead.RVAdapter_SelectedServices.VersionViewHolder target;

  public ActEditLead$RVAdapter_SelectedServices$VersionViewHolder_ViewBinding(
      ActEditLead.RVAdapter_SelectedServices.VersionViewHolder target, View source) {
    this.target = target;

    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SemiBoldTextView.class);
  }

  @Override
  public void unbind() {
    ActEditLead.RVAdapter_SelectedServices.VersionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.tvName = null;
  }
}
