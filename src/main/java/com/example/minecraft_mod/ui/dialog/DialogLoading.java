/*
 * Shows one app-wide loading dialog with a message and a percentage, reached through static
 * methods. showDialog replaces any dialog still tracked. setTitle and setProgress update the
 * tracked dialog and do nothing when none is shown. hideDialog dismisses the dialog and forgets
 * it.
 */
package com.example.minecraft_mod.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.minecraft_mod.R;

public class DialogLoading extends Dialog {

    /**
     * The single tracked instance, which every static method reads or replaces.
     */
    private static DialogLoading dialogLoading;
    @BindView(R.id.txtMess)
    TextView txtMess;
    @BindView(R.id.txtProgress)
    TextView txtProgress;
    private String defaultMess = "Loading...";

    public DialogLoading(Context context) {
        super(context);
    }

    public static void showDialog(Context context) {
        // Each call dismisses the dialog still tracked, then creates a new one and makes it the one
        // the static setters and hideDialog act on.
        hideDialog();
        dialogLoading = new DialogLoading(context);
        dialogLoading.show();
    }

    public void setTitleMess(String mess) {
        // txtMess is bound in onCreate, so this needs the dialog to have been shown once;
        // showDialog calls show() right after creating it.
        txtMess.setText(mess);
    }

    public void setProgressValue(String progress) {
        // Appends a space and a percent sign, so "42" is shown as "42 %".
        txtProgress.setText(progress +" %");
    }

    public static void setTitle(String mess) {
        if (dialogLoading != null) {
            dialogLoading.setTitleMess(mess);
        }
    }

    public static void setProgress(String progress) {
        if (dialogLoading != null) {
            dialogLoading.setProgressValue(progress);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        txtProgress.setText("");
        txtMess.setText(defaultMess);
    }

    public static void hideDialog() {
        if (dialogLoading != null) {
            dialogLoading.dismiss();
            dialogLoading = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the dialog don't cancel it. With the transparent window background, only
        // the layout's own drawing shows.
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_loading);
        ButterKnife.bind(this);
    }
}
