/*
 * Connects the sixteen tap targets of the portfolio screen to handler methods on ActPortfolio. The
 * constructor finds each view by id in the supplied root and keeps it in a field. It then sets a
 * debouncing click listener that calls one no-argument method on the captured target. unbind
 * reverses this: it drops the target, clears every listener and releases the held views, and it
 * may run only once per binding.
 */
package com.renladex.portfolio;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renladex.R;

public class ActPortfolio_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private ActPortfolio target;

  /**
   * This and the following View fields keep each bound view only so unbind can later remove its
   * listener. The constructor sets them in the same order that unbind clears them.
   */
  private View view956;

  private View view957;

  private View view958;

  private View view959;

  private View view960;

  private View view961;

  private View view962;

  private View view963;

  private View view964;

  private View view965;

  private View view966;

  private View view967;

  private View view968;

  private View view969;

  private View view970;

  private View view971;

  /**
   * Uses the window's decor view as the search root, so the binding must be created after the
   * activity's content view is set; otherwise the first required lookup throws.
   */
  public ActPortfolio_ViewBinding(ActPortfolio target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root passed as source must contain every id below. findRequiredView throws an
   * IllegalStateException quoting the method description when an id is absent, and listeners set
   * before that point stay attached while no binding object is returned.
   */
  public ActPortfolio_ViewBinding(final ActPortfolio target, View source) {
    this.target = target;

    View view;
    // Each portfolio row has view, download and share buttons. This block and the two after it
    // handle the solutions row, and the same triple repeats for the prime, website, CRM and mobile
    // rows.
    view = Utils.findRequiredView(source, R.id.rlSolutions_PortView, "method 'solutionPortfolioViewClick'");
    view956 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has been posted back to the main thread. That gate is shared by all listeners of this type,
    // so two quick taps on different buttons run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls go through the captured final constructor parameter, not the target field.
        // Clearing the field alone does not stop them; removing the listener in unbind does.
        target.solutionPortfolioViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSolutions_PortDownload, "method 'solutionPortfolioDownloadClick'");
    view957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.solutionPortfolioDownloadClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSolutions_PortShare, "method 'solutionPortfolioShareClick'");
    view958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.solutionPortfolioShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPrime_PortView, "method 'primePortfolioViewClick'");
    view959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.primePortfolioViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPrime_PortDownload, "method 'primePortfolioDownloadClick'");
    view960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.primePortfolioDownloadClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPrime_PortShare, "method 'primePortfolioShareClick'");
    view961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.primePortfolioShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlWebsite_PortView, "method 'websitePortfolioViewClick'");
    view962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.websitePortfolioViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlWebsite_PortDownload, "method 'websitePortfolioDownloadClick'");
    view963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.websitePortfolioDownloadClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlWebsite_PortShare, "method 'websitePortfolioShareClick'");
    view964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.websitePortfolioShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCRM_PortView, "method 'crmPortfolioViewClick'");
    view965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.crmPortfolioViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCRM_PortDownload, "method 'crmPortfolioDownloadClick'");
    view966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.crmPortfolioDownloadClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCRM_PortShare, "method 'crmPortfolioShareClick'");
    view967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.crmPortfolioShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMobile_PortView, "method 'mobilePortfolioViewClick'");
    view968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mobilePortfolioViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMobile_PortDownload, "method 'mobilePortfolioDownloadClick'");
    view969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mobilePortfolioDownloadClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMobile_PortShare, "method 'mobilePortfolioShareClick'");
    view970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mobilePortfolioShareClick();
      }
    });
    // The graphics row binds only its view action: no download or share id is looked up for it,
    // and its handler name has no Click suffix.
    view = Utils.findRequiredView(source, R.id.rlGraphics_PortView, "method 'graphicsPortfolioView'");
    view971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.graphicsPortfolioView();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails fast here instead of reaching the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each anonymous listener holds the activity, so removing it stops a view from keeping the
    // activity reachable for as long as the view itself lives.
    view956.setOnClickListener(null);
    view956 = null;
    view957.setOnClickListener(null);
    view957 = null;
    view958.setOnClickListener(null);
    view958 = null;
    view959.setOnClickListener(null);
    view959 = null;
    view960.setOnClickListener(null);
    view960 = null;
    view961.setOnClickListener(null);
    view961 = null;
    view962.setOnClickListener(null);
    view962 = null;
    view963.setOnClickListener(null);
    view963 = null;
    view964.setOnClickListener(null);
    view964 = null;
    view965.setOnClickListener(null);
    view965 = null;
    view966.setOnClickListener(null);
    view966 = null;
    view967.setOnClickListener(null);
    view967 = null;
    view968.setOnClickListener(null);
    view968 = null;
    view969.setOnClickListener(null);
    view969 = null;
    view970.setOnClickListener(null);
    view970 = null;
    view971.setOnClickListener(null);
    view971 = null;
  }
}
