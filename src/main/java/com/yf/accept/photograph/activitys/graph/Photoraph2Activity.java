/*
 * Collects a location fix, a chosen project stage and a list of photo nodes, then posts them as
 * one record. onCreate builds the views, starts a one-shot location request and seeds topData from
 * the intent extras. The spinner switches between position 0, which sends no building chain, and
 * position 1, which shows the building picker. Picking a stage opens StageActivity, whose callback
 * stores the two stage ids in stageNameTv's tag and loads third-level nodes into a new adapter.
 * Submit reads the shared state (location tag, stage tag, topData chain, adapter list) and refuses
 * early if any part is missing.
 */
package com.yf.accept.photograph.activitys.graph;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.yf.accept.App;
import com.yf.accept.R;
import com.yf.accept.photograph.activitys.base.CheckPermissionsActivity;
import com.yf.accept.photograph.activitys.graph.data.AddNewNodeRequestBody;
import com.yf.accept.photograph.activitys.graph.data.CoreRequestBody;
import com.yf.accept.photograph.activitys.graph.data.LouRequestBody;
import com.yf.accept.photograph.activitys.graph.data.Node2ResponseBody;
import com.yf.accept.photograph.activitys.graph.data.Node3ResponseBody;
import com.yf.accept.photograph.activitys.history.HistoryActivity;
import com.yf.accept.photograph.adapter.AddImage2Adapter;
import com.yf.accept.photograph.entity.LouResponseBody;
import com.yf.accept.photograph.net.BaseResponseBody;
import com.yf.accept.photograph.net.NetWorkRepository;
import com.yf.accept.photograph.view.CustomDialog;

import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds state that several listeners share: topData and lastData are written by the building
 * picker and read by submit, history and the stage callback.
 */
public class Photoraph2Activity extends CheckPermissionsActivity {
    public Logger logger = LoggerFactory.getLogger(Photoraph2Activity.class);
    private Spinner spinner;
    public TextView locationTv;
    private AddImage2Adapter addImage2Adapter;
    private ImageView locationTagIm;
    private RecyclerView recyclerView;
    private TextView projectTv;
    private TextView louTv;
    private LinearLayout louAreall;

    private TextView stageNameTv;
    /**
     * The node picked in the BottomDialog, possibly several levels deep; stays null until a pick
     * is made.
     */
    private LouResponseBody.DataBean lastData;
    /**
     * Root of a chain linked through getSingleChildren, read at depth 0 to 3 as building, unit,
     * floor and room ids.
     */
    private LouResponseBody.DataBean topData;
    /**
     * Static, so one value is shared by every instance; onSuccess sets it and onDestroy resets it
     * to false.
     */
    public static boolean mFinished = false;//当前阶段是否已结束，结束后不能再提交数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoraph2);
        initView();
        initLocation();
        initData();
    }

    /**
     * topData starts as a single node from the "louID" and "lou" extras with no children, so until
     * a pick is made only a building id is available.
     */
    private void initData() {
        projectTv.setText(String.format("%1$s → %2$s", App.getKv().decodeString("PN"), App.getKv().decodeString("LN")));
        louTv.setText(getIntent().getStringExtra("lou"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        topData = new LouResponseBody.DataBean();
        topData.setId(getIntent().getStringExtra("louID"));
        topData.setName(getIntent().getStringExtra("lou"));

    }

    /**
     * Adds ids only as deep as the chain goes; for example, with a building→unit chain, the
     * floorId and roomId extras are absent.
     */
    private AddImage2Adapter.OnHistoryClick onHistoryClick = nodeId -> {
        Intent intent = new Intent(this, HistoryActivity.class);
        intent.putExtra("nodeId", nodeId);
        //楼栋ID
        intent.putExtra("buildId", topData.getId());
        if (topData.getSingleChildren()!=null) {
            //单元ID
            intent.putExtra("unitId", topData.getSingleChildren().getId());
            if (topData.getSingleChildren().getSingleChildren()!=null) {
                //楼层ID
                intent.putExtra("floorId", topData.getSingleChildren().getSingleChildren().getId());
                if (topData.getSingleChildren().getSingleChildren().getSingleChildren()!=null){
                    //户ID
                    intent.putExtra("roomId", topData.getSingleChildren().getSingleChildren().getSingleChildren().getId());
                }
            }
        }
        startActivity(intent);
    };

    private void initView() {
        louAreall = findViewById(R.id.lou_area);
        findViewById(R.id.project_area).setOnClickListener(view -> finish());
        spinner = findViewById(R.id.switch_type);
        String[] arr = {"地块拍照", "楼层拍照"};
        ArrayAdapter stringArrayAdapter = new ArrayAdapter<>(this, R.layout.layout_spinner_item, arr);
        stringArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(stringArrayAdapter);
        // The starting type comes from the "photo_type" extra and defaults to 0.
        spinner.setSelection(getIntent().getIntExtra("photo_type", 0));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the spinner's own selection rather than the position argument; position 0
                // hides the building area.
                if (spinner.getSelectedItemPosition() == 0) {
                    louAreall.setVisibility(View.GONE);
                } else {
                    louAreall.setVisibility(View.VISIBLE);
                }
                // A type change invalidates a chosen stage: clearing both text and tag makes
                // submit ask for a stage again, and the current adapter is torn down.
                if (!TextUtils.isEmpty(stageNameTv.getText().toString())){
                    stageNameTv.setText("");
                    stageNameTv.setTag(null);
                    if (addImage2Adapter != null) {
                        addImage2Adapter.onDestroy();
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        locationTv = findViewById(R.id.location);
        locationTv.setSelected(true);
        locationTagIm = findViewById(R.id.location_tag);

        projectTv = findViewById(R.id.project);
        projectTv.setSelected(true);
        louTv = findViewById(R.id.lou);
        stageNameTv = findViewById(R.id.stage_name);
        stageNameTv.setSelected(true);
        recyclerView = findViewById(R.id.place_rcy);
        // Tapping the location row throws away the old client and requests a new fix.
        findViewById(R.id.location_area).setOnClickListener(view -> initLocation());
        // Loads the building tree for the stored project and land ids, then lets the user pick a
        // node in a BottomDialog.
        louAreall.setOnClickListener(view1 -> {
            CustomDialog customDialog = new CustomDialog(Photoraph2Activity.this,"加载楼层中..");
            customDialog.show();
            //获取单元信息
            LouRequestBody body = new LouRequestBody();
            body.setProjectId(App.getKv().decodeString("P"));
            body.setLandId(App.getKv().decodeString("L"));
            NetWorkRepository.getInstance().getServer().tree(body).enqueue(new Callback<LouResponseBody>() {
                @Override
                public void onResponse(Call<LouResponseBody> call, Response<LouResponseBody> response) {
                    customDialog.dismiss();
                    LouResponseBody louResponseBody = response.body();
                    if (louResponseBody != null) {
                        if (200 == louResponseBody.getCode()) {
                            final BottomDialog dialog = new BottomDialog(Photoraph2Activity.this, R.style.DialogTheme, louResponseBody, new BottomDialog.OnCallBackListener() {
                                @Override
                                public void callBack(LouResponseBody.DataBean data) {
                                    // Cleared first because bindData only appends.
                                    louTv.setText("");
                                    lastData = data;
                                    // reverse links each parent to its child while walking up. For
                                    // example, a floor F under unit U under building B gives U→F
                                    // and B→U, and returns B, so the chain from the root ends at
                                    // the picked node.
                                    topData = reverse(data);
                                    bindData(topData);
                                }

                                private LouResponseBody.DataBean reverse(LouResponseBody.DataBean data) {
                                    if (data != null && data.getParentData() != null) {
                                        //将当前节点挂到父级下，向上找到顶层节点
                                        data.getParentData().setSingleChildren(data);
                                        return reverse(data.getParentData());
                                    }
                                    return data;
                                }

                                // Appends each name followed by an arrow while a child exists, and
                                // the last name without one, giving "B → U → F" for the chain
                                // above.
                                private void bindData(LouResponseBody.DataBean data) {
                                    if (data != null) {
                                        if (data.getSingleChildren() != null) {
                                            louTv.append(data.getName() + " → ");
                                            bindData(data.getSingleChildren());
                                        } else {
                                            louTv.append(data.getName());
                                        }
                                    }
                                }
                            });
                            dialog.show();
                        } else {
                            // A body whose code is not 200 shows the server's message instead of
                            // opening the picker.
                            Toast.makeText(getApplicationContext(), louResponseBody.getMessage(), Toast.LENGTH_SHORT).show();
                            logger.error("获取楼层数据失败 {}", louResponseBody.getMessage());
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "未能获取楼层信息", Toast.LENGTH_SHORT).show();
                        logger.error("获取楼层数据失败 {}", response.toString());
                    }
                }

                @Override
                public void onFailure(Call<LouResponseBody> call, Throwable t) {
                    customDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "错误信息：" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    logger.error("获取楼层数据失败 {}", t.getMessage());
                }
            });
        });
        // Requests stage nodes up to level 2; the last id is set to the land id only for position
        // 0 and is otherwise left unset.
        findViewById(R.id.stage_area).setOnClickListener(view -> {
            //获取当前节点
            AddNewNodeRequestBody addNewNodeRequestBody = new AddNewNodeRequestBody();
            addNewNodeRequestBody.setProjectId(App.getKv().decodeString("P"));
            addNewNodeRequestBody.setMaxLevel(2);
            if (spinner.getSelectedItemPosition()==0){
                addNewNodeRequestBody.setLastId(App.getKv().decodeString("L"));
            }

            CustomDialog customDialog = new CustomDialog(this);
            customDialog.show();
            NetWorkRepository.getInstance().getServer().query3(addNewNodeRequestBody).enqueue(new Callback<Node2ResponseBody>() {
                @Override
                public void onResponse(Call<Node2ResponseBody> call, Response<Node2ResponseBody> response) {
                    customDialog.dismiss();
                    // Both the HTTP status and the body's own code must be 200; the whole body is
                    // then passed to StageActivity as a Serializable under "data".
                    if (response.isSuccessful() && response.code() == 200) {
                        if (response.body() != null){
                            if (response.body().getCode()==200){
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", response.body());
                                StageActivity.startStageActivity(Photoraph2Activity.this, bundle, onResultCallbackListener);
                            }else{
                                logger.error(response.body().getMessage());
                                Toast.makeText(Photoraph2Activity.this,response.body().getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            logger.error("返回体为空：query3（）");
                            Toast.makeText(Photoraph2Activity.this,response.toString(),Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // For a non-success HTTP status, the error body's text is shown and
                        // logged.
                        try {
                            String errorJson = response.errorBody().string();
                            Toast.makeText(Photoraph2Activity.this, errorJson, Toast.LENGTH_SHORT).show();
                            logger.error("返回体为空：query3{}",errorJson);
                        } catch (IOException e) {
                            e.printStackTrace();
                            logger.error(e.toString());
                        }
                    }

                }

                @Override
                public void onFailure(Call<Node2ResponseBody> call, Throwable t) {
                    customDialog.dismiss();
                    Toast.makeText(Photoraph2Activity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    logger.error(t.getMessage());
                }
            });

        });
        // The checks run in this order: finished stage, location, stage tag, photos. Each failure
        // shows a toast and sends nothing.
        findViewById(R.id.submit).setOnClickListener(view -> {
            if (mFinished) {
                Toast.makeText(this, "当前节点已经结束了，不能再提交数据", Toast.LENGTH_SHORT).show();
                return;
            }
            final String address = locationTv.getText().toString();
            // Refused until the listener has written a fix with error code 0 (tag true); a failed
            // fix leaves its error text, which is no address.
            if ("".equals(address) || !Boolean.TRUE.equals(locationTv.getTag())) {
                Toast.makeText(this, "获取定位失败", Toast.LENGTH_SHORT).show();
                return;
            }
            CoreRequestBody coreRequestBody = new CoreRequestBody();
            coreRequestBody.setAddress(address);
            coreRequestBody.setProjectId(App.getKv().decodeString("P"));
            coreRequestBody.setLandId(App.getKv().decodeString("L"));
            // The tag holds "lv1Id:lv2Id", written by onSuccess. Splitting "a:b" gives two parts;
            // an empty tag or a split with any other count stops the submit.
            String stageInfo = (String) stageNameTv.getTag();
            if (TextUtils.isEmpty(stageInfo)) {
                Toast.makeText(this, "请先选择项目阶段", Toast.LENGTH_SHORT).show();
                return;
            }
            String[] stageArr = stageInfo.split(":");
            if (stageArr.length == 2) {
                coreRequestBody.setProjectNodeLv1Id(stageArr[0]);
                coreRequestBody.setProjectNodeLv2Id(stageArr[1]);
            } else {
                Toast.makeText(this, "项目阶段参数不对:" + stageInfo, Toast.LENGTH_SHORT).show();
                logger.info("项目阶段参数不对{}", stageInfo);
                return;
            }

            // Copies ids level by level only as far as the chain reaches, so deeper ids stay
            // unset.
            if (topData!=null){
                //楼栋ID
                coreRequestBody.setBuildingId(topData.getId());
                if (topData.getSingleChildren()!=null){
                    //单元ID
                    coreRequestBody.setUnitId(topData.getSingleChildren().getId());
                    if (topData.getSingleChildren().getSingleChildren()!=null){
                        coreRequestBody.setFloorId(topData.getSingleChildren().getSingleChildren().getId());
                        if (topData.getSingleChildren().getSingleChildren().getSingleChildren()!=null){
                            coreRequestBody.setRoomId(topData.getSingleChildren().getSingleChildren().getSingleChildren().getId());
                        }
                    }
                }
            }
            //地块拍照的单元信息设置为空
            if (spinner.getSelectedItemPosition() == 0) {
                coreRequestBody.setBuildingId(null);
                coreRequestBody.setUnitId(null);
                coreRequestBody.setFloorId(null);
                coreRequestBody.setRoomId(null);
            }

            // The adapter only exists after a stage has loaded third-level data; no adapter or an
            // empty list stops the submit.
            List<Node3ResponseBody.DataBean> dataBeans = addImage2Adapter != null ? addImage2Adapter.getDataBeans() : null;
            if (dataBeans!=null && !dataBeans.isEmpty()){
                coreRequestBody.setPhotos(dataBeans);
            }else{
                Toast.makeText(this,"拍照节点不能为空",Toast.LENGTH_SHORT).show();
                return;
            }
            CustomDialog customDialog = new CustomDialog(this,"正在上传数据。。。");
            customDialog.show();
            NetWorkRepository.getInstance().getServer().add(coreRequestBody).enqueue(new Callback<BaseResponseBody>() {
                @Override
                public void onResponse(Call<BaseResponseBody> call, Response<BaseResponseBody> response) {
                    customDialog.dismiss();
                    BaseResponseBody body = response.body();
                    if (body!=null) {
                        if (body.getCode()==200) {
                            Toast.makeText(Photoraph2Activity.this,"上传成功！",Toast.LENGTH_SHORT).show();
                            // On success only the adapter is cleared; the stage, location and
                            // building chain stay as they were.
                            addImage2Adapter.clearAll();
                        }else{
                            Toast.makeText(Photoraph2Activity.this,body.getMessage(),Toast.LENGTH_SHORT).show();
                            logger.error(body.getMessage());
                        }
                    }else{
                        Toast.makeText(Photoraph2Activity.this,"上传失败："+response.code(),Toast.LENGTH_SHORT).show();
                        try {
                            logger.error("上传失败 {} 错误码 {} ",response.errorBody().string(),response.code());
                        } catch (IOException e) {
                            logger.error("解析错误{}",e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResponseBody> call, Throwable t) {
                    logger.error("网络错误 {}",t.getMessage());
                    Toast.makeText(Photoraph2Activity.this,"网络错误："+t.getMessage(),Toast.LENGTH_SHORT).show();
                    customDialog.dismiss();
                }
            });
        });

    }

    //选择阶段的回调
    private final StageActivity.OnResultCallbackListener onResultCallbackListener = new StageActivity.OnResultCallbackListener() {
        // Stores the stage for submit and copies isFinished into the shared flag. It then loads
        // the third-level nodes for the second-level id.
        @Override
        public void onSuccess(String firstLevelName, String firstLevelId, String secondLevelName, String secondLevelId, boolean isFinished) {
            logger.info("一级阶段名称 {} ID {} , 二级阶段名称{} ID {} ", firstLevelName, firstLevelId, secondLevelName, secondLevelId);
            stageNameTv.setText(String.format("%1$s → %2$s", firstLevelName, secondLevelName));
            stageNameTv.setTag(firstLevelId + ":" + secondLevelId);
            mFinished = isFinished;
            //选择阶段查询三级数据
            String landID = "";
            if (spinner.getSelectedItemPosition()==0){
                landID = App.getKv().decodeString("L");
            }else{
                if (lastData==null){
                    if (topData == null){
                        landID = "";
                    }else{
                        landID = topData.getId();
                    }
                }else{
                    landID = lastData.getId();
                }
            }
            CustomDialog customDialog = new CustomDialog(Photoraph2Activity.this);
            customDialog.show();
            NetWorkRepository.getInstance().getServer().queryLv3(App.getKv().decodeString("P"),secondLevelId, landID).enqueue(new Callback<Node3ResponseBody>() {
                @Override
                public void onResponse(Call<Node3ResponseBody> call, Response<Node3ResponseBody> response) {
                    customDialog.dismiss();
                    // A non-success HTTP status, a null body or a non-200 code leaves the previous
                    // adapter in place; only the dialog is dismissed.
                    if (response.isSuccessful()) {
                        Node3ResponseBody body = response.body();
                        if (body != null) {
                            if (body.getCode() == 200) {
                                // Each stage choice builds a new adapter that replaces the old
                                // one, and the history click handler is attached again.
                                addImage2Adapter = new AddImage2Adapter(Photoraph2Activity.this, response.body() != null ? response.body().getData() : null);
                                recyclerView.setAdapter(addImage2Adapter);
                                addImage2Adapter.setOnHistoryClick(onHistoryClick);
                            } else {
                                logger.error(body.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<Node3ResponseBody> call, Throwable t) {
                    logger.info(t.getMessage());
                    customDialog.dismiss();
                    Toast.makeText(Photoraph2Activity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    };

    /**
     * Replaced on every initLocation and released through destroy_2, so at most one client is held
     * at a time.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    /**
     * Destroys any earlier client first and marks the location as not ready (tag false, empty
     * text), so submit is blocked until the listener reports success. If the constructor throws,
     * the method returns and the loading animation stays on.
     */
    private void initLocation() {
        Glide.with(this).asGif().load(R.mipmap.small_loading).into(locationTagIm);
        destroy_2();
        locationTv.setTag(false);
        locationTv.setText("");
        try {
            locationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == locationClient) {
            return;
        }
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
        startLocation();
    }


    /**
     * Swaps the loading animation back to the static icon. Only error code 0 sets the tag to true;
     * any other result puts the error text on screen with the tag false.
     */
    AMapLocationListener locationListener = aMapLocation -> {
        Glide.with(this).load(R.mipmap.ic_dingwei).into(locationTagIm);
        if (null != aMapLocation) {
            if (aMapLocation.getErrorCode() == 0) {
                locationTv.setText(aMapLocation.getAddress());
                locationTv.setTag(true);
            } else {
                locationTv.setText(aMapLocation.getErrorInfo());
                locationTv.setTag(false);
            }
        } else {
            locationTv.setText("定位失败，检查定位是否开启，点击重试");
            locationTv.setTag(false);
        }
    };

    /**
     * Resets the shared flag so the next instance starts with the stage not finished, and releases
     * the location client.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFinished = false;
        destroy_2();
    }

    private void destroy_2() {
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * Re-applies the stored option before starting, and does nothing if client creation failed.
     */
    private void startLocation() {
        if (null == locationClient) {
            return;
        }
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * High-accuracy, one-shot mode: each start yields a single fix, so a retry has to go through
     * initLocation again.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); //设置为高精度定位模式
        mOption.setOnceLocation(true);
        mOption.setOnceLocationLatest(true);
        return mOption;
    }

}
