/*
 * Shows one row per CheckInfo measurement area, with its name and a nested grid of input boxes for
 * that area's values. The fragment passes in its own list, and getList returns that same
 * reference, so the submit code reads whatever the nested MeasureInputAdapter instances wrote into
 * each area's data list. The editable flag is fixed at construction and passed down to every
 * nested adapter, so read-only display and editing share one layout.
 */
package com.yf.accept.measure.check;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yf.accept.databinding.AdapterMeasureCheckBinding;
import com.yf.accept.measure.bean.CheckInfo;

import java.util.List;

public class MeasureCheckAdapter extends RecyclerView.Adapter<MeasureCheckAdapter.CheckView> {
    private final List<CheckInfo> mList;
    private final Context mContext;
    /**
     * Defaults to true when the two-argument constructor is used.
     */
    private boolean mEditable=true;

    public MeasureCheckAdapter(Context context, List<CheckInfo> data) {
        mContext = context;
        mList = data;
    }

    public MeasureCheckAdapter(Context context, List<CheckInfo> data, boolean editable) {
        mContext = context;
        mList = data;
        mEditable = editable;
    }

    @NonNull
    @Override
    public CheckView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterMeasureCheckBinding binding = AdapterMeasureCheckBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new CheckView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckView holder, int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        return mList == null ? 0 : mList.size();
    }

    public List<CheckInfo> getList() {
        return mList;
    }

    public class CheckView extends RecyclerView.ViewHolder {
        private final AdapterMeasureCheckBinding mBinding;

        public CheckView(@NonNull AdapterMeasureCheckBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindView(int position) {
            CheckInfo checkInfo = mList.get(position);
            if (checkInfo == null)
                return;

            mBinding.tvName.setText(checkInfo.getName());
            int count = checkInfo.getCount();
            // Columns are capped at four: a count of 3 gives three columns, and a count of 6 gives
            // four columns over two rows.
            mBinding.rvMeasureList.setLayoutManager(new GridLayoutManager(mContext, Math.min(count,4)));
            MeasureInputAdapter adapter = new MeasureInputAdapter(mContext, checkInfo.getDataList(),mEditable);
            mBinding.rvMeasureList.setAdapter(adapter);
        }
    }
}
