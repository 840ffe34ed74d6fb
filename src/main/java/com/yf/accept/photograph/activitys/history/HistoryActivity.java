/*
 * Loads a list of history records for the location and node passed in the launch intent, shows
 * them in a RecyclerView through the inner MyAdapter, and lets the user add remarks to a record.
 * The list request is sent in onCreate, and its response builds the adapter. When the response's
 * isExData flag is set, a row's button stores that row's id and bean in the activity, fetches the
 * username once if needed, and opens WriterActivity with request code 101. onActivityResult posts
 * the returned text against the stored id. On success it appends the text to the stored row and
 * redraws the list. Each row also shows up to four image thumbnails that open a full preview.
 */
package com.yf.accept.photograph.activitys.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yf.accept.App;
import com.yf.accept.R;
import com.yf.accept.photograph.activitys.base.BaseActivity;
import com.yf.accept.photograph.activitys.base.MessageActivity;
import com.yf.accept.photograph.activitys.graph.WriterActivity;
import com.yf.accept.photograph.activitys.history.data.HistoryRequestBody;
import com.yf.accept.photograph.activitys.history.data.HistoryResponseBody;
import com.yf.accept.photograph.entity.UserResponseBody;
import com.yf.accept.photograph.net.BaseResponseBody;
import com.yf.accept.photograph.net.NetWorkRepository;
import com.yf.accept.photograph.util.GlideEngine;
import com.yf.accept.photograph.view.CustomDialog;
import com.yf.accept.photograph.view.CustomRoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryActivity extends BaseActivity {

    /**
     * Id of the row whose remark button was last pressed; onActivityResult sends it to the server
     * together with the new remark.
     */
    private String id;
    /**
     * Username attached to new remarks; fetched from the server on first use and reused while it
     * stays non-empty.
     */
    private String name;
    private MyAdapter myAdapter;
    /**
     * Row bean that receives a locally added remark after a successful submit; set together with
     * id by the row's button click.
     */
    private HistoryResponseBody.DataBean addBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // id and name outlive a rebuild of this screen (as after a rotation) while the writer is open.
        if (savedInstanceState != null) {
            id = savedInstanceState.getString("id");
            name = savedInstanceState.getString("name");
        }
        setContentView(R.layout.activity_history);
        findViewById(R.id.left_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.history_rcy);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The loading dialog is dismissed in both callbacks, so it stays up until the request ends
        // either way.
        CustomDialog customDialog = new CustomDialog(this, "正在加载数据...");
        customDialog.show();
        String buildId = getIntent().getStringExtra("buildId");
        String unitId = getIntent().getStringExtra("unitId");
        String floorId = getIntent().getStringExtra("floorId");
        String roomId = getIntent().getStringExtra("roomId");
        String nodeId = getIntent().getStringExtra("nodeId");
        // Project and land ids come from the key-value store under keys "P" and "L"; the rest come
        // from intent extras, which are null when the caller did not put them.
        HistoryRequestBody historyRequestBody = new HistoryRequestBody();
        historyRequestBody.setProjectId(App.getKv().decodeString("P"));
        historyRequestBody.setLandId(App.getKv().decodeString("L"));
        historyRequestBody.setBuildId(buildId);
        historyRequestBody.setUnitId(unitId);
        historyRequestBody.setFloorId(floorId);
        historyRequestBody.setRoomId(roomId);
        // nodeId from the intent fills the level-three node field of the request.
        historyRequestBody.setNodeIdLv3(nodeId);
        NetWorkRepository.getInstance().getServer().list(historyRequestBody).enqueue(new Callback<HistoryResponseBody>() {
            @Override
            public void onResponse(Call<HistoryResponseBody> call, Response<HistoryResponseBody> response) {
                // Dismissed before the body is checked, so every outcome of a response closes the
                // dialog.
                hideProgress(customDialog);
                body = response.body();
                if (body != null) {
                    // A body with any other code leaves the list without an adapter and shows no
                    // message.
                    if (body.getCode() == 200) {
                        myAdapter = new MyAdapter(body, HistoryActivity.this);
                        recyclerView.setAdapter(myAdapter);
                    }
                } else {
                    // Retrofit gives a null body for a response that is not successful, so that
                    // case lands here with a generic error.
                    MessageActivity.sendErrorMsg("未知错误");
                }
            }

            @Override
            public void onFailure(Call<HistoryResponseBody> call, Throwable t) {
                // Network or conversion failures show the throwable's message.
                MessageActivity.sendErrorMsg(t.getMessage());
                hideProgress(customDialog);
            }
        });
    }

    /**
     * Last list response; MyAdapter reads both its data list and its isExData flag from it.
     */
    HistoryResponseBody body;

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys that onCreate reads back.
        outState.putString("id", id);
        outState.putString("name", name);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 matches the request code used when a row opens WriterActivity; the text comes back
        // in the "respond" extra, and an empty text sends nothing.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            String string = data.getStringExtra("respond");
            if (!TextUtils.isEmpty(string)) {
                CustomDialog customDialog = new CustomDialog(this, "提交批注中");
                customDialog.show();
                // Sends the id stored by the row's button click before the writer was opened.
                NetWorkRepository.getInstance().getServer().add(id, string).enqueue(new Callback<BaseResponseBody>() {
                    @Override
                    public void onResponse(Call<BaseResponseBody> call, Response<BaseResponseBody> response) {
                        hideProgress(customDialog);
                        BaseResponseBody body = response.body();
                        if (body != null) {
                            // On success the remark is added to the cached row and the list is
                            // redrawn, so no reload of the history list is needed. A rebuilt
                            // screen has no such row; the remark shows when the list next loads.
                            if (body.getCode() == 200) {
                                HistoryResponseBody.Remarks remarks = new HistoryResponseBody.Remarks();
                                remarks.setRemarks(string);
                                remarks.setUsername(name);
                                if (addBean != null) {
                                    addBean.getRemarkList().add(remarks);
                                    myAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // A non-200 code shows the server message, and nothing is added
                                // locally.
                                MessageActivity.sendErrorMsg(body.getMessage());
                            }
                        } else {
                            MessageActivity.sendErrorMsg("未知错误");
                        }


                    }

                    @Override
                    public void onFailure(Call<BaseResponseBody> call, Throwable t) {
                        MessageActivity.sendErrorMsg(t.getMessage());
                        hideProgress(customDialog);
                    }
                });
            }
        }
    }

    /**
     * Dismisses only a dialog that is still showing, so a second call does nothing; any exception
     * from the dismiss is swallowed.
     */
    public void hideProgress(CustomDialog customDialog) {
        try {
            if (customDialog != null && customDialog.isShowing()) {
                customDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Binds each DataBean of the list response to one row: location path, remarks, remark button
     * and thumbnails. It is an inner class, so its click handlers write the activity's id, addBean
     * and name directly.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        List<HistoryResponseBody.DataBean> dataBeans;
        HistoryResponseBody responseBody;
        private final Activity activity;

        public MyAdapter(HistoryResponseBody body, Activity activity) {
            this.activity = activity;
            // The list is kept by reference, so the same bean object stored in addBean is the one
            // this adapter draws after notifyDataSetChanged.
            dataBeans = body.getData();
            this.responseBody = body;
        }

        @NonNull
        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_image_history_item, parent, false);
            return new MyAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyAdapter.ViewHolder holder, int position) {
            // Single-element array holding this position's bean; every field below is read through
            // item[0].
            HistoryResponseBody.DataBean[] item = {dataBeans.get(position)};

            // The last row hides its point text, so a one-row list shows none. Every other row
            // fills it after layout, because getHeight returns 0 until the view is laid out.
            if (position == dataBeans.size() - 1) {
                holder.point.setVisibility(View.INVISIBLE);
            } else {
                holder.point.setVisibility(View.VISIBLE);
                holder.point.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on its first call, so it runs once per bind;
                        // each rebind of a recycled holder registers a new one.
                        holder.point.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        holder.point.setText(getPoint(holder.itemView.getHeight()));
                    }
                });
            }


            holder.node.setText(item[0].getProjectNodeLv1Name() + " > " + item[0].getProjectNodeLv2Name());
            holder.time.setText(item[0].getCreateTime());
            holder.project.setText(item[0].getProjectName() + " > " + item[0].getLandName());
            // The location path grows one level at a time. A level is shown only if every level
            // above it is non-empty, so a missing unit hides floor and room as well. If the
            // building name is empty, lou is cleared.
            if (item[0].getBuildName() != null && !"".equals(item[0].getBuildName())) {
                // Example: building A, unit 2, empty floor, room 301 shows A>2, because the empty
                // floor stops the chain before the room is checked.
                holder.lou.setText(item[0].getBuildName());
                if (item[0].getUnitName() != null && !"".equals(item[0].getUnitName())) {
                    holder.lou.setText((item[0].getBuildName() + ">" + item[0].getUnitName()));
                    if (item[0].getFloorName() != null && !"".equals(item[0].getFloorName())) {
                        holder.lou.setText((item[0].getBuildName() + ">" + item[0].getUnitName() + ">" + item[0].getFloorName()));
                        if (item[0].getRoomNo() != null && !"".equals(item[0].getRoomNo())) {
                            holder.lou.setText((item[0].getBuildName() + ">" + item[0].getUnitName() + ">" + item[0].getFloorName() + ">" + item[0].getRoomNo()));
                        }
                    }
                }
            } else {
                holder.lou.setText("");
            }


            holder.note.setText(item[0].getRemarks());
            holder.name.setText(item[0].getNickName() != null ? item[0].getNickName() : "");
            // The remark text is a header line followed by one "username : remark" line per entry,
            // each ending in a newline; two remarks give three lines plus a trailing newline.
            StringBuilder builder = new StringBuilder();
            builder.append("批注：\n");
            item[0].getRemarkList().forEach(remarks -> builder.append(remarks.getUsername()).append(" : ").append(remarks.getRemarks()).append("\n"));
            holder.pz.setText(builder.toString());
            // isExData belongs to the whole response, not the row, so it shows or hides the remark
            // area on every row alike.
            if (responseBody.isExData()) {
                holder.pzCn.setVisibility(View.VISIBLE);
                holder.pzBt.setOnClickListener(view -> {
                    // position is the one captured when this holder was bound; the id and bean
                    // stored here are what onActivityResult uses after the writer returns.
                    id = dataBeans.get(position).getId();
                    addBean = dataBeans.get(position);
                    // The username is fetched only while name is empty. On a non-200 code, a null
                    // body or a failure, an error is shown and the writer is not opened.
                    if (TextUtils.isEmpty(name)) {
                        NetWorkRepository.getInstance().getServer().user().enqueue(new Callback<UserResponseBody>() {
                            @Override
                            public void onResponse(Call<UserResponseBody> call, Response<UserResponseBody> response) {
                                UserResponseBody userResponseBody = response.body();
                                if (userResponseBody != null) {
                                    if (userResponseBody.getCode() == 200) {
                                        // Stored so later button presses skip the user request.
                                        name = userResponseBody.getData().getUsername();
                                        Intent intent = new Intent(HistoryActivity.this, WriterActivity.class);
                                        startActivityForResult(intent, 101);
                                    } else {
                                        MessageActivity.sendErrorMsg(userResponseBody.getMessage());
                                    }
                                } else {
                                    MessageActivity.sendErrorMsg("发生未知错误");
                                }
                            }

                            @Override
                            public void onFailure(Call<UserResponseBody> call, Throwable t) {
                                MessageActivity.sendErrorMsg(t.getMessage());
                            }
                        });
                    } else {
                        Intent intent = new Intent(HistoryActivity.this, WriterActivity.class);
                        startActivityForResult(intent, 101);
                    }

                });
            } else {
                holder.pzCn.setVisibility(View.GONE);
            }
            showImage(holder, item[0].getImgPath());
        }

        /**
         * Appends one "..." per full 200 pixels of row height, using integer division: a 650-pixel
         * row gives 3 repeats, which is nine dots, and a row under 200 pixels gives an empty
         * string.
         */
        private String getPoint(int height) {
            StringBuilder builder = new StringBuilder();
            int repeats = height / 200;
            for (int i = 0; i < repeats; i++) {
                builder.append("...");
            }
            return builder.toString();
        }

        @Override
        public int getItemCount() {
            // One row per bean in the response's data list.
            return dataBeans.size();
        }


        private void showImage(@NonNull HistoryActivity.MyAdapter.ViewHolder holder, List<HistoryResponseBody.DataBean.ImgPathBean> images) {
            // All thumbnails and the overflow views start invisible, because a recycled holder may
            // still show views from a row with more images.
            holder.firstImage.setVisibility(View.INVISIBLE);
            holder.secondImage.setVisibility(View.INVISIBLE);
            holder.thirdImage.setVisibility(View.INVISIBLE);
            holder.fourthImage.setVisibility(View.INVISIBLE);
            holder.alpha.setVisibility(View.INVISIBLE);
            holder.show.setVisibility(View.INVISIBLE);
            // Built in image order, so each thumbnail's index below matches its image in the
            // preview.
            List<LocalMedia> data = getLocalMedias(images);
            holder.firstImage.setOnClickListener(view -> setShowData(data, 0));
            holder.secondImage.setOnClickListener(view -> setShowData(data, 1));
            holder.thirdImage.setOnClickListener(view -> setShowData(data, 2));
            holder.fourthImage.setOnClickListener(view -> setShowData(data, 3));
            // The overflow view opens the preview at the fourth image, the same index as the
            // fourth slot.
            holder.show.setOnClickListener(view -> setShowData(data, 3));
            // With no images the whole strip is GONE and frees its space; unused slots inside it
            // are INVISIBLE, which keeps their space in the strip.
            if (images.size() > 0) {
                holder.imagesLn.setVisibility(View.VISIBLE);
            } else {
                holder.imagesLn.setVisibility(View.GONE);
            }

            // Each count from one to four shows that many slots, loaded with center crop,
            // automatic disk caching and a solid color placeholder.
            if (images.size() == 1) {
                holder.firstImage.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext()).load(images.get(0).getUrl()).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.color.app_color_f6)
                        .into(holder.firstImage);
            } else if (images.size() == 2) {
                holder.firstImage.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext()).load(images.get(0).getUrl()).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.color.app_color_f6)
                        .into(holder.firstImage);
                holder.secondImage.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext()).load(images.get(1).getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.color.app_color_f6)
                        .centerCrop()
                        .into(holder.secondImage);
            } else if (images.size() == 3) {
                holder.firstImage.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext()).load(images.get(0).getUrl()).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.color.app_color_f6)
                        .into(holder.firstImage);
                holder.secondImage.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext()).load(images.get(1).getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.color.app_color_f6)
                        .centerCrop()
                        .into(holder.secondImage);
                holder.thirdImage.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext()).load(images.get(2).getUrl()).centerCrop()
                        .placeholder(R.color.app_color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(holder.thirdImage);
            } else if (images.size() == 4) {
                holder.firstImage.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext()).load(images.get(0).getUrl()).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.color.app_color_f6)
                        .into(holder.firstImage);
                holder.secondImage.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext()).load(images.get(1).getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .centerCrop()
                        .placeholder(R.color.app_color_f6)
                        .into(holder.secondImage);
                holder.thirdImage.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext()).load(images.get(2).getUrl()).centerCrop()
                        .placeholder(R.color.app_color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(holder.thirdImage);
                holder.fourthImage.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext()).load(images.get(3).getUrl()).centerCrop()
                        .placeholder(R.color.app_color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(holder.fourthImage);
            } else {
                // Above four, only the first four images load; the overflow views are shown and
                // count includes the total, so seven images put 7 in the count text.
                if (images.size() > 4) {
                    holder.firstImage.setVisibility(View.VISIBLE);
                    Glide.with(holder.itemView.getContext()).load(images.get(0).getUrl()).centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .placeholder(R.color.app_color_f6)
                            .into(holder.firstImage);
                    holder.secondImage.setVisibility(View.VISIBLE);
                    Glide.with(holder.itemView.getContext()).load(images.get(1).getUrl())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .placeholder(R.color.app_color_f6)
                            .centerCrop()
                            .into(holder.secondImage);
                    holder.thirdImage.setVisibility(View.VISIBLE);
                    Glide.with(holder.itemView.getContext()).load(images.get(2).getUrl()).centerCrop()
                            .placeholder(R.color.app_color_f6)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.thirdImage);
                    holder.fourthImage.setVisibility(View.VISIBLE);
                    Glide.with(holder.itemView.getContext()).load(images.get(3).getUrl()).centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .placeholder(R.color.app_color_f6)
                            .into(holder.fourthImage);
                    holder.show.setVisibility(View.VISIBLE);
                    holder.alpha.setVisibility(View.VISIBLE);
                    holder.count.setText("共" + images.size() + "张");

                }
            }
        }

        /**
         * Opens the library preview at index i over the whole image list; the cast holds because
         * getLocalMedias builds an ArrayList.
         */
        private void setShowData(List<LocalMedia> data, int i) {
            PictureSelector.create(activity)
                    .openPreview()
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .startActivityPreview(i, false, (ArrayList<LocalMedia>) data);
        }

        /**
         * Wraps each image URL as a LocalMedia path, one per image in order; an empty list gives
         * an empty result.
         */
        private List<LocalMedia> getLocalMedias(List<HistoryResponseBody.DataBean.ImgPathBean> images) {
            List<LocalMedia> data = new ArrayList<>();
            for (HistoryResponseBody.DataBean.ImgPathBean url : images) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(url.getUrl());
                data.add(localMedia);
            }
            return data;
        }


        /**
         * Looks up each row view once, when the row layout is inflated; firstImage to fourthImage
         * are the slots with ids a to d.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            LinearLayout imagesLn;
            TextView time, project, node, lou, note, point;
            Button pzBt;
            CustomRoundAngleImageView firstImage, secondImage, thirdImage, fourthImage;
            LinearLayout show;
            ImageView alpha;
            TextView count;
            ConstraintLayout pzCn;
            TextView pz;
            private TextView name;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                imagesLn = itemView.findViewById(R.id.images_ln);
                time = itemView.findViewById(R.id.time);
                project = itemView.findViewById(R.id.project);
                node = itemView.findViewById(R.id.node);
                lou = itemView.findViewById(R.id.lou);
                note = itemView.findViewById(R.id.note);
                point = itemView.findViewById(R.id.point);
                pzBt = itemView.findViewById(R.id.pz_bt);
                firstImage = itemView.findViewById(R.id.a);
                secondImage = itemView.findViewById(R.id.b);
                thirdImage = itemView.findViewById(R.id.c);
                fourthImage = itemView.findViewById(R.id.d);
                show = itemView.findViewById(R.id.show);
                alpha = itemView.findViewById(R.id.alpha);
                count = itemView.findViewById(R.id.count);
                pzCn = itemView.findViewById(R.id.pz_cn);
                pz = itemView.findViewById(R.id.pz_tv);
                name = itemView.findViewById(R.id.name);


            }
        }
    }
}
