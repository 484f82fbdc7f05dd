/*
 * Fills and clears the single image view of an ImageDownloadAdapter row holder. The constructor
 * looks up imgImageDetail by id and type in the row view. unbind drops the holder reference first,
 * so a second call throws rather than clearing a holder already released.
 */
package com.example.minecraft_mod.ui.detail.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.minecraft_mod.R;

public class ImageDownloadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageDownloadAdapter.ViewHolder target;

  @UiThread
  public ImageDownloadAdapter$ViewHolder_ViewBinding(ImageDownloadAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgImageDetail = Utils.findRequiredViewAsType(source, R.id.imgImageDetail, "field 'imgImageDetail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageDownloadAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgImageDetail = null;
  }
}
