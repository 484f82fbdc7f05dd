/*
 * Wires InforActivity's views for ButterKnife. The constructor finds the back image and the ad
 * container in the window, stores them in the activity's fields and routes back taps to
 * onViewClicked; unbind reverses this, and it may be called only once.
 */
package com.example.minecraft_mod.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.minecraft_mod.R;

public class InforActivity_ViewBinding implements Unbinder {
  private InforActivity target;

  private View imgBackClickView;

  @UiThread
  public InforActivity_ViewBinding(InforActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InforActivity_ViewBinding(final InforActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so a missing view fails with a
    // readable message.
    view = Utils.findRequiredView(source, R.id.imgBackInfor, "field 'imgBackInfor' and method 'onViewClicked'");
    target.imgBackInfor = Utils.castView(view, R.id.imgBackInfor, "field 'imgBackInfor'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.frmAdsInfor = Utils.findRequiredViewAsType(source, R.id.frmAdsInfor, "field 'frmAdsInfor'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InforActivity target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackInfor = null;
    target.frmAdsInfor = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
  }
}
