/*
 * Lists workflow nodes as coloured text chips whose look depends on each node's status, and
 * reports taps to a single ItemOnClickListener. Each bind stores the node as the chip's tag, so
 * the click handler set once in the ViewHolder constructor always reads the node currently shown,
 * even after the view is recycled.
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
import com.yf.accept.photograph.activitys.home.data.NodesResponseBody;

import java.util.List;

public class NodesAdapter extends RecyclerView.Adapter<NodesAdapter.ViewHolder> {

    ItemOnClickListener itemOnClickListener;

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * Held by reference; clear() empties the caller's list and expects it to be non-null.
     */
    List<NodesResponseBody.DataBean> mLandsData;

    public NodesAdapter(List<NodesResponseBody.DataBean> NodesData) {
        mLandsData = NodesData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_node_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        setState(holder, mLandsData.get(position));
    }

    /**
     * Status 1 and 2 give white text on distinct filled shapes; any other value, including 0 or an
     * unknown code, falls to the default grey style.
     */
    private void setState(@NonNull ViewHolder holder, NodesResponseBody.DataBean dataBean) {
        holder.content.setTag(dataBean);
        holder.content.setText(dataBean.getName());
        switch (dataBean.getStatus()) {
            // 未开始
            default:
                holder.content.setTextColor(Color.parseColor("#999999"));
                holder.content.setBackgroundResource(R.drawable.shape_weikaishi);
                break;
            case 1:
                holder.content.setTextColor(Color.parseColor("#ffffff"));
                holder.content.setBackgroundResource(R.drawable.shape_jinxing);
                break;
            case 2:
                holder.content.setTextColor(Color.parseColor("#ffffff"));
                holder.content.setBackgroundResource(R.drawable.shape_wancheng);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mLandsData != null ? mLandsData.size() : 0;
    }

    public void clear() {
        mLandsData.clear();
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView content;


        public ViewHolder(@NonNull View view) {
            super(view);
            // The inflated layout's root must itself be a TextView, or this cast throws.
            this.content = (TextView) view;
            // Only the height is forced, to 30 dp; the width comes from the layout.
            content.getLayoutParams().height = DensityUtil.dip2px(view.getContext(), 30);
            // The listener must be registered before any chip is tapped.
            content.setOnClickListener(v -> {
                NodesResponseBody.DataBean dataBean = (NodesResponseBody.DataBean) v.getTag();
                itemOnClickListener.onclick(dataBean);
            });
        }

    }

    public interface ItemOnClickListener {
        /**
         * 点击
         */
        void onclick(NodesResponseBody.DataBean dataBean);

    }
}
