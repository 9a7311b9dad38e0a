/*
 * Connects the portfolio rows of a FragmentPackages layout to that fragment's click handlers,
 * using the ButterKnife Unbinder contract. The constructor looks up 45 views in the given root.
 * They form fifteen groups of three: a view row, a download row and a share row. Each view gets a
 * debouncing listener that calls one no-argument method on the fragment. Each found view is also
 * stored in a field of its own, and those fields are the only shared state: unbind() walks them in
 * the same order, detaches every listener and nulls every reference. The constructor runs once
 * against an inflated layout, and unbind() may run at most once after it.
 */
package com.renladex.lead.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renladex.R;

/**
 * Holds the fragment and each clicked view only for the life of one binding. No view is written
 * into the fragment itself, so the fields here exist only so that unbind() can reach every view
 * again.
 */
public class FragmentPackages_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which treats a null here as its sign that the
   * bindings are already gone.
   */
  private FragmentPackages target;

  /**
   * Each of the 45 View fields below pairs with one R.id lookup in the constructor and one
   * listener removal in unbind(). Adding or removing a row means changing all three places and
   * keeping them in the same order.
   */
  private View rlPrimePortView;

  private View rlPrimePortDownload;

  private View rlPrimePortShare;

  private View rlWebsitePortView;

  private View rlWebsitePortDownload;

  private View rlWebsitePortShare;

  private View rlCRMPortView;

  private View rlCRMPortDownload;

  private View rlCRMPortShare;

  private View rlMobilePortView;

  private View rlMobilePortDownload;

  private View rlMobilePortShare;

  private View rlAndroidPortView;

  private View rlAndroidPortDownload;

  private View rlAndroidPortShare;

  private View rlGraphicPortView;

  private View rlGraphicPortDownload;

  private View rlGraphicPortShare;

  private View rlPersonalPortView;

  private View rlPersonalPortDownload;

  private View rlPersonalPortShare;

  private View rlEcommercePortView;

  private View rlEcommercePortDownload;

  private View rlEcommercePortShare;

  private View rlBlogPortView;

  private View rlBlogPortDownload;

  private View rlBlogPortShare;

  private View rliOSPortView;

  private View rliOSPortDownload;

  private View rliOSPortShare;

  private View rlPCPortView;

  private View rlPCPortDownload;

  private View rlPCPortShare;

  private View rlUiPortView;

  private View rlUiPortDownload;

  private View rlUiPortShare;

  private View rlDMPortView;

  private View rlDMPortDownload;

  private View rlDMPortShare;

  private View rlSEOPortView;

  private View rlSEOPortDownload;

  private View rlSEOPortShare;

  private View rlAMRPortView;

  private View rlAMRPortDownload;

  private View rlAMRPortShare;

  /**
   * The source must be an inflated root that contains every listed id. The lookups run top to
   * bottom, and the first missing id ends construction with an exception. When that happens, the
   * views already handled keep their listeners and no Unbinder reaches the caller to release them.
   */
  public FragmentPackages_ViewBinding(final FragmentPackages target, View source) {
    this.target = target;

    // A reused scratch reference: each block stores the lookup result here, copies it into that
    // block's own field, then attaches the listener through it.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source. The quoted
    // text names the handler, so the message shows which click binding could not be made.
    view = Utils.findRequiredView(source, R.id.rlPrime_PortView, "method 'solutionPortfolioViewClick'");
    rlPrimePortView = view;
    // DebouncingOnClickListener drops any click that arrives before its previous click's re-enable
    // post has run on the main thread, so a fast double tap reaches the fragment only once. In
    // ButterKnife that enabled flag is shared by all such listeners, so a tap on one row also
    // briefly blocks taps on every other row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor's final target parameter, not the field. Nulling
        // the field in unbind() would not stop this call on its own; only removing the listener
        // does.
        target.solutionPortfolioViewClick();
      }
    });
    // The clicked View p0 is never passed on, so a handler cannot tell which row fired it. That is
    // why each of the three rows in a group calls its own method rather than sharing one.
    view = Utils.findRequiredView(source, R.id.rlPrime_PortDownload, "method 'solutionPortfolioDownloadClick'");
    rlPrimePortDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.solutionPortfolioDownloadClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPrime_PortShare, "method 'solutionPortfolioShareClick'");
    rlPrimePortShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.solutionPortfolioShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlWebsite_PortView, "method 'websitePortfolioViewClick'");
    rlWebsitePortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.websitePortfolioViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlWebsite_PortDownload, "method 'websitePortfolioDownloadClick'");
    rlWebsitePortDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.websitePortfolioDownloadClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlWebsite_PortShare, "method 'websitePortfolioShareClick'");
    rlWebsitePortShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.websitePortfolioShareClick();
      }
    });
    // The CRM group follows the same view, download and share wiring, with three crmPortfolio
    // handlers that each map to their own id.
    view = Utils.findRequiredView(source, R.id.rlCRM_PortView, "method 'crmPortfolioViewClick'");
    rlCRMPortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.crmPortfolioViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCRM_PortDownload, "method 'crmPortfolioDownloadClick'");
    rlCRMPortDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.crmPortfolioDownloadClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCRM_PortShare, "method 'crmPortfolioShareClick'");
    rlCRMPortShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.crmPortfolioShareClick();
      }
    });
    // In this group the view row calls rlMobile_PortView, while download and share use the
    // mobilePortfolio names. When renaming a handler, change both the call and the quoted
    // description, because the compiler checks only the call and the description appears only in
    // the failure message.
    view = Utils.findRequiredView(source, R.id.rlMobile_PortView, "method 'rlMobile_PortView'");
    rlMobilePortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlMobile_PortView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMobile_PortDownload, "method 'mobilePortfolioDownloadClick'");
    rlMobilePortDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mobilePortfolioDownloadClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMobile_PortShare, "method 'mobilePortfolioShareClick'");
    rlMobilePortShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mobilePortfolioShareClick();
      }
    });
    // The Android group reuses the mobile stem in its handler names, but it binds three ids and
    // three fields of its own, separate from the Mobile group above.
    view = Utils.findRequiredView(source, R.id.rlAndroid_PortView, "method 'AndroidmobilePortfolioViewClick'");
    rlAndroidPortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AndroidmobilePortfolioViewClick();
      }
    });
    // The id is referenced exactly as R.id.rlAndroid__PortDownload. Renaming it in the layout
    // without changing this line fails at build time. Dropping the view from this layout while the
    // id still exists in another layout fails only here, at runtime.
    view = Utils.findRequiredView(source, R.id.rlAndroid__PortDownload, "method 'AndroidmobilePortfolioDownloadClick'");
    rlAndroidPortDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AndroidmobilePortfolioDownloadClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAndroid_PortShare, "method 'AndroidmobilePortfolioShareClick'");
    rlAndroidPortShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AndroidmobilePortfolioShareClick();
      }
    });
    // In the Graphic rows the view handler is graphicsPortfolioView, while download and share use
    // rlGraphics_ names, and the fields spell Graphic without the s. Search by each exact name
    // when tracing a click.
    view = Utils.findRequiredView(source, R.id.rlGraphic_PortView, "method 'graphicsPortfolioView'");
    rlGraphicPortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.graphicsPortfolioView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlGraphic_PortDownload, "method 'rlGraphics_PortDownload'");
    rlGraphicPortDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlGraphics_PortDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlGraphic_PortShare, "method 'rlGraphics_PortShare'");
    rlGraphicPortShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlGraphics_PortShare();
      }
    });
    // From Personal onward, each called method has the same text as its layout id, and the field
    // drops only the underscore. The id, the field and the handler can therefore be matched by
    // sight through to the end.
    view = Utils.findRequiredView(source, R.id.rlPersonal_PortView, "method 'rlPersonal_PortView'");
    rlPersonalPortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPersonal_PortView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPersonal_PortDownload, "method 'rlPersonal_PortDownload'");
    rlPersonalPortDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPersonal_PortDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPersonal_PortShare, "method 'rlPersonal_PortShare'");
    rlPersonalPortShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPersonal_PortShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlEcommerce_PortView, "method 'rlEcommerce_PortView'");
    rlEcommercePortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlEcommerce_PortView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlEcommerce_PortDownload, "method 'rlEcommerce_PortDownload'");
    rlEcommercePortDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlEcommerce_PortDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlEcommerce_PortShare, "method 'rlEcommerce_PortShare'");
    rlEcommercePortShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlEcommerce_PortShare();
      }
    });
    // The Blog rows keep the same three-step block: look up, store in the field, attach a listener
    // that forwards to the method of the same name.
    view = Utils.findRequiredView(source, R.id.rlBlog_PortView, "method 'rlBlog_PortView'");
    rlBlogPortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlBlog_PortView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBlog_PortDownload, "method 'rlBlog_PortDownload'");
    rlBlogPortDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlBlog_PortDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBlog_PortShare, "method 'rlBlog_PortShare'");
    rlBlogPortShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlBlog_PortShare();
      }
    });
    // The iOS rows keep the lowercase i in the id, the field and the handler alike, so a search
    // for rlIOS finds nothing.
    view = Utils.findRequiredView(source, R.id.rliOS_PortView, "method 'rliOS_PortView'");
    rliOSPortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rliOS_PortView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rliOS_PortDownload, "method 'rliOS_PortDownload'");
    rliOSPortDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rliOS_PortDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.rliOS_PortShare, "method 'rliOS_PortShare'");
    rliOSPortShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rliOS_PortShare();
      }
    });
    // The PC group binds three more required views; a layout lacking any of them throws here,
    // before the Ui, DM, SEO and AMR rows are reached.
    view = Utils.findRequiredView(source, R.id.rlPC_PortView, "method 'rlPC_PortView'");
    rlPCPortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPC_PortView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPC_PortDownload, "method 'rlPC_PortDownload'");
    rlPCPortDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPC_PortDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPC_PortShare, "method 'rlPC_PortShare'");
    rlPCPortShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPC_PortShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlUi_PortView, "method 'rlUi_PortView'");
    rlUiPortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlUi_PortView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlUi_PortDownload, "method 'rlUi_PortDownload'");
    rlUiPortDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlUi_PortDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlUi_PortShare, "method 'rlUi_PortShare'");
    rlUiPortShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlUi_PortShare();
      }
    });
    // For the DM, SEO and AMR groups, the handler names copy the ids verbatim, as in the groups
    // just above.
    view = Utils.findRequiredView(source, R.id.rlDM_PortView, "method 'rlDM_PortView'");
    rlDMPortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlDM_PortView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDM_PortDownload, "method 'rlDM_PortDownload'");
    rlDMPortDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlDM_PortDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDM_PortShare, "method 'rlDM_PortShare'");
    rlDMPortShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlDM_PortShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSEO_PortView, "method 'rlSEO_PortView'");
    rlSEOPortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlSEO_PortView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSEO_PortDownload, "method 'rlSEO_PortDownload'");
    rlSEOPortDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlSEO_PortDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSEO_PortShare, "method 'rlSEO_PortShare'");
    rlSEOPortShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlSEO_PortShare();
      }
    });
    // AMR is the last group, and its three views are also the last three cleared in unbind(), so
    // both sequences keep one order that can be compared line by line.
    view = Utils.findRequiredView(source, R.id.rlAMR_PortView, "method 'rlAMR_PortView'");
    rlAMRPortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlAMR_PortView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAMR_PortDownload, "method 'rlAMR_PortDownload'");
    rlAMRPortDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlAMR_PortDownload();
      }
    });
    // After this final block, every one of the 45 fields is non-null, which unbind() relies on
    // when it calls setOnClickListener on each of them without checking.
    view = Utils.findRequiredView(source, R.id.rlAMR_PortShare, "method 'rlAMR_PortShare'");
    rlAMRPortShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlAMR_PortShare();
      }
    });
  }

  /**
   * Releases the binding by removing every listener, and with it each captured fragment reference,
   * then dropping this object's own references to the fragment and to all views.
   */
  @Override
  public void unbind() {
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once. A constructor that threw never yields an instance, so unbind() only ever runs after
    // all fields were set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are touched, so the guard above is armed as soon as unbinding
    // starts.
    target = null;

    // Passing null to setOnClickListener removes the debouncing listener and the fragment it
    // captured. The field is then nulled so that this object no longer keeps the view reachable
    // either. The 45 pairs follow the constructor's order.
    rlPrimePortView.setOnClickListener(null);
    rlPrimePortView = null;
    rlPrimePortDownload.setOnClickListener(null);
    rlPrimePortDownload = null;
    rlPrimePortShare.setOnClickListener(null);
    rlPrimePortShare = null;
    rlWebsitePortView.setOnClickListener(null);
    rlWebsitePortView = null;
    rlWebsitePortDownload.setOnClickListener(null);
    rlWebsitePortDownload = null;
    rlWebsitePortShare.setOnClickListener(null);
    rlWebsitePortShare = null;
    rlCRMPortView.setOnClickListener(null);
    rlCRMPortView = null;
    rlCRMPortDownload.setOnClickListener(null);
    rlCRMPortDownload = null;
    rlCRMPortShare.setOnClickListener(null);
    rlCRMPortShare = null;
    rlMobilePortView.setOnClickListener(null);
    rlMobilePortView = null;
    rlMobilePortDownload.setOnClickListener(null);
    rlMobilePortDownload = null;
    rlMobilePortShare.setOnClickListener(null);
    rlMobilePortShare = null;
    rlAndroidPortView.setOnClickListener(null);
    rlAndroidPortView = null;
    rlAndroidPortDownload.setOnClickListener(null);
    rlAndroidPortDownload = null;
    rlAndroidPortShare.setOnClickListener(null);
    rlAndroidPortShare = null;
    rlGraphicPortView.setOnClickListener(null);
    rlGraphicPortView = null;
    rlGraphicPortDownload.setOnClickListener(null);
    rlGraphicPortDownload = null;
    rlGraphicPortShare.setOnClickListener(null);
    rlGraphicPortShare = null;
    rlPersonalPortView.setOnClickListener(null);
    rlPersonalPortView = null;
    rlPersonalPortDownload.setOnClickListener(null);
    rlPersonalPortDownload = null;
    rlPersonalPortShare.setOnClickListener(null);
    rlPersonalPortShare = null;
    rlEcommercePortView.setOnClickListener(null);
    rlEcommercePortView = null;
    rlEcommercePortDownload.setOnClickListener(null);
    rlEcommercePortDownload = null;
    rlEcommercePortShare.setOnClickListener(null);
    rlEcommercePortShare = null;
    rlBlogPortView.setOnClickListener(null);
    rlBlogPortView = null;
    rlBlogPortDownload.setOnClickListener(null);
    rlBlogPortDownload = null;
    rlBlogPortShare.setOnClickListener(null);
    rlBlogPortShare = null;
    rliOSPortView.setOnClickListener(null);
    rliOSPortView = null;
    rliOSPortDownload.setOnClickListener(null);
    rliOSPortDownload = null;
    rliOSPortShare.setOnClickListener(null);
    rliOSPortShare = null;
    rlPCPortView.setOnClickListener(null);
    rlPCPortView = null;
    rlPCPortDownload.setOnClickListener(null);
    rlPCPortDownload = null;
    rlPCPortShare.setOnClickListener(null);
    rlPCPortShare = null;
    rlUiPortView.setOnClickListener(null);
    rlUiPortView = null;
    rlUiPortDownload.setOnClickListener(null);
    rlUiPortDownload = null;
    rlUiPortShare.setOnClickListener(null);
    rlUiPortShare = null;
    rlDMPortView.setOnClickListener(null);
    rlDMPortView = null;
    rlDMPortDownload.setOnClickListener(null);
    rlDMPortDownload = null;
    rlDMPortShare.setOnClickListener(null);
    rlDMPortShare = null;
    rlSEOPortView.setOnClickListener(null);
    rlSEOPortView = null;
    rlSEOPortDownload.setOnClickListener(null);
    rlSEOPortDownload = null;
    rlSEOPortShare.setOnClickListener(null);
    rlSEOPortShare = null;
    rlAMRPortView.setOnClickListener(null);
    rlAMRPortView = null;
    rlAMRPortDownload.setOnClickListener(null);
    rlAMRPortDownload = null;
    // This is the last pair. Every field set in the constructor has a matching clear here, and a
    // field added above without its own line here would leave that listener, and its fragment
    // reference, attached after unbind().
    rlAMRPortShare.setOnClickListener(null);
    rlAMRPortShare = null;
  }
}
