/*
 * Feeds a RecyclerView from a list of MapModelLock items. Each row gets its first image, loaded by
 * Glide from a URL built from the item id and image path, along with its title and a lock badge
 * that shows only for locked items. Taps go to the ClickItemListener, which gets locked and
 * unlocked items through different callbacks. setList swaps the list and redraws every row.
 */
package com.example.minecraft_mod.ui.main.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.minecraft_mod.R;
import com.example.minecraft_mod.data.MapModel;
import com.example.minecraft_mod.data.MapModelLock;

import java.util.List;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> {
    private static final String TAG = "MainAdapter";
    private ClickItemListener<MapModel> clickItemListener;

    public void setClickItemListener(ClickItemListener<MapModel> clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    /**
     * Receives the tapped item: onClickLock is called for locked items and onClick for all others.
     */
    public interface ClickItemListener<V> {
        void onClick(V data);

        void onClickLock(V data);
    }

    List<MapModelLock> list;

    public MainAdapter(List<MapModelLock> list) {
        this.list = list;
    }

    public void setList(List<MapModelLock> list) {
        this.list = list;
        // Without this the RecyclerView keeps showing rows built from the old list.
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_mod, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.e(TAG, "onBindViewHolder: " + "https://cdn.modapp.example/minecraft-mod/addons//" + list.get(position).getId()
                + "/" + list.get(position).getImages().get(0).getUrl());
        // Each item must have at least one image, since only the first is loaded, and Glide ties
        // the request to the row's context.
        Glide.with(holder.itemView.getContext())
             .load("https://cdn.modapp.example/minecraft-mod/addons//" + list.get(position).getId() + "/"
                           + list.get(position).getImages().get(0).getUrl()).into(holder.imgModItem);
        // Rows are reused, so the badge is set in both cases; otherwise a recycled row could keep
        // the badge of an earlier locked item.
        if (list.get(position).isLocked()) {
            holder.imgLockItem.setVisibility(View.VISIBLE);
        } else {
            holder.imgLockItem.setVisibility(View.GONE);
        }
        holder.txtItemModName.setText(list.get(position).getTitle());

        holder.itemView.setOnClickListener(view -> {
            // Taps do nothing until a listener has been set.
            if (clickItemListener != null) {
                if (list.get(position).isLocked()) {
                    clickItemListener.onClickLock(list.get(position));
                } else {
                    clickItemListener.onClick(list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtItemModName)
        TextView txtItemModName;
        @BindView(R.id.imgModItem)
        ImageView imgModItem;
        @BindView(R.id.imgLockItem)
        ImageView imgLockItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
