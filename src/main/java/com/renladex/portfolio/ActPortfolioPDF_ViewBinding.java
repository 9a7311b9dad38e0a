/*
 * Binds ActPortfolioPDF's pdfView field to the R.id.pdfView view and clears it again on unbind.
 */
package com.renladex.portfolio;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.renladex.R;

public class ActPortfolioPDF_ViewBinding implements Unbinder {
  private ActPortfolioPDF target;

  public ActPortfolioPDF_ViewBinding(ActPortfolioPDF target) {
    // When no source view is given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ActPortfolioPDF_ViewBinding(ActPortfolioPDF target, View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    ActPortfolioPDF target = this.target;
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
  }
}
