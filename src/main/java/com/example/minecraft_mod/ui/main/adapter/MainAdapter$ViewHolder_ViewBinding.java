/*
 * Wires the three views of a mod list row into a MainAdapter.ViewHolder by looking up each one by
 * id in the row view and casting it to its type, and clears those fields again later. The
 * constructor does the lookups and keeps the holder, and unbind releases it.
 */
package com.example.minecraft_mod.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.minecraft_mod.R;

public class MainAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MainAdapter.ViewHolder target;

    public MainAdapter$ViewHolder_ViewBinding(MainAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imgModItem = Utils.findRequiredViewAsType(source, R.id.imgModItem, "field 'imgModItem'", ImageView.class);
        target.txtItemModName = Utils.findRequiredViewAsType(source, R.id.txtItemModName, "field 'txtItemModName'", TextView.class);
        target.imgLockItem = Utils.findRequiredViewAsType(source, R.id.imgLockItem, "field 'imgLockItem'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainAdapter.ViewHolder target = this.target;
        // Because target is cleared first, a second unbind call throws here instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgModItem = null;
        target.txtItemModName = null;
        target.imgLockItem = null;
    }
}
