/*
 * Click hooks with empty bodies; a caller overrides only the ones it needs.
 */
package com.example.minecraft_mod.ui.dialog;

public class DialogCallBack {
    public void onClickOk() {
    }
    public void onClickNo() {
    }
    public void onClickCancel() {

    }
}
