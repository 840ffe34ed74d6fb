/*
 * Displays quality check records as cards whose common lines (creation time, building, inspection
 * part, problem description) are filled for every record, while the extra content depends on the
 * list type string given at construction. onBindViewHolder marks each holder non-recyclable and
 * calls bindView. bindView writes the common fields and tags the root with its position. It then
 * branches on the type to one of four helpers, which set or hide the second content line and may
 * append lines to the description. A root click reads the tag back and forwards the position to
 * the registered OnItemClickListener.
 */
package com.yf.accept.check.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yf.accept.check.bean.CheckRecord;
import com.yf.accept.common.listener.OnItemClickListener;
import com.yf.accept.common.utils.StringUtils;
import com.yf.accept.databinding.AdapterQualityRecordListBinding;

import java.util.List;

/**
 * @Description: 质检问题列表
 */
public class QualityCheckListAdapter extends RecyclerView.Adapter<QualityCheckListAdapter.QualityRecordView> {

    @NonNull
    private final List<CheckRecord> mList;
    @NonNull
    private final Context mContext;
    /**
     * List type compared in bindView against the three application labels; any other value falls
     * to the default display, which depends on record status.
     */
    @NonNull
    private final String mType;
    private OnItemClickListener mOnItemClickListener;

    public QualityCheckListAdapter(@NonNull List<CheckRecord> list, @NonNull Context context, @NonNull String type) {
        mList = list;
        mContext = context;
        mType = type;
    }

    @NonNull
    @Override
    public QualityRecordView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterQualityRecordListBinding binding = AdapterQualityRecordListBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new QualityRecordView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull QualityRecordView holder, int position) {
        // Keeps the holder out of the recycled pool, so its row view is not handed to another
        // position.
        holder.setIsRecyclable(false);
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    protected class QualityRecordView extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final AdapterQualityRecordListBinding mBinding;

        public QualityRecordView(@NonNull AdapterQualityRecordListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        @SuppressLint("SetTextI18n")
        public void bindView(int position) {
            // Position indexes mList directly; a null record returns early, leaving the row with
            // no texts set and no click listener.
            CheckRecord data = mList.get(position);
            if (data == null) {
                return;
            }
            //1、通用数据展示
            mBinding.tvCreateTime.setText(String.format("创建时间：%s", data.getCreateTime()));
            mBinding.tvRemain.setText(StringUtils.checkEmpty(data.getTimeName()));
            //房栋名称
            mBinding.tvProjectName.setText(String.format("楼栋名称：%s", data.getAreaName()));
            //巡检部位
            mBinding.tvWorkerPartName.setText(String.format("巡检部位：%s", data.getPartName()));
            //问题描述
            mBinding.tvStageName.setText(String.format("问题描述：%s", data.getQuestionRemarks()));

            //事件监听
            mBinding.getRoot().setTag(position);
            // The holder handles the click itself, reading back the position tag stored just
            // above.
            mBinding.getRoot().setOnClickListener(this);
            //2、针对不同列表类型，展示不同数据
            switch (mType) {
                // Delay applications show the completion time on line two and append the postponed
                // deadline and reason to the description. That description was reset by setText
                // earlier in this method, so the appends do not pile up when a row is bound again.
                case "延期申请":
                    showDelayInfo(data);
                    break;
                // Cannot-rectify applications hide line two and add only the reason to the
                // description.
                case "无法整改申请":
                    showRefuseInfo(data.getReason());
                    break;
                case "完成日期申请":
                    showCompleteInfo(data.getHeadDeadline());
                    break;
                // Ordinary lists show the rectification deadline only once the status reaches 2.
                default:
                    showCommonInfo(data);
                    break;
            }
        }

        /**
         * 通用数据，展示整改时间
         *
         * @param data 数据源
         */
        private void showCommonInfo(CheckRecord data) {
            // A missing status counts as 0. For example, status 2 or 3 shows the deadline line,
            // while status 1 or null hides it.
            int status = data.getStatus() == null ? 0 : data.getStatus();
            if (status >= 2) {
                mBinding.tvContentLine2.setVisibility(View.VISIBLE);
                mBinding.tvContentLine2.setText(String.format("整改时间：%s", StringUtils.checkEmpty(data.getHeadDeadline())));
            } else {
                mBinding.tvContentLine2.setVisibility(View.GONE);
            }
        }

        /**
         * 完成日期申请数据
         *
         * @param deadline 整改时间
         */
        private void showCompleteInfo(String deadline) {
            mBinding.tvContentLine2.setVisibility(View.VISIBLE);
            mBinding.tvContentLine2.setText(String.format("整改时间：%s", StringUtils.checkEmpty(deadline)));
        }

        /**
         * 拒绝申请数据
         *
         * @param reason 拒绝原因
         */
        private void showRefuseInfo(String reason) {
            mBinding.tvContentLine2.setVisibility(View.GONE);
            // append rather than setText keeps the problem description written in bindView, so
            // this must run after that setText.
            mBinding.tvStageName.append(String.format("\n申请理由：%s", StringUtils.checkEmpty(reason)));
        }

        /**
         * 延期申请数据
         *
         * @param data 数据源
         */
        private void showDelayInfo(CheckRecord data) {
            mBinding.tvContentLine2.setVisibility(View.VISIBLE);
            //完成日期
            mBinding.tvContentLine2.setText(String.format("完成时间：%s", StringUtils.checkEmpty(data.getCompleteTime())));
            //延期日期
            mBinding.tvStageName.append(String.format("\n延期时间：%s", StringUtils.checkEmpty(data.getHeadDeadline())));
            //申请理由
            mBinding.tvStageName.append(String.format("\n延期理由：%s", StringUtils.checkEmpty(data.getReason())));
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener == null) {
                return;
            }
            // The tag was stored as an Integer in bindView and is unboxed here; it is the position
            // at bind time.
            int position = (int) view.getTag();
            mOnItemClickListener.onItemClick(position);
        }
    }
}
