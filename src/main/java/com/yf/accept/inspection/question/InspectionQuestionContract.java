/*
 * Defines the calls between the inspection question screen and its presenter. The presenter loads
 * a task, completes it or saves finished answers. The view receives the task and a success flag.
 */
package com.yf.accept.inspection.question;

import com.yf.accept.common.base.BasePresenter;
import com.yf.accept.common.base.BaseView;
import com.yf.accept.inspection.bean.TaskInfo;

import java.util.Map;

/**
 * 巡检问题
 */
public interface InspectionQuestionContract {
    interface View extends BaseView{
        void showTaskInfo(TaskInfo taskInfo);
        // 确认 暂存结果
        void submitState(boolean state);
    }

    interface Presenter extends BasePresenter<View>{
        // 问题清单
        void getTaskInfo(String id);
        // 完成
        void allComplete(String id);
        // 暂存
        void saveComplete(Map<String, Object> param);
    }
}
