/*
 * Wires the edit-lead form in an ActEditLead instance to its layout. Every required view id is
 * resolved from a root view into a target field, five of the views also route taps to handler
 * methods on the target, and unbind reverses both steps. The layout must already be inflated,
 * since each lookup is required, and unbind works only on its first call.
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

public class ActEditLead_ViewBinding implements Unbinder {
   /**
    * Non-null from construction until unbind; unbind uses null as its already-released marker.
    */
   private ActEditLead target;

   /**
    * Handles to the views given listeners, kept only so unbind can clear those listeners.
    */
   private View contactDateView;
   private View contactTimeView;
   private View sourceByView;
   private View submitView;
   private View serviceSelectionView;

   /**
    * Searches the decor view of the activity window; calling this before the content view is set
    * makes the required lookups throw.
    */
   public ActEditLead_ViewBinding(ActEditLead lead) {
      this(lead, lead.getWindow().getDecorView());
   }

   public ActEditLead_ViewBinding(ActEditLead target, View source) {
      this.target = target;
      // findRequiredViewAsType fails with an exception naming the quoted field when the id is
      // absent or the view has another type.
      target.edtCompany = Utils.findRequiredViewAsType(source, R.id.edtCompany, "field 'edtCompany'", SemiBoldEditText.class);
      target.edtContactPerson = Utils.findRequiredViewAsType(source, R.id.edtContactPerson, "field 'edtContactPerson'", SemiBoldEditText.class);
      target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", SemiBoldEditText.class);
      target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", SemiBoldEditText.class);
      target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", SemiBoldEditText.class);
      target.edtCity = Utils.findRequiredViewAsType(source, R.id.edtCity, "field 'edtCity'", SemiBoldEditText.class);
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      // The raw view is kept in a local because it is needed twice: cast into the field and given
      // the date-click listener.
      View view = Utils.findRequiredView(source, R.id.edtContactDate, "field 'edtContactDate' and method 'dateContactClick'");
      target.edtContactDate = Utils.castView(view, R.id.edtContactDate, "field 'edtContactDate'", SemiBoldEditText.class);
      this.contactDateView = view;
      // Repeat taps arriving in quick succession are debounced before dateContactClick runs.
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
      // The source-by field follows the same pattern: one lookup serves both the field and its
      // click handler.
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
      // Submit is bound by click alone and stores no field on the target.
      view = Utils.findRequiredView(source, R.id.rlSubmit, "method 'submitClick'");
      this.submitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.submitClick();
         }
      });
      // The source parameter is overwritten here, so this lookup must stay last; any lookup placed
      // after it would search the wrong view.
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
      // Taken into a local so this.target can be nulled first, marking the binding as released.
      ActEditLead target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Nulling before the field resets means a second unbind hits the exception above.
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
         // Detaching each listener drops the reference its anonymous class holds to the target.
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
