/*
 * Links ActSponsorCard's fields and click methods to views found under a source view, and undoes
 * those links in unbind. Each required lookup fails with a message naming the field or method if
 * the id is missing or the view has the wrong type. Each of the three clickable views gets a
 * debouncing listener that calls the matching activity method. These views are stored so that
 * unbind can remove their listeners later.
 */
package com.renladex.sponsor_card;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.utils.view.BoldTextView;
import com.utils.view.SemiBoldTextView;
import com.renladex.R;

public class ActSponsorCard_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and unbind checks it so it can only run once.
   */
  private ActSponsorCard target;

  private View viewRlDownload;

  private View viewRlShare;

  private View viewIvShare;

  public ActSponsorCard_ViewBinding(ActSponsorCard target) {
    // The decor view spans the whole window, so it includes the layout inflated into
    // llContainerSub.
    this(target, target.getWindow().getDecorView());
  }

  public ActSponsorCard_ViewBinding(final ActSponsorCard target, View source) {
    this.target = target;

    View view;
    // The quoted text is what the failure message shows if the view is absent or of another class.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.ivUserImage, "field 'ivUserImage'", SimpleDraweeView.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tvFullName, "field 'tvFullName'", BoldTextView.class);
    target.tvDesignation = Utils.findRequiredViewAsType(source, R.id.tvDesignation, "field 'tvDesignation'", SemiBoldTextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", SemiBoldTextView.class);
    target.tvSponsorCode = Utils.findRequiredViewAsType(source, R.id.tvSponsorCode, "field 'tvSponsorCode'", SemiBoldTextView.class);
    view = Utils.findRequiredView(source, R.id.rlDownload, "method 'downloadSponsorCardClick'");
    viewRlDownload = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a fast
    // double tap does not save or open the card twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadSponsorCardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlShare, "method 'shareImage'");
    viewRlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'shareSponsorCardClick'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareSponsorCardClick();
      }
    });
  }

  @Override
  public void unbind() {
    ActSponsorCard target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.ivUserImage = null;
    target.tvFullName = null;
    target.tvDesignation = null;
    target.tvMobile = null;
    target.tvSponsorCode = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it alive.
    viewRlDownload.setOnClickListener(null);
    viewRlDownload = null;
    viewRlShare.setOnClickListener(null);
    viewRlShare = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}
