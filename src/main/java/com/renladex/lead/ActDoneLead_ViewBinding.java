/*
 * Binds the list screen's root layout, empty-state layout, pull-to-refresh container and recycler
 * view from a root view into an ActDoneLead instance, with no click handlers. unbind nulls those
 * four fields and may run only once.
 */
package com.renladex.lead;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renladex.R;

public class ActDoneLead_ViewBinding implements Unbinder {
   private ActDoneLead target;

   /**
    * Searches from the window's decor view, so the content view must be set first or the required
    * lookups throw.
    */
   public ActDoneLead_ViewBinding(ActDoneLead lead) {
      this(lead, lead.getWindow().getDecorView());
   }

   public ActDoneLead_ViewBinding(ActDoneLead target, View source) {
      this.target = target;
      target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
      target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
      target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
   }

   @Override
   public void unbind() {
      ActDoneLead target = this.target;
      // Thrown on a repeated unbind, because the first call already cleared the target.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.rlMain = null;
         target.llNoData = null;
         target.swipeRefreshLayout = null;
         target.recyclerView = null;
      }
   }
}
