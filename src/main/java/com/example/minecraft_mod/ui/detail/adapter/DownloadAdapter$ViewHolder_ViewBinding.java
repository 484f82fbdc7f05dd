/*
 * Fills the three views of a DownloadAdapter row holder from the row's inflated layout, and clears
 * them again on unbind. The constructor looks each view up by id and type in the source view.
 * unbind detaches the holder first, so a second call throws instead of clearing twice.
 */
package com.example.minecraft_mod.ui.detail.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.minecraft_mod.R;

public class DownloadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DownloadAdapter.ViewHolder target;

  @UiThread
  public DownloadAdapter$ViewHolder_ViewBinding(DownloadAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view is of
    // another type.
    target.txtTitleItemDownload = Utils.findRequiredViewAsType(source, R.id.txtTitleItemDownload, "field 'txtTitleItemDownload'", TextView.class);
    target.txtDownloadDetail = Utils.findRequiredViewAsType(source, R.id.txtDownloadDetail, "field 'txtDownloadDetail'", TextView.class);
    target.linearDownload = Utils.findRequiredViewAsType(source, R.id.linearDownload, "field 'linearDownload'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitleItemDownload = null;
    target.txtDownloadDetail = null;
    target.linearDownload = null;
  }
}
