/*
 * Binds and clears the message and progress text views of a DialogLoading. The one-argument
 * constructor searches the dialog window's decor view, so the dialog's content view must already
 * be set. unbind releases the dialog first, so a second call throws instead of clearing again.
 */
package com.example.minecraft_mod.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.minecraft_mod.R;

public class DialogLoading_ViewBinding implements Unbinder {
  private DialogLoading target;

  @UiThread
  public DialogLoading_ViewBinding(DialogLoading target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogLoading_ViewBinding(DialogLoading target, View source) {
    this.target = target;

    target.txtMess = Utils.findRequiredViewAsType(source, R.id.txtMess, "field 'txtMess'", TextView.class);
    target.txtProgress = Utils.findRequiredViewAsType(source, R.id.txtProgress, "field 'txtProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogLoading target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMess = null;
    target.txtProgress = null;
  }
}
