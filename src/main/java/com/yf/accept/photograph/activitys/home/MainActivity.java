/*
 * Home screen for choosing a project, a land within it and a node within that land, and for
 * starting photo capture from them. On startup it restores the project saved in the App key-value
 * store and reloads its lands; it also requests the grouped project list used by the
 * change-project dialog. Each land click requests that land's nodes, and each node click may open
 * Photoraph2Activity. Choices are saved under keys P/PN, L/LN and N/NN so other screens can read
 * them, and a manager flag of 1 hides the node grid. On every resume it checks storage permission
 * and then either offers to install a downloaded APK or asks the server whether a newer one should
 * be downloaded in the background.
 */
package com.yf.accept.photograph.activitys.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.material.tabs.TabLayout;
import com.yf.accept.App;
import com.yf.accept.R;
import com.yf.accept.photograph.activitys.base.MessageActivity;
import com.yf.accept.photograph.activitys.graph.Photoraph2Activity;
import com.yf.accept.photograph.activitys.history.ManagerHistoryActivity;
import com.yf.accept.photograph.activitys.home.adapter.LandsAdapter;
import com.yf.accept.photograph.activitys.home.adapter.NodesAdapter;
import com.yf.accept.photograph.activitys.home.adapter.ProjectSelectAdapter2;
import com.yf.accept.photograph.activitys.home.data.CheckResponseBody;
import com.yf.accept.photograph.activitys.home.data.LandsResponseBody;
import com.yf.accept.photograph.activitys.home.data.NodesResponseBody;
import com.yf.accept.photograph.activitys.home.data.ProjectResponseBody;
import com.yf.accept.photograph.activitys.home.data.ProjectResponseBody2;
import com.yf.accept.photograph.activitys.home.model.HomeViewModel;
import com.yf.accept.photograph.activitys.home.model.HomeViewModelFactory;
import com.yf.accept.photograph.activitys.login.EntranceActivity;
import com.yf.accept.photograph.activitys.summary.SummaryActivity;
import com.yf.accept.photograph.entity.ErrorResult;
import com.yf.accept.photograph.net.NetWorkRepository;
import com.yf.accept.photograph.offline.DataHandler;
import com.yf.accept.photograph.util.HttpWork;
import com.yf.accept.photograph.util.Utils;
import com.yf.accept.photograph.view.CustomDialog;

import java.io.File;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 主页
 */
public class MainActivity extends MessageActivity {

    /**
     * landRcy shows lands in a horizontal list and nodeRcy shows nodes in a three-column grid;
     * both get a fresh layout manager and adapter inside the LiveData observers.
     */
    private RecyclerView landRcy, nodeRcy;
    /**
     * Both adapters stay null until the first lands or nodes response arrives, which is why every
     * clear() call is null-checked.
     */
    private LandsAdapter landsAdapter;
    private NodesAdapter nodesAdapter;
    private HomeViewModel homeViewModel;
    List<ProjectResponseBody.DataBean> projects;//项目
    /**
     * Set from each grouped-project response; every entry becomes one tab in showProjectSelected2,
     * and its children hold the selectable projects.
     */
    List<ProjectResponseBody2.DataBean> groupedProject;//区别地区

    private TextView projectName;

    private CustomDialog projectDialog, landsDialog, nodesDialog;

    public TextView louTitle;
    private TextView versionName;

    /**
     * Request code passed to requestPermissions for the storage permission.
     */
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        landsDialog = new CustomDialog(this, "正在加载地块...");
        // nodesDialog is the loading indicator for the whole lands-then-nodes chain. resetProject2
        // shows it, and the observers below dismiss it on the nodes response, on an empty lands
        // list, in manager mode, on an error, or when the delayed auto-click finds no view holder.
        nodesDialog = new CustomDialog(this, "正在加载节点...");

        // The order matters: initView must run before initVersion, which uses versionName, and
        // before initData, whose resetProject2 call writes to projectName and shows nodesDialog.
        initView();
        initVersion();
        initData();

        // The result of synData is only logged here; nothing on screen depends on it.
        DataHandler
                .getDataHandler()
                .synData()
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        Log.d("DOAING", aBoolean + "");
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the check runs on every resume, the update check repeats each time the screen
        // returns to the foreground, including after the permission dialog closes.
        checkPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Showing dialogs are dismissed so they are not left attached to a finished activity
        // window.
        if (projectDialog != null && projectDialog.isShowing()) {
            projectDialog.dismiss();
        }
        if (nodesDialog != null && nodesDialog.isShowing()) {
            nodesDialog.dismiss();
        }
    }

    private void initData() {
        homeViewModel = new ViewModelProvider(this, new HomeViewModelFactory()).get(HomeViewModel.class);
        // Reads the project bean stored by resetProject2. With the null default, nothing saved
        // means resetProject2 returns at once and no lands are loaded until the user picks a
        // project.
        ProjectResponseBody2.DataBean.ChildrenBean.ProjectListBean savedProject = App
                .getKv()
                .decodeParcelable(
                        "project_info",
                        ProjectResponseBody2.DataBean.ChildrenBean.ProjectListBean.class,
                        null
                );


        resetProject2(savedProject);


        // 网络请求项目列表
        homeViewModel.projects2();
        homeViewModel.getProjectResult2().observe(this, new Observer<ProjectResponseBody2>() {
            @Override
            public void onChanged(ProjectResponseBody2 projectResponseBody2) {
                groupedProject = projectResponseBody2.getData();

                // An empty list only shows a toast; the change-project button requests the list
                // again later.
                if (groupedProject == null || groupedProject.size() == 0) {
                    Toast.makeText(getApplicationContext(), "没有获取到项目数据~", Toast.LENGTH_SHORT).show();
                }
            }
        });


        homeViewModel.getLandsResponseBodyMutableLiveData().observe(this, new Observer<LandsResponseBody>() {
            @Override
            public void onChanged(LandsResponseBody landsResponseBody) {

                // With manager value 1 no node grid is used, so the lands response itself ends the
                // loading state.
                if (App.getKv().decodeInt("manager", 0) == 1) {
                    if (nodesDialog != null && nodesDialog.isShowing()) {
                        nodesDialog.dismiss();
                    }
                }


                List<LandsResponseBody.DataBean> data = landsResponseBody.getData();

                if (data == null || data.size() == 0) {
                    if (nodesDialog != null && nodesDialog.isShowing()) {
                        nodesDialog.dismiss();
                    }
                }


                // A new adapter is built for every response and replaces the previous one,
                // together with its click listener.
                landsAdapter = new LandsAdapter(data);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MainActivity.this);
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

                landRcy.setLayoutManager(linearLayoutManager);
                landRcy.setAdapter(landsAdapter);
                // The argument is true exactly when the stored manager value is 1.
                landsAdapter.hideTakePhotoButton(App.getKv().decodeInt("manager", 0) == 1);

                landsAdapter.setItemOnClickListener(new LandsAdapter.ItemOnClickListener() {
                    @Override
                    public void onClick(LandsResponseBody.DataBean dataBean, int position) {
                        if (nodesAdapter != null) {
                            nodesAdapter.clear();
                        }
                        // The land id and name are saved for later screens. The position is stored
                        // under the current project id read from "P", so each project remembers
                        // its own last land: with project id "p7" and a click on index 2, key "p7"
                        // maps to 2.
                        App.getKv().encode("L", dataBean.getId());
                        App.getKv().encode("LN", dataBean.getName());

                        App.getKv().encode(App.getKv().decodeString("P"), position);

                        // The nodes response replaces the grid through the nodes observer, which
                        // also dismisses the loading dialog.
                        homeViewModel.nodes(dataBean.getId());
                    }

                    @Override
                    public void onClickTakePhoto(LandsResponseBody.DataBean dataBean, int position) {
                        Intent intent = new Intent(MainActivity.this, Photoraph2Activity.class);
                        intent.putExtra("photo_type", 0);
                        startActivity(intent);
                    }

                    @Override
                    public void onClickTakePhotoHistory(LandsResponseBody.DataBean dataBean, int position) {
                        startActivity(new Intent(MainActivity.this, ManagerHistoryActivity.class));
                    }
                });
                //--延时点击地块----
                if (App.getKv().decodeInt("manager", 0) == 0) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (landRcy == null) {
                            return;
                        }
                        // The default of 0 selects the first land for a project that has no
                        // remembered position.
                        LandsAdapter.ViewHolder viewHolderForAdapterPosition = (LandsAdapter.ViewHolder) landRcy.findViewHolderForAdapterPosition(App.getKv().decodeInt(App.getKv().decodeString("P"), 0));
                        if (viewHolderForAdapterPosition != null) {
                            viewHolderForAdapterPosition.content.performClick();
                        } else if (nodesDialog != null && nodesDialog.isShowing()) {
                            nodesDialog.dismiss();
                        }
                    }, 200);
                }
            }
        });

        homeViewModel.getNodesResponseBodyMutableLiveData().observe(this, new Observer<NodesResponseBody>() {
            @Override
            public void onChanged(NodesResponseBody nodesResponseBody) {
                // nodesDialog is created in onCreate, so it is non-null here; dismissing a dialog
                // that is not showing is harmless.
                nodesDialog.dismiss();
                List<NodesResponseBody.DataBean> data = nodesResponseBody.getData();

                nodesAdapter = new NodesAdapter(data);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(MainActivity.this, 3);
                nodeRcy.setLayoutManager(gridLayoutManager);
                nodeRcy.setAdapter(nodesAdapter);

                // Node clicks are passed to jump, which saves the node and decides whether to open
                // the camera.
                nodesAdapter.setItemOnClickListener(MainActivity.this::jump);

            }
        });

        homeViewModel.getErrorResultMutableLiveData().observe(this, new Observer<ErrorResult>() {
            @Override
            public void onChanged(ErrorResult errorResult) {
                // The branches differ only in which dialogs they close. Tag 1 closes
                // projectDialog, tag 2 closes the nodes and lands dialogs and sends the message
                // only when landsDialog exists, and tag 3 closes nodesDialog. Any other tag is
                // ignored.
                int tag = errorResult.getTag();
                if (tag == 1) {
                    if (projectDialog != null) {
                        projectDialog.dismiss();
                    }
                    sendErrorMsg(errorResult.getBody());
                }
                if (tag == 2) {
                    if (nodesDialog != null && nodesDialog.isShowing()) {
                        nodesDialog.dismiss();
                    }
                    if (landsDialog != null) {
                        landsDialog.dismiss();
                        sendErrorMsg(errorResult.getBody());
                    }
                }
                if (tag == 3) {
                    if (nodesDialog != null) {
                        nodesDialog.dismiss();
                        sendErrorMsg(errorResult.getBody());
                    }
                }

            }
        });

    }

    private void initView() {
        // Logging out clears every stored key, including project_info and the per-project land
        // positions, and finish keeps the user from navigating back to the home screen.
        findViewById(R.id.outline).setOnClickListener(v -> {
            new AlertDialog.Builder(this)
                    .setTitle("退出当前账号？")
                    .setPositiveButton("确定", (dia, i) -> {
                        App.getKv().clearAll();
                        startActivity(new Intent(this, EntranceActivity.class));
                        finish();
                    })
                    .setNegativeButton("取消", (dia, i) -> {
                    })
                    .show();

        });

        louTitle = findViewById(R.id.lou_title);
        nodeRcy = findViewById(R.id.node_rcy);
        // Manager accounts never see the node title or the node grid.
        if (App.getKv().decodeInt("manager", 0) == 1) {
            this.louTitle.setVisibility(View.GONE);
            nodeRcy.setVisibility(View.GONE);
        }

        landRcy = findViewById(R.id.lands_rcy);
        projectName = findViewById(R.id.project_name_tv);
        // The selected state is what lets a TextView with marquee ellipsizing scroll a long
        // project name.
        projectName.setSelected(true);

        TextView changeProject = findViewById(R.id.change_project);
        versionName = findViewById(R.id.version_name);

        changeProject.setOnClickListener(v -> {
            // With no groups loaded, the click only re-requests the list; the user has to tap
            // again once the response arrives.
            if (groupedProject == null || groupedProject.size() <= 0) {
                homeViewModel.projects2();
                Toast.makeText(this, "没有项目可选", Toast.LENGTH_SHORT).show();
                return;
            }
            showProjectSelected2(groupedProject);
        });

        findViewById(R.id.summary).setOnClickListener(v -> {
            startActivity(new Intent(this, SummaryActivity.class));
        });
    }

    private void initVersion() {
        // The version name is wrapped in a red font tag and rendered with Html.fromHtml.
        String versionTxt = "示例公司工地拍照系统 | <font color='#FF0000'>" + Utils.getVersionName(getApplicationContext()) + "</font>";
        versionName.setText(Html.fromHtml(versionTxt, 0));
    }


    public void showProjectSelected() {

        // When projects is null, no dialog is shown.
        if (projects != null) {
            int indexNumber = projects.size();
            String[] projectNames = new String[indexNumber];
            for (int i = 0; i < indexNumber; i++) {
                projectNames[i] = projects.get(i).getName();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setTitle("选择负责的项目");

            int savedIndex = App.getKv().decodeInt("index", 0);

            // A one-element array lets the choice lambda record the clicked row, because a lambda
            // cannot reassign a local variable; the positive button then saves and applies that
            // index.
            int indexCache[] = new int[1];

            builder
                    .setSingleChoiceItems(projectNames, App.getKv().decodeInt("index", 0), (dia, i) -> {
                        indexCache[0] = i;
                    })
                    .setPositiveButton("确定", (dia, i) -> {
                        App.getKv().encode("index", indexCache[0]);
                        resetProject(indexCache[0]);
                    });

            builder.show();
        }
    }

    /**
     * Builds one tab per group, and selecting a tab loads that group's children into the
     * expandable list. Confirming passes the adapter's chosen project to resetProject2, which does
     * nothing when that is null.
     */
    public void showProjectSelected2(List<ProjectResponseBody2.DataBean> projects) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择负责的项目");
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.layout_main_project_select_dialog, null, false);

        TabLayout tabLayout = view.findViewById(R.id.group_name_tb);
        ExpandableListView expandableListView = view.findViewById(R.id.project_adpt);
        ProjectSelectAdapter2 projectSelectAdapter2 = new ProjectSelectAdapter2(MainActivity.this);
        expandableListView.setAdapter(projectSelectAdapter2);


        // The listener is registered before the tabs are added, so the selectTab call on the first
        // tab fills the list right away.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                projectSelectAdapter2.setProjectListBeans(projects.get(tab.getPosition()).getChildren());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        for (ProjectResponseBody2.DataBean projectsBean : projects) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(projectsBean.getName());
            tabLayout.addTab(tab);
        }
        // getTabAt(0) exists only because the caller opens this dialog only when the group list is
        // non-empty.
        tabLayout.selectTab(tabLayout.getTabAt(0));

        builder.setView(view)
                .setPositiveButton("确定", (dia, i) -> {
                    ProjectResponseBody2.DataBean.ChildrenBean.ProjectListBean projectListBean = projectSelectAdapter2.getProjectListBean();
                    resetProject2(projectListBean);
                })
                .setNegativeButton("取消", (dia, i) -> {

                })
                .show();
    }


    /**
     * Clears both lists, shows the chosen project's name, requests its lands and saves P/PN.
     * Unlike resetProject2, it neither shows the loading dialog nor stores project_info.
     */
    public void resetProject(int indexCache) {

        if (landsAdapter != null) {
            landsAdapter.clear();
        }
        if (nodesAdapter != null) {
            nodesAdapter.clear();
        }

        ProjectResponseBody.DataBean dataBean = projects.get(indexCache);
        projectName.setText(dataBean.getName());


        homeViewModel.lands(dataBean.getId());
        App.getKv().encode("P", dataBean.getId());
        App.getKv().encode("PN", dataBean.getName());
    }

    /**
     * A null bean, such as nothing saved or nothing chosen in the dialog, leaves the screen
     * unchanged.
     */
    public void resetProject2(ProjectResponseBody2.DataBean.ChildrenBean.ProjectListBean dataBean) {
        if (dataBean == null) {
            return;
        }
        if (landsAdapter != null) {
            landsAdapter.clear();
        }
        if (nodesAdapter != null) {
            nodesAdapter.clear();
        }
        projectName.setText(dataBean.getName());
        // The dialog is shown before the request so the lands and nodes chain can dismiss it.
        nodesDialog.show();
        homeViewModel.lands(dataBean.getId());
        App.getKv().encode("P", dataBean.getId());
        App.getKv().encode("PN", dataBean.getName());
        // Storing the whole bean lets initData restore this project on the next launch.
        App.getKv().encode("project_info", dataBean);
    }

    /**
     * The node id and name are saved even when the node has not started; only status 1 opens the
     * camera screen with photo_type 1 and the node name and id, and any other status shows a
     * toast.
     */
    private void jump(NodesResponseBody.DataBean dataBean) {
        App.getKv().encode("N", dataBean.getId());
        App.getKv().encode("NN", dataBean.getName());

        if (dataBean.getStatus() == 1) {
            Intent intent = new Intent(this, Photoraph2Activity.class);
            intent.putExtra("photo_type", 1);
            intent.putExtra("lou", dataBean.getName());
            intent.putExtra("louID", dataBean.getId());
            startActivity(intent);
        } else {
            Toast.makeText(this, "项目暂未开始", Toast.LENGTH_SHORT).show();
        }
    }

    private void checkPermission() {
        // Without the permission, a request is made on every resume, with a toast first when the
        // system reports that a rationale should be shown; the update check runs only once the
        // permission is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(this, "请开通相关权限，否则无法正常使用本应用！", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE);
        } else {
            update();
        }
    }

    /**
     * 判断是不是正在下载中
     */
    private void update() {
        // Returns early when the stored flag under "111" is true, so no prompt or new download is
        // started in that state.
        if (!App.getKv().decodeBool("111", false)) {
            Log.d("DOAING", "未执行下载状态");
        } else {
            Log.d("DOAING", "正在执行下载状态");
            return;
        }

        // Worked case: if Utils.apkInfo gives 12 and the running version code is 10, the install
        // prompt appears; if it gives 10 or less, the server is asked instead.
        int apkInfo = Utils.apkInfo(getApplicationContext());
        int currentVersion = Utils.getVersionCode(getApplicationContext());
        Log.d("DOAING", "下载的版本--" + apkInfo + "运行的版本--" + currentVersion);
        if (apkInfo > currentVersion) {
            new AlertDialog.Builder(this)
                    .setTitle("升级提示")
                    .setMessage("发现新版本建议升级")
                    .setPositiveButton("升级", (dialog, which) -> {
                        reSetupApk();
                    })
                    .setNegativeButton("忽略", (dialog, which) -> {
                    })
                    .show();
        } else {

            // A download is queued only when the response succeeds, has a body with code 200, and
            // reports a version code above the running one. Network failures and every other case
            // are dropped silently.
            NetWorkRepository
                    .getInstance()
                    .getServer()
                    .check()
                    .enqueue(new Callback<CheckResponseBody>() {
                        @Override
                        public void onResponse(Call<CheckResponseBody> call, Response<CheckResponseBody> response) {
                            CheckResponseBody body = response.body();
                            if (response.isSuccessful()) {
                                if (body != null) {
                                    if (body.getCode() == 200) {
                                        if (body.getData().getVersionCode() > currentVersion) {
                                            // The CONNECTED constraint makes WorkManager hold the
                                            // HttpWork job until a network is available; the APK
                                            // URL is passed as input data under "URL".
                                            Constraints constraints = new Constraints.Builder()
                                                    .setRequiredNetworkType(NetworkType.CONNECTED)

                                                    .build();
                                            Data outputData = new Data.Builder()
                                                    .putString("URL", body.getData().getApkPath())
                                                    .build();
                                            OneTimeWorkRequest downloadRequest = new OneTimeWorkRequest.Builder(HttpWork.class)
                                                    .setConstraints(constraints)
                                                    .setInputData(outputData)
                                                    .build();
                                            WorkManager.getInstance(MainActivity.this).enqueue(downloadRequest);
                                        }
                                    }
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<CheckResponseBody> call, Throwable t) {

                        }
                    });
        }
    }

    private void reSetupApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is set on the installer intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The installer always opens the fixed file TTT.APK in the external storage root.
        File apkFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/TTT.APK");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", apkFile);
            intent.addCategory("android.intent.category.DEFAULT");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }
}
