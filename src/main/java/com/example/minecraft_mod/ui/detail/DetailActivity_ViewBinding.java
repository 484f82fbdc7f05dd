/*
 * Wires DetailActivity's views for ButterKnife. The constructor looks up both clickable images,
 * the ad container, the two text views and the two lists in the window and stores them in the
 * activity's fields; unbind clears them and may be called only once.
 */
package com.example.minecraft_mod.ui.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.minecraft_mod.R;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  private View imgBackClickView;

  private View imgFavoriteClickView;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    // Uses the window's decor view as the root, so every bound view must be in the activity's
    // current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBackDetail, "field 'imgBackDetail' and method 'onViewClicked'");
    target.imgBackDetail = Utils.castView(view, R.id.imgBackDetail, "field 'imgBackDetail'", ImageView.class);
    imgBackClickView = view;
    // The debouncing listener ignores repeat taps that arrive before the current one has been
    // handled, so one tap causes one back press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both images share onViewClicked and pass in the clicked view, and the activity switches
        // on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFavorite, "field 'imgFavorite' and method 'onViewClicked'");
    target.imgFavorite = Utils.castView(view, R.id.imgFavorite, "field 'imgFavorite'", ImageView.class);
    imgFavoriteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one call; a missing id or a wrong view
    // type throws.
    target.frmAdsDetail = Utils.findRequiredViewAsType(source, R.id.frmAdsDetail, "field 'frmAdsDetail'", FrameLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtBody = Utils.findRequiredViewAsType(source, R.id.txtBody, "field 'txtBody'", TextView.class);
    target.recyclerDownloadDetail = Utils.findRequiredViewAsType(source, R.id.recyclerDownloadDetail, "field 'recyclerDownloadDetail'", RecyclerView.class);
    target.recyclerViewImageDetail = Utils.findRequiredViewAsType(source, R.id.recyclerViewImageDetail, "field 'recyclerViewImageDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailActivity target = this.target;
    // target doubles as the bound flag, so unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackDetail = null;
    target.imgFavorite = null;
    target.frmAdsDetail = null;
    target.txtTitle = null;
    target.txtBody = null;
    target.recyclerDownloadDetail = null;
    target.recyclerViewImageDetail = null;

    // Removing the listeners releases the activity reference they captured.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    imgFavoriteClickView.setOnClickListener(null);
    imgFavoriteClickView = null;
  }
}
