/*
 * Looks up the activity's empty-state panel, its message and the RecyclerView by id, and clears
 * those fields on unbind.
 */
package com.renladex.team;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.utils.view.RegTextView;
import com.renladex.R;

public class ActSubTeam_ViewBinding implements Unbinder {
  private ActSubTeam target;

  public ActSubTeam_ViewBinding(ActSubTeam target) {
    // Without an explicit root, the whole window's decor view is searched, so the views must
    // already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  public ActSubTeam_ViewBinding(ActSubTeam target, View source) {
    this.target = target;

    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", RegTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActSubTeam target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoData = null;
    target.tvNoData = null;
    target.recyclerView = null;
  }
}
