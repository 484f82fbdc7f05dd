/*
 * Binds MainActivity's layout. The two image buttons are looked up, cast and given debouncing
 * click listeners that forward to onViewClicked. The drawer rows, search field, ad container,
 * drawer and list are only looked up and assigned. Every lookup is required, so a layout missing
 * any of these ids fails during binding. unbind clears all ten fields and both listeners, and
 * throws if it runs twice.
 */
package com.example.minecraft_mod.ui.main;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.minecraft_mod.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View imgMenuMainView;

  private View imgSearchMainView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the lookup root, so setContentView must run before binding, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgMenuMain, "field 'imgMenuMain' and method 'onViewClicked'");
    target.imgMenuMain = Utils.castView(view, R.id.imgMenuMain, "field 'imgMenuMain'", ImageView.class);
    // Kept so unbind can remove this listener after the field is cleared; imgSearchMainView is
    // kept for the same reason.
    imgMenuMainView = view;
    // The debouncing listener ignores further clicks until its re-enable runs on the main thread,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSearchMain, "field 'imgSearchMain' and method 'onViewClicked'");
    target.imgSearchMain = Utils.castView(view, R.id.imgSearchMain, "field 'imgSearchMain'", ImageView.class);
    imgSearchMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener here; MainActivity's initDraw sets the drawer rows' click
    // handlers itself after binding.
    target.lineFavorite = Utils.findRequiredViewAsType(source, R.id.lineFavorite, "field 'lineFavorite'", LinearLayout.class);
    target.lineInfor = Utils.findRequiredViewAsType(source, R.id.lineInfor, "field 'lineInfor'", LinearLayout.class);
    target.lineShare = Utils.findRequiredViewAsType(source, R.id.lineShare, "field 'lineShare'", LinearLayout.class);
    target.lineRate = Utils.findRequiredViewAsType(source, R.id.lineRate, "field 'lineRate'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.frmAdsMain = Utils.findRequiredViewAsType(source, R.id.frmAdsMain, "field 'frmAdsMain'", FrameLayout.class);
    target.drawView = Utils.findRequiredViewAsType(source, R.id.drawView, "field 'drawView'", DrawerLayout.class);
    target.recyclerViewMain = Utils.findRequiredViewAsType(source, R.id.recyclerViewMain, "field 'recyclerViewMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Setting target to null makes a second unbind throw instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMenuMain = null;
    target.imgSearchMain = null;
    target.lineFavorite = null;
    target.lineInfor = null;
    target.lineShare = null;
    target.lineRate = null;
    target.edtSearch = null;
    target.frmAdsMain = null;
    target.drawView = null;
    target.recyclerViewMain = null;

    // Listeners are removed through the stored views because the target fields were set to null
    // above.
    imgMenuMainView.setOnClickListener(null);
    imgMenuMainView = null;
    imgSearchMainView.setOnClickListener(null);
    imgSearchMainView = null;
  }
}
