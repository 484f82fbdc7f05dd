/*
 * Connects FavoriteActivity's fields to the views of its layout and routes clicks on the back
 * image to onViewClicked. The one-argument constructor searches the activity window's decor view,
 * so setContentView must have run first. unbind clears every field and removes the click listener
 * it added.
 */
package com.example.minecraft_mod.ui.favorite;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.minecraft_mod.R;

public class FavoriteActivity_ViewBinding implements Unbinder {
  private FavoriteActivity target;

  /**
   * Kept only so unbind can remove the listener from the back image.
   */
  private View imgBackFavoriteView;

  @UiThread
  public FavoriteActivity_ViewBinding(FavoriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavoriteActivity_ViewBinding(final FavoriteActivity target, View source) {
    this.target = target;

    View view;
    // The back image is looked up once and used both for the field and for the click wiring.
    view = Utils.findRequiredView(source, R.id.imgBackFavorite, "field 'imgBackFavorite' and method 'onViewClicked'");
    target.imgBackFavorite = Utils.castView(view, R.id.imgBackFavorite, "field 'imgBackFavorite'", ImageView.class);
    imgBackFavoriteView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks that arrive right after one
    // already handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.recyclerFavorite = Utils.findRequiredViewAsType(source, R.id.recyclerFavorite, "field 'recyclerFavorite'", RecyclerView.class);
    target.frmAdsFavorite = Utils.findRequiredViewAsType(source, R.id.frmAdsFavorite, "field 'frmAdsFavorite'", FrameLayout.class);
    target.imgNotFound = Utils.findRequiredViewAsType(source, R.id.imgNotFound, "field 'imgNotFound'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteActivity target = this.target;
    // A second call throws, since the first has already dropped the activity reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackFavorite = null;
    target.recyclerFavorite = null;
    target.frmAdsFavorite = null;
    target.imgNotFound = null;

    imgBackFavoriteView.setOnClickListener(null);
    imgBackFavoriteView = null;
  }
}
