/*
 * Shows a list of downloadable items as rows, each labelled "Install" when its file already exists
 * under the app's root path and "Download" otherwise. onBindViewHolder sets the title and the
 * label. A click on the row checks the file again, then calls clickInstall or clickDownload on the
 * registered DownloadAdapterClick. The list and callback are held as plain fields, and setList
 * swaps the list and redraws every row.
 */
package com.example.minecraft_mod.ui.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.minecraft_mod.R;
import com.example.minecraft_mod.common.Common;
import com.example.minecraft_mod.data.Downloads;

import java.io.File;
import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ViewHolder> {
    List<Downloads> list;
    DownloadAdapterClick callBack;

    public void setCallBack(DownloadAdapterClick callBack) {
        this.callBack = callBack;
    }

    public void setList(List<Downloads> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public DownloadAdapter(List<Downloads> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.download_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txtTitleItemDownload.setText(list.get(position).getTitle());
        // The label is worked out at bind time, so it only changes on screen when the row is bound
        // again, for example after setList.
        holder.txtDownloadDetail.setText(checkFileExits(holder.itemView.getContext(), list.get(position))?"Install":"Download");

        holder.linearDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback registered, clicks do nothing.
                if (callBack != null) {
                    // The file is checked again at click time, so an item whose file appeared
                    // after the row was bound still takes the install branch.
                    if (checkFileExits(holder.itemView.getContext(), list.get(position))) {
                        callBack.clickInstall(list.get(position));
                    } else {
                        callBack.clickDownload(list.get(position));
                    }
                }
            }
        });
    }

    /**
     * Builds the path as the root path, a slash, then the item's url. For a root of /data/x and a
     * url of a/b.zip, it checks /data/x/a/b.zip.
     */
    private boolean checkFileExits(Context context, Downloads downloads) {
        final String storage = Common.rootPath(context);
        final String path    = storage + "/" + downloads.getUrl();
        File file = new File(path);
        return file.exists();
    }

    @Override
    public int getItemCount() {
        // The list must be non-null by the time the RecyclerView asks for its size.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTitleItemDownload)
        TextView txtTitleItemDownload;
        @BindView(R.id.txtDownloadDetail)
        TextView txtDownloadDetail;
        @BindView(R.id.linearDownload)
        LinearLayout linearDownload;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface DownloadAdapterClick {
        void clickDownload(Downloads downloads);

        void clickInstall(Downloads downloads);
    }

}
