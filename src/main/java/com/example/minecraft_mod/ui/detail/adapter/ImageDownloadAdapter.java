/*
 * Shows the images of one detail entry, one row per image, each loaded with Glide into that row's
 * view. The image address is built from a fixed base, the detailId given at construction and the
 * url of the Images item at that position. The list and detailId are set once in the constructor,
 * and this class has no method to replace them.
 */
package com.example.minecraft_mod.ui.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.minecraft_mod.R;
import com.example.minecraft_mod.data.Images;

import java.util.List;

public class ImageDownloadAdapter extends RecyclerView.Adapter<ImageDownloadAdapter.ViewHolder> {

    List<Images> imageUrl;
    String detailId = "";
    public ImageDownloadAdapter(List<Images> imageUrl, String detailId) {
        this.imageUrl = imageUrl;
        this.detailId = detailId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_detail,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Glide loads the image in the background and places it in the holder's view. The address
        // joins the base, detailId and item url with slashes, so the same item url under another
        // detailId points to another image.
        Glide.with(holder.itemView.getContext()).load("https://cdn.example/minecraft-mod/addons//" + detailId + "/" +imageUrl.get(position).getUrl())
                .into(holder.imgImageDetail);
    }

    @Override
    public int getItemCount() {
        // One row per Images item in the list.
        return imageUrl.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgImageDetail)
        ImageView imgImageDetail;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
