/*
 * Lists BaseInfo items as single-name rows and reports a tapped row's item and the current type to
 * a listener. The type decides which field is shown: the name for types 0 and 3, the nickname for
 * 1 and 2, and an empty string otherwise. The list is held by reference. The owner fills it and
 * then calls notifyDataSetChanged, calling setType first if the type has changed.
 */
package com.yf.accept.material.transfer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yf.accept.common.listener.OnItemSelectedListener;
import com.yf.accept.databinding.AdapterSelectorListBinding;
import com.yf.accept.material.bean.BaseInfo;

import java.util.List;

public class SelectorListAdapter extends RecyclerView.Adapter<SelectorListAdapter.SelectorView> {

    private final Context mContext;
    private final List<BaseInfo> mList;

    private OnItemSelectedListener mOnItemSelectedListener;
    /**
     * Chooses which BaseInfo field bindView shows. setType changes it without refreshing any rows.
     */
    private int mType = 0;

    public SelectorListAdapter(Context context, List<BaseInfo> list) {
        mContext = context;
        mList = list;
        // This form fixes type 0, so names are shown.
        mType = 0;
    }

    public SelectorListAdapter(Context context, List<BaseInfo> list, int type) {
        mContext = context;
        mList = list;
        mType = type;
    }

    @Override
    public SelectorView onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterSelectorListBinding binding = AdapterSelectorListBinding.inflate(
                LayoutInflater.from(mContext), parent, false);
        return new SelectorView(binding);
    }

    @Override
    public void onBindViewHolder(SelectorView holder, int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public void setType(int type) {
        mType = type;
    }

    public class SelectorView extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final AdapterSelectorListBinding mBinding;

        public SelectorView(AdapterSelectorListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindView(int position) {
            // A null item returns early, so the row keeps whatever text and click listener it
            // already had.
            final BaseInfo info = mList.get(position);
            if (info == null) {
                return;
            }
            String name = "";
            switch (mType) {
                case 0:
                    name = info.getName();
                    break;

                case 1:
                case 2:
                    name = info.getNickName();
                    break;

                case 3:
                    name = info.getName();
                    break;

                default:
                    break;
            }

            mBinding.tvName.setText(name);
            // The position is stored as the root's tag so that the shared onClick can find the
            // item.
            mBinding.getRoot().setTag(position);
            mBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemSelectedListener == null) {
                return;
            }

            // Reads back the position stored by the last bindView.
            final int position = (int) view.getTag();
            if (view == mBinding.getRoot()) {
                // The second argument is the adapter's type, not the row index.
                mOnItemSelectedListener.onItemSelected(mList.get(position), mType);
            }
        }
    }
}
