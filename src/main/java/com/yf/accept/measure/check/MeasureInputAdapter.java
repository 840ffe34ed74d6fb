/*
 * Shows one text box per measured value of an area and writes every edit back into the list it was
 * given, by index. Holders are recycled, so each bind detaches the previous TextWatcher before
 * setting text; otherwise the new text would be written into the previously bound item's slot. The
 * editable flag only enables or disables the boxes.
 */
package com.yf.accept.measure.check;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yf.accept.databinding.AdapterMeasureInputBinding;

import java.util.List;

class MeasureInputAdapter extends RecyclerView.Adapter<MeasureInputAdapter.InputView> {

    /**
     * The list passed in by MeasureCheckAdapter; edits replace its elements in place.
     */
    private final List<String> mList;
    private final Context mContext;
    private boolean mEditable;

    public MeasureInputAdapter(Context context, List<String> data, boolean editable) {
        mContext = context;
        mList = data;
        mEditable = editable;
    }

    @NonNull
    @Override
    public InputView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterMeasureInputBinding binding = AdapterMeasureInputBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new InputView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull InputView holder, int position) {
        holder.bindView(position);


    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class InputView extends RecyclerView.ViewHolder {
        private final AdapterMeasureInputBinding mBinding;
        private TextWatcher mWatcher;

        public InputView(@NonNull AdapterMeasureInputBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }


        public void bindView(int position) {
            if (mWatcher != null)
                mBinding.editInput.removeTextChangedListener(mWatcher);
            String s = mList.get(position);
            // A null entry returns before the text, enabled state and watcher are set.
            if (s == null)
                return;
            mBinding.editInput.setText(s);
            mBinding.editInput.setEnabled(mEditable);
            mWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String newValue = s.toString();
                    // Removing then inserting at the same index keeps size and order: with
                    // ["1.2","3.4"] and an edit at position 1 to "3.5", the list becomes
                    // ["1.2","3.5"].
                    mList.remove(position);
                    mList.add(position,newValue);
                }
            };
            // Added after setText so that loading the stored value does not trigger a write-back.
            mBinding.editInput.addTextChangedListener(mWatcher);
        }
    }
}
