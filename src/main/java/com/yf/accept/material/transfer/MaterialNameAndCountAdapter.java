/*
 * Shows materials as rows of a name and an editable count, and writes each typed count back into
 * its BaseInfo. A null or empty list still shows one row, whose name area only reports a
 * material-name selector click to the listener. setEditAble decides whether counts can be edited
 * and whether the select icon shows. It is read at bind time, so it must be called before the rows
 * bind to affect them. Holders are marked not recyclable, so a holder is not reused for another
 * position.
 */
package com.yf.accept.material.transfer;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yf.accept.common.listener.OnCreateAcceptActionListener;
import com.yf.accept.databinding.AdapterMaterialNameAndCountBinding;
import com.yf.accept.material.bean.BaseInfo;
import com.yf.accept.quality.bean.SelectionType;

import java.util.List;

public class MaterialNameAndCountAdapter extends RecyclerView.Adapter<MaterialNameAndCountAdapter.NameAndCountView> {

    private final List<BaseInfo> mList;
    private final Context mContext;

    private OnCreateAcceptActionListener mActionListener;

    /**
     * Defaults to editable. A change affects only rows bound after it, because setEditAble does
     * not refresh the list.
     */
    private boolean mEditAble = true;

    public MaterialNameAndCountAdapter(List<BaseInfo> list, Context context) {
        mList = list;
        mContext = context;
    }

    @Override
    public NameAndCountView onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterMaterialNameAndCountBinding binding = AdapterMaterialNameAndCountBinding.inflate(
                LayoutInflater.from(mContext), parent, false);
        return new NameAndCountView(binding);
    }

    @Override
    public void onBindViewHolder(NameAndCountView holder, int position) {
        // With recycling off, a holder and the watcher on its count field are not handed to
        // another row's BaseInfo.
        holder.setIsRecyclable(false);
        if (position < getItemCount()) {
            holder.bindView(position);
        }
    }

    @Override
    public int getItemCount() {
        // Reports one row for a null or empty list so a placeholder row with the name picker still
        // shows. For example, an empty list gives 1 and three items give 3.
        return mList == null || mList.size() == 0 ? 1 : mList.size();
    }

    public void setActionListener(OnCreateAcceptActionListener listener) {
        mActionListener = listener;
    }

    public void setEditAble(boolean able) {
        mEditAble = able;
    }

    public class NameAndCountView extends RecyclerView.ViewHolder {
        private final AdapterMaterialNameAndCountBinding mBinding;

        public NameAndCountView(AdapterMaterialNameAndCountBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        public void bindView(int position) {
            // The name click listener is set before the empty checks, so the placeholder row and
            // unnamed items can still open the material-name selector.
            mBinding.layoutName.setOnClickListener((v) -> {
                if (mActionListener != null) {
                    mActionListener.OnSelectorClick(SelectionType.MaterialName);
                }
            });

            // The placeholder row for an empty list stops here with the layout as inflated.
            if (mList == null || mList.size() == 0) {
                return;
            }

            final BaseInfo info = mList.get(position);
            if (info == null) {
                return;
            }
            // An item without a name keeps its count input as inflated and gets no watcher.
            if (TextUtils.isEmpty(info.getName())) {
                return;
            }

            mBinding.tvName.setText(info.getName());
            mBinding.layoutInputCount.setVisibility(View.VISIBLE);
            // A zero or negative count leaves the field as inflated instead of showing "0.0".
            if (info.getCount() > 0.0f) {
                mBinding.editCount.setText(String.valueOf(info.getCount()));
            }
            // In read-only mode the select icon is hidden, the count cannot be edited, and no
            // watcher is attached.
            mBinding.ivSelect.setVisibility(mEditAble ? View.VISIBLE : View.GONE);
            mBinding.editCount.setEnabled(mEditAble);
            if (!mEditAble) {
                return;
            }
            // The watcher writes straight into the BaseInfo held in the list passed to the
            // constructor, so any holder of that list sees edited counts.
            mBinding.editCount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String temp = editable.toString();
                    // Clearing the field stores 0. Other text is parsed as a float, for
                    // example "2.5" gives 2.5f; text that is not yet a number stores 0.
                    if (TextUtils.isEmpty(temp)) {
                        info.setCount(0.0f);
                        return;
                    }

                    try {
                        info.setCount(Float.parseFloat(temp));
                    } catch (NumberFormatException e) {
                        info.setCount(0.0f);
                    }
                }
            });
        }
    }
}
