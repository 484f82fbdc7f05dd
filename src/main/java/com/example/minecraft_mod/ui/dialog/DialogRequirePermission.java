/*
 * Shows a title-less dialog with a transparent window and two buttons whose clicks reach a
 * DialogCallBack. ButterKnife binds both buttons to onViewClicked when onCreate runs, so
 * setCallBack may be called at any time before a click. With no callback set, a click only
 * dismisses the dialog.
 */
package com.example.minecraft_mod.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.minecraft_mod.R;

/**
 * Says why the overlay permission is asked. Each button closes the dialog and tells the callback.
 */
public class DialogRequirePermission extends Dialog {

    private DialogCallBack callBack;

    public DialogRequirePermission(Context context) {
        super(context);
    }

    public void setCallBack(DialogCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        // Only the layout's own background shows, not the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_require_permission);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btnOk, R.id.btnNo})
    public void onViewClicked(View view) {
        // Runs before the callback, so the dialog is already closing whatever the callback goes on
        // to do.
        dismiss();
        if (callBack != null) {
            // Any id other than btnOk counts as No; only the two bound buttons reach this method.
            if (view.getId() == R.id.btnOk) {
                callBack.onClickOk();
            } else {
                callBack.onClickNo();
            }
        }
    }
}
