/*
 * Shows exactly five cells, and each one loads the same fixed content URI through Glide into a
 * rounded image view. There is no data list, so neither the count nor the image ever changes.
 */
package com.yf.accept.photograph.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.yf.accept.R;
import com.yf.accept.photograph.view.CustomRoundAngleImageView;

public class ImageHistoryAdapter extends RecyclerView.Adapter<ImageHistoryAdapter.ViewHold> {

    @NonNull
    @Override
    public ViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_image_history_item, parent, false);
        return new ViewHold(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHold holder, int position) {
        Glide.with(holder.itemView.getContext())
                .load("content://media/external/images/media/484056")
                .centerCrop()
                .placeholder(R.color.app_color_f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.customRoundAngleImageView);
    }

    @Override
    public int getItemCount() {
        // Fixed count; no data is passed in.
        return 5;
    }

    public class ViewHold extends RecyclerView.ViewHolder{
        private CustomRoundAngleImageView customRoundAngleImageView;

        public ViewHold(@NonNull View itemView) {
            super(itemView);
            // The inflated root must itself be a CustomRoundAngleImageView, or this cast throws
            // ClassCastException.
            customRoundAngleImageView = (CustomRoundAngleImageView) itemView;
        }
    }
}
