/*
 * Shows a vertically scrolling list of history records. Each row has text lines, a horizontal
 * strip of photos and a button to add a remark that is sent to the server. Records arrive through
 * addData, which appends, or refreshData, which replaces. Both methods also fill the flat
 * allLocalMedia list, so a tapped photo's path can be turned into an index for the full-screen
 * PictureSelector preview. MAdapter binds the records and gives each row its own ImageViewAdapter,
 * which loads photo URLs with Glide. showBuilder opens an input dialog, calls the server's add
 * endpoint and, on success, appends the text to the record's remarks and redraws the rows.
 */
package com.yf.accept.photograph.activitys.history.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yf.accept.R;
import com.yf.accept.photograph.activitys.history.HistoryResponseBody;
import com.yf.accept.photograph.net.BaseResponseBody;
import com.yf.accept.photograph.net.NetWorkRepository;
import com.yf.accept.photograph.util.GlideEngine;
import com.yf.accept.photograph.view.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Vertical list view that creates and installs its own adapter and linear layout manager in the
 * constructor; callers feed it records through addData or refreshData.
 */
public class HistoryRecycle extends RecyclerView {
    private MAdapter mAdapter;
    private Context context;
    /**
     * Records currently shown; null until the first addData or refreshData, and the same list
     * object is handed to MAdapter.
     */
    private List<HistoryResponseBody.DataBean.RecordsBean> recordsBeanList;
    /**
     * Every photo path of the loaded records, in record order and then photo order, so a position
     * in it matches the preview gallery opened on tap.
     */
    private List<LocalMedia> allLocalMedia = new ArrayList<>();

    public HistoryRecycle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        mAdapter = new MAdapter();

        setLayoutManager(new LinearLayoutManager(context));

        setAdapter(mAdapter);
    }

    /**
     * Appends a page of records and ignores a null argument. Records without photos are still
     * appended but add nothing to allLocalMedia. Example: 3 records shown and a page of 2 gives 5
     * records, with the new photos placed after the existing media entries.
     */
    public void addData(List<HistoryResponseBody.DataBean.RecordsBean> recordsBeanList) {

        if (recordsBeanList == null) return;

        // Created on first use so the first page has a list to append to.
        if (this.recordsBeanList == null) {
            this.recordsBeanList = new ArrayList<>();
        }

        for (HistoryResponseBody.DataBean.RecordsBean recordsBean : recordsBeanList) {
            List<String> photos = recordsBean.getPhotos();
            if (photos == null || photos.size() <= 0) continue;

            photos.forEach(s -> {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(s);
                allLocalMedia.add(localMedia);
            });
        }

        // The adapter holds this same list object, and the full notify inside setRecordsBeanList
        // rebinds every row.
        this.recordsBeanList.addAll(recordsBeanList);
        mAdapter.setRecordsBeanList(this.recordsBeanList);
    }

    /**
     * Replaces all content: the media list is cleared and rebuilt, and the given list is kept by
     * reference. The argument must not be null, since it is iterated directly.
     */
    public void refreshData(List<HistoryResponseBody.DataBean.RecordsBean> recordsBeanList) {
        allLocalMedia.clear();
        for (HistoryResponseBody.DataBean.RecordsBean recordsBean : recordsBeanList) {
            List<String> photos = recordsBean.getPhotos();
            if (photos != null && photos.size() > 0) {
                photos.forEach(s -> {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(s);
                    allLocalMedia.add(localMedia);
                });
            }
        }

        this.recordsBeanList = recordsBeanList;
        mAdapter.setRecordsBeanList(this.recordsBeanList);
    }

    /**
     * Binds one record per row; each call to setRecordsBeanList swaps the list and redraws every
     * row.
     */
    private class MAdapter extends RecyclerView.Adapter<MAdapter.MViewHolder> {
        private List<HistoryResponseBody.DataBean.RecordsBean> recordsBeanList;

        public void setRecordsBeanList(List<HistoryResponseBody.DataBean.RecordsBean> recordsBeanList) {
            this.recordsBeanList = recordsBeanList;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View history_item = LayoutInflater.from(context).inflate(R.layout.layout_history_item2, parent, false);
            return new MViewHolder(history_item);
        }

        @Override
        public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
            final HistoryResponseBody.DataBean.RecordsBean recordsBean = recordsBeanList.get(position);

            holder.time.setText(recordsBean.getCreateTime());
            holder.userTv.setText(recordsBean.getNickname());
            holder.pname.setText(recordsBean.getProjectName() + " > " + recordsBean.getLandName());
            holder.sname.setText(recordsBean.getProjectNodeLv1Name() + " > " + recordsBean.getProjectNodeLv2Name());
            // Location path built from building, unit, floor and room, skipping empty parts, with
            // " > " placed before unit, floor and room only. Example: building "A", no unit, floor
            // "3", room "301" gives "A > 3 > 301".
            holder.lname.setText(
                    (TextUtils.isEmpty(recordsBean.getBuildName()) ? "" : recordsBean.getBuildName())
                            + (TextUtils.isEmpty(recordsBean.getUnitName()) ? "" : " > " + recordsBean.getUnitName())
                            + (TextUtils.isEmpty(recordsBean.getFloorName()) ? "" : " > " + recordsBean.getFloorName())
                            + (TextUtils.isEmpty(recordsBean.getRoomNo()) ? "" : " > " + recordsBean.getRoomNo())
            );

            holder.pizhu.setText(recordsBean.getPzRemarks());
            holder.beizhu.setText(recordsBean.getRemarks());

            // Each bind gives the nested photo strip a new horizontal layout manager and a new
            // ImageViewAdapter over this record's photos, because the holder may be reused for
            // another record.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(HORIZONTAL);
            holder.imagePreviewRcy.setLayoutManager(linearLayoutManager);
            holder.imagePreviewRcy.setAdapter(new ImageViewAdapter(recordsBean.getPhotos()));

            // The listener captures this row's record, so the dialog writes to the record that was
            // bound here.
            holder.pizhuBt.setOnClickListener(view -> showBuilder(recordsBean, this));
        }

        @Override
        public int getItemCount() {
            // Zero until the first data set arrives.
            return recordsBeanList == null ? 0 : recordsBeanList.size();
        }

        private class MViewHolder extends RecyclerView.ViewHolder {

            private final TextView time;
            private final TextView pname;
            private final TextView sname;
            private final TextView lname;
            private final TextView pizhu;
            private final TextView beizhu;
            private final RecyclerView imagePreviewRcy;
            private final Button pizhuBt;
            private final TextView userTv;

            public MViewHolder(@NonNull View itemView) {
                super(itemView);

                time = itemView.findViewById(R.id.time);
                pname = itemView.findViewById(R.id.pname);
                sname = itemView.findViewById(R.id.name);
                lname = itemView.findViewById(R.id.lname);
                pizhu = itemView.findViewById(R.id.pizhu);

                beizhu = itemView.findViewById(R.id.beizhu);
                imagePreviewRcy = itemView.findViewById(R.id.image_preview);
                pizhuBt = itemView.findViewById(R.id.pizhu_bt);
                userTv = itemView.findViewById(R.id.user);
            }
        }
    }

    /**
     * Thumbnail strip for one record; photos is the record's own list and may be null, which shows
     * no items.
     */
    public class ImageViewAdapter extends RecyclerView.Adapter<ImageViewAdapter.IViewHolder> {

        public List<String> photos;

        public ImageViewAdapter(List<String> photos) {
            this.photos = photos;
        }

        @NonNull
        @Override
        public IViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View image_item = LayoutInflater.from(context).inflate(R.layout.layout_history_image_recy_item, parent, false);
            return new IViewHolder(image_item);
        }

        @Override
        public void onBindViewHolder(@NonNull IViewHolder holder, int position) {
            String s = photos.get(position);

            // Glide loads the URL cropped to fill the view and shows a solid color placeholder
            // while loading; disk caching uses Glide's automatic strategy.
            Glide.with(holder.itemView.getContext())
                    .load(s)
                    .centerCrop()
                    .placeholder(R.color.app_color_f6)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.imageView);

            // The path is stored as a tag so a click handler can look this photo up among
            // allLocalMedia.
            holder.imageView.setTag(s);
        }

        @Override
        public int getItemCount() {
            return photos == null ? 0 : photos.size();
        }

        private class IViewHolder extends RecyclerView.ViewHolder {

            private final ImageView imageView;

            public IViewHolder(@NonNull View itemView) {
                super(itemView);

                imageView = itemView.findViewById(R.id.a);

                // Tap handler: reads the clicked view's tag and does nothing when it is empty;
                // otherwise it finds the path's index in allLocalMedia and opens the preview of
                // all loaded photos at that index.
                itemView.setOnClickListener(v -> {
                    String tag = (String) v.getTag();
                    if (TextUtils.isEmpty(tag)) return;

                    // index of the tapped photo within all loaded photos
                    int position = 0;
                    // Linear search stops at the first equal path, so duplicate URLs map to their
                    // first occurrence. Example: paths [a, b, c] and tag b give position 1.
                    for (LocalMedia localMedia : allLocalMedia) {
                        String path = localMedia.getPath();
                        if (path.equals(tag)) {
                            break;
                        }
                        ++position;
                    }

                    // Casts the context to Activity, so the view must be inflated with an Activity
                    // context; the cast to ArrayList holds because the field is created as one and
                    // only ever cleared.
                    PictureSelector.create((Activity) context)
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .startActivityPreview(position, false, (ArrayList<LocalMedia>) allLocalMedia);
                });
            }
        }
    }

    /**
     * Builds a dialog with one text field for a new remark on recordsBean. Sending posts the
     * record id and the text through the network service while a progress dialog is shown. On
     * success, the text is appended to the record's remarks and the given adapter redraws.
     */
    private void showBuilder(HistoryResponseBody.DataBean.RecordsBean recordsBean, MAdapter mAdapter) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final EditText et = new EditText(context);
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();

        builder.setTitle("批注");
        builder.setPositiveButton("发送", (dialog, which) -> {
            // Empty input shows a toast and sends nothing; as usual for AlertDialog buttons, the
            // dialog still closes after the click.
            if (et.getText().length() == 0) {
                Toast.makeText(context, "批注内容为空", Toast.LENGTH_SHORT).show();
                return;
            }

            final String rm = et.getText().toString();

            // The progress dialog is shown before the asynchronous request, and both callbacks
            // dismiss it through hideProgress.
            final CustomDialog customDialog = new CustomDialog(context, "提交批注中");
            customDialog.show();

            // Retrofit's enqueue runs the request in the background and on Android delivers the
            // callbacks on the main thread, so views and toasts can be used inside them.
            Call<BaseResponseBody> add = NetWorkRepository.getInstance().getServer().add(recordsBean.getId(), rm);
            add.enqueue(new Callback<BaseResponseBody>() {
                @Override
                public void onResponse(Call<BaseResponseBody> call, Response<BaseResponseBody> response) {
                    hideProgress(customDialog);
                    // An HTTP error and a body reporting failure both show the same failure toast.
                    if (response.isSuccessful()) {
                        BaseResponseBody body = response.body();
                        if (body != null && body.isSuccess()) {
                            // The new remark goes on its own line. Example: existing "x" and new
                            // "y" give "x\ny"; with no existing remark the result is just "y".
                            recordsBean.setPzRemarks((TextUtils.isEmpty(recordsBean.getPzRemarks()) ? "" : recordsBean.getPzRemarks() + "\n") + rm);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(context, "批注失败", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "批注失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseResponseBody> call, Throwable t) {
                    hideProgress(customDialog);
                    // Network or conversion errors show the throwable's message.
                    Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

            mAdapter.notifyDataSetChanged();
        });

        // The negative button has no action; the dialog simply closes.
        builder.setNegativeButton("返回", (dialog, which) -> {

        });

        builder.setView(et);
        builder.show();

        // After 200 ms the soft keyboard is toggled so it opens once the dialog and its focused
        // field are on screen; the Handler uses the calling thread's looper, which is the main
        // thread of the click.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }, 200);
    }

    /**
     * Dismisses the progress dialog if it is showing; null is allowed, and any exception thrown
     * while dismissing is swallowed.
     */
    public void hideProgress(CustomDialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }
}
