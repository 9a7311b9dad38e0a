/*
 * Binds rlMain and tvName of a source-choice row onto its holder and nulls them in unbind. The
 * constructor fails at once if the row view lacks either id, and unbind may run only once, since a
 * second call finds no target and throws.
 */
package com.renladex.lead;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.utils.view.SemiBoldTextView;
import com.renladex.R;

public class ActAddLead$RVAdapter_Source$VersionViewHolder_ViewBinding implements Unbinder {
  private ActAddLead.RVAdapter_Source.VersionViewHolder target;

  public ActAddLead$RVAdapter_Source$VersionViewHolder_ViewBinding(ActAddLead.RVAdapter_Source.VersionViewHolder target,
      View source) {
    this.target = target;

    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SemiBoldTextView.class);
  }

  @Override
  public void unbind() {
    ActAddLead.RVAdapter_Source.VersionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMain = null;
    target.tvName = null;
  }
}
