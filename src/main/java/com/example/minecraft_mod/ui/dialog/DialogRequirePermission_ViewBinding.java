package com.example.minecraft_mod.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.minecraft_mod.R;

/**
 * Wires the dialog's btnOk and btnNo views to DialogRequirePermission.onViewClicked and later
 * undoes that wiring. findRequiredView throws if either id is missing from the searched view. Both
 * listeners extend DebouncingOnClickListener, which drops further clicks until the main looper has
 * run once, which is why the tests idle the looper after each click.
 */
public class DialogRequirePermission_ViewBinding implements Unbinder {
  private DialogRequirePermission target;

  private View btnOkView;

  private View btnNoView;

  @UiThread
  public DialogRequirePermission_ViewBinding(DialogRequirePermission target) {
    // The decor view contains the content view only after setContentView, so this binding must
    // come after it, as in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogRequirePermission_ViewBinding(final DialogRequirePermission target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNo, "method 'onViewClicked'");
    btnNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners drops their references to the dialog.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnNoView.setOnClickListener(null);
    btnNoView = null;
  }
}
