/*
 * Shows land plots as cards with a name label and an action button, and keeps one plot highlighted
 * by list position. The screen supplies the list, registers an ItemOnClickListener, and may call
 * hideTakePhotoButton to switch all buttons between the photo and history actions, or
 * setSelectedId to highlight a plot by id. Taps, hideTakePhotoButton and a matching setSelectedId
 * all trigger a full rebind, so each row re-reads selectedPosition and hide.
 */
package com.yf.accept.photograph.activitys.home.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.utils.DensityUtil;
import com.yf.accept.R;
import com.yf.accept.photograph.activitys.home.data.LandsResponseBody;

import java.util.List;

public class LandsAdapter extends RecyclerView.Adapter<LandsAdapter.ViewHolder> {

    /**
     * Must be set before any row is tapped, since every click handler calls it directly.
     */
    ItemOnClickListener itemOnClickListener;

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * Held by reference, so clear() empties the caller's list as well.
     */
    List<LandsResponseBody.DataBean> mLandsData;

    public LandsAdapter(List<LandsResponseBody.DataBean> landsData) {
        mLandsData = landsData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_lands_item, parent, false);
        return new ViewHolder(view);
    }

    private boolean hide = false;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LandsResponseBody.DataBean dataBean = mLandsData.get(position);
        // The selected row gets white text on the red shape; every other row gets grey text on the
        // ash ring.
        if (selectedPosition == position) {
            holder.content.setText(dataBean.getName());
            holder.content.setBackgroundResource(R.drawable.shape_rectangle_red);
            holder.content.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.content.setText(dataBean.getName());
            holder.content.setTextColor(Color.parseColor("#999999"));
            holder.content.setBackgroundResource(R.drawable.shape_ring_ash);
        }
        // selectedPosition is assigned after notifyDataSetChanged, which still works because the
        // rebind happens on a later layout pass once this handler returns.
        holder.content.setOnClickListener(view -> {
            itemOnClickListener.onClick(dataBean, position);
            notifyDataSetChanged();
            selectedPosition = position;
        });
        // Each button calls its own callback first and then onClick, so it also moves the
        // highlight to its row.
        if (hide) {
            holder.button.setText("拍照历史");
            holder.button.setOnClickListener(view -> {
                itemOnClickListener.onClickTakePhotoHistory(dataBean, position);
                itemOnClickListener.onClick(dataBean, position);
                notifyDataSetChanged();
                selectedPosition = position;
            });
        } else {
            holder.button.setText("地块拍照");
            holder.button.setOnClickListener(view -> {
                itemOnClickListener.onClickTakePhoto(dataBean, position);
                itemOnClickListener.onClick(dataBean, position);
                notifyDataSetChanged();
                selectedPosition = position;
            });
        }
    }

    @Override
    public int getItemCount() {
        return mLandsData != null ? mLandsData.size() : 0;
    }

    public void clear() {
        if (mLandsData != null) {
            mLandsData.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * -1 matches no position, so nothing is highlighted until a tap or a matching setSelectedId.
     */
    private int selectedPosition = -1;

    /**
     * Highlights the first plot whose id equals landId, e.g. ids a and b with landId b give
     * position 1; landId must be non-null, and with no match the highlight stays and nothing is
     * rebound.
     */
    public void setSelectedId(String landId) {
        if (mLandsData != null && mLandsData.size() > 0) {
            for (int i = 0; i < mLandsData.size(); i++) {
                if (landId.equals(mLandsData.get(i).getId())) {
                    selectedPosition = i;
                    notifyDataSetChanged();
                    return;
                }
            }
        }

    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView content, button;


        public ViewHolder(@NonNull View view) {
            super(view);
            this.content = view.findViewById(R.id.content);
            this.button = view.findViewById(R.id.button);
            // Forces the label to a 60 dp square, overriding the size from the layout file.
            content.getLayoutParams().width = DensityUtil.dip2px(view.getContext(), 60);
            content.getLayoutParams().height = DensityUtil.dip2px(view.getContext(), 60);
        }

    }

    public interface ItemOnClickListener {
        /**
         * 点击
         *
         * @param position 位置
         */
        void onClick(LandsResponseBody.DataBean dataBean, int position);

        /**
         * 点击拍照
         *
         * @param position 位置
         */
        void onClickTakePhoto(LandsResponseBody.DataBean dataBean, int position);

        /**
         * 点击拍照记录
         *
         * @param position 位置
         */
        void onClickTakePhotoHistory(LandsResponseBody.DataBean dataBean, int position);

    }

    public void hideTakePhotoButton(boolean b) {
        hide = b;
        notifyDataSetChanged();
    }

}
