/*
 * Wires InApp's layout to its fields and click handler. The constructor looks up btnInapp and
 * imgCloseInapp by id in the source view, casts them and stores them on the target. Clicks on both
 * are routed to onViewClicked through a debouncing listener. unbind reverses all of this and may
 * run only once.
 */
package com.example.minecraft_mod.ui.inapp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.minecraft_mod.R;

public class InApp_ViewBinding implements Unbinder {
  private InApp target;

  private View btnInappView;

  private View imgCloseInappView;

  @UiThread
  public InApp_ViewBinding(InApp target) {
    // The window's decor view is used as the lookup root, so the activity's content must already
    // be set; this is why onCreate calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InApp_ViewBinding(final InApp target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnInapp, "field 'btnInapp' and method 'onViewClicked'");
    target.btnInapp = Utils.castView(view, R.id.btnInapp, "field 'btnInapp'", Button.class);
    // The raw view is kept so unbind can detach its listener after the target field has been
    // cleared.
    btnInappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCloseInapp, "field 'imgCloseInapp' and method 'onViewClicked'");
    target.imgCloseInapp = Utils.castView(view, R.id.imgCloseInapp, "field 'imgCloseInapp'", ImageView.class);
    imgCloseInappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InApp target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnInapp = null;
    target.imgCloseInapp = null;

    btnInappView.setOnClickListener(null);
    btnInappView = null;
    imgCloseInappView.setOnClickListener(null);
    imgCloseInappView = null;
  }
}
