/*
 * Attaches a source-sheet row holder to the row layout and name found by id inside source; unbind
 * drops both and may run only once.
 */
package com.renladex.lead;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.utils.view.SemiBoldTextView;
import com.renladex.R;

public class ActEditLead$RVAdapter_Source$VersionViewHolder_ViewBinding implements Unbinder {
  private ActEditLead.RVAdapter_Source.VersionViewHolder target;

  public ActEditLead$RVAdapter_Source$VersionViewHolder_ViewBinding(
      ActEditLead.RVAdapter_Source.VersionViewHolder target, View source) {
    this.target = target;

    // If the row has no view of this id and type, the constructor throws, and the message carries
    // the quoted field name.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SemiBoldTextView.class);
  }

  @Override
  public void unbind() {
    ActEditLead.RVAdapter_Source.VersionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMain = null;
    target.tvName = null;
  }
}
