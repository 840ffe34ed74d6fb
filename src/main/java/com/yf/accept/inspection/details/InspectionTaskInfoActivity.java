/*
 * Runs an in-progress inspection task. Task questions load through InspectionModelApiImpl into a
 * TaskInfoAdapter, and the user can add questions and attach photos before all answers are saved
 * and the report fragments are swapped in. Every API call goes through ResultObserver, which turns
 * HTTP and business failures into toasts via showMessage and hands data to onSuccess. Photos for a
 * newly added question wait in mNewQuestionId and mNewQuestionMedia until the reloaded list
 * contains that question. The flow runs from the checklist to mReportFragment after a successful
 * save, then to mSendFragment via intentToSend, and back steps in reverse.
 * InspectionReportPresenter answers through the View callbacks, which forward question and
 * department lists to the fragments.
 */
package com.yf.accept.inspection.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.yf.accept.R;
import com.yf.accept.common.base.BaseActivity;
import com.yf.accept.common.utils.GlideEngine;
import com.yf.accept.common.widget.AddQuestionDialog;
import com.yf.accept.databinding.ActivityInspectionTaskInfoBinding;
import com.yf.accept.inspection.adapter.TaskInfoAdapter;
import com.yf.accept.inspection.api.InspectionModelApiImpl;
import com.yf.accept.inspection.bean.DeptInfo;
import com.yf.accept.inspection.bean.QuestionAnswer;
import com.yf.accept.inspection.bean.TaskInfo;
import com.yf.accept.inspection.bean.TaskQuestion;
import com.yf.accept.inspection.report.InspectionReportContract;
import com.yf.accept.inspection.report.InspectionReportFragment;
import com.yf.accept.inspection.report.InspectionReportPresenter;
import com.yf.accept.inspection.report.InspectionSendFragment;
import com.yf.accept.material.bean.PictureInfo;
import com.yf.accept.material.bean.Result;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * 进行中的巡检任务：逐项检查、添加问题、保存进度，然后上报（InspectionReportFragment → InspectionSendFragment）
 */
public class InspectionTaskInfoActivity extends BaseActivity implements InspectionReportContract.View,
        View.OnClickListener, TaskInfoAdapter.OnAddQuestionPicListener {

    /**
     * The task id travels under the "id" extra, which onCreate reads back into mTaskId.
     */
    public static void startIntent(Context context, String taskId) {
        Intent intent = new Intent(context, InspectionTaskInfoActivity.class);
        intent.putExtra("id", taskId);
        context.startActivity(intent);
    }

    private ActivityInspectionTaskInfoBinding mBinding;
    private final InspectionModelApiImpl mApi = new InspectionModelApiImpl();
    private InspectionReportPresenter mPresenter;
    private InspectionReportFragment mReportFragment;
    private InspectionSendFragment mSendFragment;
    /**
     * Null while the checklist shows; onBackPressed compares it by identity with the two fragment
     * fields to decide where back goes.
     */
    private Fragment mCurrentFragment;
    private TaskInfoAdapter mAdapter;
    /**
     * One list object for the activity's lifetime: it is cleared and refilled in place, so
     * findQuestion, saveProgress and the adapter all see the same question objects.
     */
    private final List<TaskQuestion> mQuestionList = new ArrayList<>();
    private String mTaskId;
    // 新增问题的id和照片，重新加载任务后上传照片挂到该问题上
    private String mNewQuestionId;
    private List<LocalMedia> mNewQuestionMedia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityInspectionTaskInfoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mTaskId = getIntent().getStringExtra("id");
        mBinding.layoutTitle.tvTitle.setText("巡检任务");
        mBinding.layoutTitle.btnBack.setOnClickListener(this);
        mBinding.layoutTitle.btnRight.setText("添加问题");
        mBinding.layoutTitle.btnRight.setVisibility(View.VISIBLE);
        mBinding.layoutTitle.btnRight.setOnClickListener(this);

        mBinding.rvTaskInfo.setLayoutManager(new LinearLayoutManager(this));
        mBinding.btnFinish.setOnClickListener(this);

        // Both fragments are created once and reused, so returning to the report page shows the
        // same instance. The report fragment gets the task id in its arguments under "id".
        mReportFragment = new InspectionReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", mTaskId);
        mReportFragment.setArguments(bundle);
        mSendFragment = new InspectionSendFragment();
        mPresenter = new InspectionReportPresenter(this);
        loadTaskInfo();
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.layoutTitle.btnBack) {
            onBackPressed();
        } else if (v == mBinding.layoutTitle.btnRight) {
            showAddQuestionDialog();
        } else if (v == mBinding.btnFinish) {
            saveProgress();
        }
    }

    private void loadTaskInfo() {
        // Every load, including the reload after adding a question, ends in showTaskInfo, which
        // rebuilds the adapter.
        mApi.getTaskInfo(mTaskId).subscribe(new ResultObserver<TaskInfo>() {
            @Override
            void onSuccess(TaskInfo data) {
                showTaskInfo(data);
            }
        });
    }

    private void showTaskInfo(TaskInfo info) {
        // Runs before the null check, so the loading shown by showAddQuestionDialog is dismissed
        // even when no detail list comes back.
        hideLoading();
        if (info == null || info.getDetailList() == null) {
            return;
        }
        for (TaskQuestion question : info.getDetailList()) {
            // Guarantees a list that uploadImages can append uploaded pictures to.
            if (question.getCheckImageList() == null) {
                question.setCheckImageList(new ArrayList<>());
            }
            // The lookup searches the old contents of mQuestionList, so it must happen before the
            // clear below; otherwise no match is found and unsaved answers are lost.
            TaskQuestion old = findQuestion(question.getId());
            if (old != null) {
                // 重新加载时保留尚未保存的检查结果
                question.setCheckResult(old.getCheckResult());
                question.setQuestionRemarks(old.getQuestionRemarks());
                question.setCheckImageList(old.getCheckImageList());
            }
        }
        mQuestionList.clear();
        mQuestionList.addAll(info.getDetailList());
        mAdapter = new TaskInfoAdapter(mQuestionList, this);
        mAdapter.setOnAddQuestionPicListener(this);
        mBinding.rvTaskInfo.setAdapter(mAdapter);
        // Uploading only after the list is refreshed lets uploadImages find the new question by
        // id. Clearing the pair afterwards keeps a later reload from uploading the same photos
        // again.
        if (mNewQuestionId != null && mNewQuestionMedia != null && mNewQuestionMedia.size() > 0) {
            uploadImages(mNewQuestionId, mNewQuestionMedia);
        }
        mNewQuestionId = null;
        mNewQuestionMedia = null;
    }

    private TaskQuestion findQuestion(String id) {
        for (TaskQuestion question : mQuestionList) {
            // Questions with a null id never match, and a null id argument simply matches nothing.
            if (question.getId() != null && question.getId().equals(id)) {
                return question;
            }
        }
        return null;
    }

    private void showAddQuestionDialog() {
        AddQuestionDialog dialog = AddQuestionDialog.newInstance(this, "");
        dialog.setOnConfirmClickListener((cateName, content, mediaList) -> {
            showLoading();
            // Copies the dialog's list so the photos kept for the later upload don't change with
            // it.
            List<LocalMedia> media = new ArrayList<>(mediaList);
            mApi.addQuestion(mTaskId, content, cateName).subscribe(new ResultObserver<String>() {
                @Override
                void onSuccess(String data) {
                    // The new question's id comes back from addQuestion and is held until the
                    // reload contains that question.
                    mNewQuestionId = data;
                    mNewQuestionMedia = media;
                    loadTaskInfo();
                }
            });
        });
        dialog.show();
    }

    @Override
    public void onAddQuestionPic(String questionId) {
        // Image-only gallery without a camera tile.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSandboxFileEngine((context, srcPath, mineType, call) -> {
                    if (call != null) {
                        call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                    }
                })
                .setCompressEngine((CompressFileEngine) (context, source, call) -> Luban.with(context)
                        .load(source)
                        .ignoreBy(100)
                        .setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                if (call != null) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) {
                                    // On compression failure the source is still answered, with
                                    // null as the compressed path.
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty result uploads nothing.
                        if (result.size() > 0) {
                            uploadImages(questionId, result);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 上传照片，成功后加到该问题的照片列表
     */
    private void uploadImages(String questionId, List<LocalMedia> images) {
        // Keyed by file name, so two picks with the same name keep only the last one, and files
        // that no longer exist are skipped. Example: three picks with one deleted give two
        // entries.
        Map<String, File> map = new HashMap<>(images.size());
        for (LocalMedia media : images) {
            File file = new File(media.getAvailablePath());
            if (file.exists()) {
                map.put(file.getName(), file);
            }
        }
        showLoading();
        mApi.batchUploadImage(map).subscribe(new ResultObserver<List<PictureInfo>>() {
            @Override
            void onSuccess(List<PictureInfo> data) {
                hideLoading();
                // The question is looked up again by id, because the list may have been reloaded
                // while the upload ran.
                TaskQuestion question = findQuestion(questionId);
                if (question != null && data != null) {
                    // The pictures join the question's check image list, which saveProgress sends
                    // with its answer; notifyDataSetChanged redraws the whole list.
                    question.getCheckImageList().addAll(data);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 每一项都选择了结果后保存进度，再进入上报
     */
    private void saveProgress() {
        List<QuestionAnswer> answerList = new ArrayList<>();
        // Stops at the first question without a result, so nothing is sent until every item has
        // one. Example: 5 items with 4 answered gives a toast and no request.
        for (TaskQuestion question : mQuestionList) {
            if (question.getCheckResult() == null) {
                showMessage("请完成所有项目的检查");
                return;
            }
            answerList.add(new QuestionAnswer(question.getId(), question.getCheckImageList(),
                    question.getCheckResult(), question.getQuestionRemarks()));
        }
        // The request body is the task id plus the answers in list order.
        Map<String, Object> param = new HashMap<>(2);
        param.put("id", mTaskId);
        param.put("answerList", answerList);
        showLoading();
        mApi.saveProgress(param).subscribe(new ResultObserver<String>() {
            @Override
            void onSuccess(String data) {
                hideLoading();
                // The report page appears only after the server accepts the save.
                showFragment(mReportFragment);
            }
        });
    }

    /**
     * InspectionReportFragment 加载时调用
     */
    public void getReportData(String id) {
        // Two separate requests whose answers arrive through showQuestionList and showDeptList, in
        // either order.
        mPresenter.getQuestionList(id);
        mPresenter.getDeptList(id);
    }

    public void intentToSend() {
        showFragment(mSendFragment);
    }

    /**
     * 上报页面盖在检查项列表上；fragment 为 null 时移除上报页面，回到检查项列表
     */
    private void showFragment(Fragment fragment) {
        if (fragment != null) {
            // replace keeps one report fragment in the container, and commitNow attaches it before
            // the visibility switch below.
            getSupportFragmentManager().beginTransaction().replace(R.id.layoutContainer, fragment).commitNow();
        } else {
            // Reached only from onBackPressed while the report fragment is current, so
            // mCurrentFragment is non-null here.
            getSupportFragmentManager().beginTransaction().remove(mCurrentFragment).commitNow();
        }
        mCurrentFragment = fragment;
        // While a report fragment shows, the container is visible and the checklist, finish button
        // and add-question button are hidden; with null, all of this is reversed.
        boolean report = fragment != null;
        findViewById(R.id.layoutContainer).setVisibility(report ? View.VISIBLE : View.GONE);
        mBinding.rvTaskInfo.setVisibility(report ? View.GONE : View.VISIBLE);
        mBinding.btnFinish.setVisibility(report ? View.GONE : View.VISIBLE);
        mBinding.layoutTitle.btnRight.setVisibility(report ? View.GONE : View.VISIBLE);
        mBinding.layoutTitle.tvTitle.setText(report ? "巡检上报" : "巡检任务");
    }

    /**
     * Loading stays up until the presenter answers through showSendState or showMessage, both of
     * which hide it.
     */
    public void sendReport(int level, List<String> deptIdList, int copy) {
        showLoading();
        mPresenter.sendReport(mTaskId, level, deptIdList, copy);
    }

    @Override
    public void showQuestionList(List<TaskQuestion> questionList) {
        mReportFragment.showQuestionList(questionList);
    }

    @Override
    public void showDeptList(List<DeptInfo> deptList) {
        // The list goes to the send fragment even before that fragment is shown.
        mSendFragment.setDeptInfoList(deptList);
    }

    @Override
    public void showSendState(boolean state) {
        hideLoading();
        if (state) {
            // A successful send closes the activity; a failed one leaves the user on the send
            // page.
            finish();
        }
    }

    @Override
    public void showMessage(String message) {
        hideLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // 发送页返回上报页，上报页返回检查项列表
        if (mCurrentFragment == mSendFragment) {
            showFragment(mReportFragment);
        } else if (mCurrentFragment == mReportFragment) {
            showFragment(null);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * HTTP 失败、空响应或业务失败时提示消息，成功时交给 onSuccess
     */
    private abstract class ResultObserver<T> implements Observer<Response<Result<T>>> {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Response<Result<T>> response) {
            // HTTP failure or an empty body shows the response's HTTP message.
            if (!response.isSuccessful() || response.body() == null) {
                showMessage(response.message());
                return;
            }
            Result<T> result = response.body();
            // A successful HTTP call can still carry a business failure, whose message is shown
            // instead.
            if (!result.isSuccess()) {
                showMessage(result.getMessage());
                return;
            }
            // data may be null; each onSuccess either checks for it or passes it on.
            onSuccess(result.getData());
        }

        @Override
        public void onError(Throwable e) {
            // Network and conversion errors land here, and showMessage also hides the loading
            // indicator.
            showMessage(e.getMessage());
        }

        @Override
        public void onComplete() {
        }

        /**
         * Runs only when both the HTTP response and the Result report success.
         */
        abstract void onSuccess(T data);
    }
}
