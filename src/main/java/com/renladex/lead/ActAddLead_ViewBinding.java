/*
 * Connects the add-lead form's views to an ActAddLead instance. The constructor looks up each view
 * by id under a root view, stores it in the matching field on the target, and wires five views to
 * click handlers on the target. unbind later nulls those fields and detaches the listeners. Every
 * lookup is required, so the layout must be in place first, and unbind may be called only once per
 * binding.
 */
package com.renladex.lead;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.utils.view.SemiBoldEditText;
import com.renladex.R;

public class ActAddLead_ViewBinding implements Unbinder {
   /**
    * Set by the constructor and cleared by unbind; null means the bindings were already released.
    */
   private ActAddLead target;

   /**
    * Views that hold click listeners are kept so unbind can detach them; plain field bindings need
    * no such handle.
    */
   private View contactDateView;
   private View contactTimeView;
   private View sourceByView;
   private View submitView;
   private View serviceSelectionView;

   /**
    * Uses the window's decor view as the search root, so the activity's content must already be
    * set or the lookups below throw.
    */
   public ActAddLead_ViewBinding(ActAddLead lead) {
      this(lead, lead.getWindow().getDecorView());
   }

   public ActAddLead_ViewBinding(ActAddLead target, View source) {
      this.target = target;
      // Each lookup throws if the id is missing or the view is not of the given type; the quoted
      // text only names the field in that error message.
      target.edtCompany = Utils.findRequiredViewAsType(source, R.id.edtCompany, "field 'edtCompany'", SemiBoldEditText.class);
      target.edtContactPerson = Utils.findRequiredViewAsType(source, R.id.edtContactPerson, "field 'edtContactPerson'", SemiBoldEditText.class);
      target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", SemiBoldEditText.class);
      target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", SemiBoldEditText.class);
      target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", SemiBoldEditText.class);
      target.edtCity = Utils.findRequiredViewAsType(source, R.id.edtCity, "field 'edtCity'", SemiBoldEditText.class);
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      // Fetched untyped first because the same view is both cast into a field and given a
      // listener.
      View view = Utils.findRequiredView(source, R.id.edtContactDate, "field 'edtContactDate' and method 'dateContactClick'");
      target.edtContactDate = Utils.castView(view, R.id.edtContactDate, "field 'edtContactDate'", SemiBoldEditText.class);
      this.contactDateView = view;
      // The debouncing listener drops rapid repeat taps, so one quick burst of taps reaches
      // dateContactClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.dateContactClick();
         }
      });
      view = Utils.findRequiredView(source, R.id.edtContactTime, "field 'edtContactTime' and method 'timeContactClick'");
      target.edtContactTime = Utils.castView(view, R.id.edtContactTime, "field 'edtContactTime'", SemiBoldEditText.class);
      this.contactTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.timeContactClick();
         }
      });
      target.llSourceByExpCloseDate = Utils.findRequiredViewAsType(source, R.id.llSourceByExpCloseDate, "field 'llSourceByExpCloseDate'", LinearLayout.class);
      view = Utils.findRequiredView(source, R.id.edtSourceBy, "field 'edtSourceBy' and method 'sourceByClick'");
      target.edtSourceBy = Utils.castView(view, R.id.edtSourceBy, "field 'edtSourceBy'", SemiBoldEditText.class);
      this.sourceByView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.sourceByClick();
         }
      });
      target.edtRemarks = Utils.findRequiredViewAsType(source, R.id.edtRemarks, "field 'edtRemarks'", SemiBoldEditText.class);
      target.edtApproxAmount = Utils.findRequiredViewAsType(source, R.id.edtApproxAmount, "field 'edtApproxAmount'", SemiBoldEditText.class);
      // The submit area is bound for its click only; the target gets no field for it.
      view = Utils.findRequiredView(source, R.id.rlSubmit, "method 'submitClick'");
      this.submitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.submitClick();
         }
      });
      // Reassigns the source parameter itself, so after this line it no longer refers to the root
      // and no further lookups may follow.
      source = Utils.findRequiredView(source, R.id.tvServiceSelection, "method 'serviceSelection'");
      this.serviceSelectionView = source;
      source.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.serviceSelection();
         }
      });
   }

   @Override
   public void unbind() {
      // Copied to a local so the instance field can be cleared before the target's fields are
      // reset.
      ActAddLead target = this.target;
      if (target == null) {
         // A second unbind reaches here, since the first one set the target to null.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.edtCompany = null;
         target.edtContactPerson = null;
         target.edtMobileNumber = null;
         target.edtEmail = null;
         target.edtAddress = null;
         target.edtCity = null;
         target.recyclerView = null;
         target.edtContactDate = null;
         target.edtContactTime = null;
         target.llSourceByExpCloseDate = null;
         target.edtSourceBy = null;
         target.edtRemarks = null;
         target.edtApproxAmount = null;
         // Listeners are removed as well, because each anonymous listener keeps a reference to the
         // target.
         this.contactDateView.setOnClickListener(null);
         this.contactDateView = null;
         this.contactTimeView.setOnClickListener(null);
         this.contactTimeView = null;
         this.sourceByView.setOnClickListener(null);
         this.sourceByView = null;
         this.submitView.setOnClickListener(null);
         this.submitView = null;
         this.serviceSelectionView.setOnClickListener(null);
         this.serviceSelectionView = null;
      }
   }
}
