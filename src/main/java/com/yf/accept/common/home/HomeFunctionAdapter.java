/*
 * Renders a list of HomeFunction entries as name-and-icon tiles in a RecyclerView and reports taps
 * by position. The adapter keeps the caller's list reference rather than its own list, so the
 * owner changes that list and then notifies the adapter. Each holder writes its bound position
 * into the root view's tag when binding, and onClick reads that tag back to call the listener set
 * with setOnFunctionClickListener. A null list counts as empty.
 */
package com.yf.accept.common.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.yf.accept.common.base.HomeFunction;
import com.yf.accept.common.listener.OnItemClickListener;
import com.yf.accept.databinding.AdapterHomeFunctionBinding;

import java.util.List;

public class HomeFunctionAdapter extends RecyclerView.Adapter<HomeFunctionAdapter.FunctionView> {

    private final List<HomeFunction> mList;
    private final Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public HomeFunctionAdapter(List<HomeFunction> list, Context context) {
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public FunctionView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No parent is passed to inflate, so the layout root's own layout_ attributes are not
        // applied to the tile.
        AdapterHomeFunctionBinding binding = AdapterHomeFunctionBinding.inflate(LayoutInflater.from(mContext));
        return new FunctionView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FunctionView holder, int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class FunctionView extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final AdapterHomeFunctionBinding mBinding;
        public FunctionView(AdapterHomeFunctionBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindView(int position) {
            // A null entry returns before the tag and click listener are set, so that row gets no
            // new click handling.
            HomeFunction function = mList.get(position);
            if (function != null) {
                mBinding.tvName.setText(function.getName());
                // Resource ids of zero or less are treated as no icon and leave the image view as
                // it was.
                if(function.getResourceId() > 0){
                    mBinding.ivImage.setImageDrawable(ContextCompat.getDrawable(mContext, function.getResourceId()));
                }
            } else {
                return;
            }
            // Storing the position as the tag lets the holder itself act as the click listener;
            // onClick casts the tag back to int.
            mBinding.getRoot().setTag(position);
            mBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps that arrive before a listener has been set are ignored.
            if (mOnItemClickListener == null) {
                return;
            }
            int position = (int) view.getTag();
            mOnItemClickListener.onItemClick(position);
        }
    }

    public void setOnFunctionClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

}
