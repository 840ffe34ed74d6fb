/*
 * Defines the calls between the inspection report screen and its presenter. The presenter fetches
 * a task's question list and department list, then sends a report with an urgency level, chosen
 * department codes and a copy flag. The view receives the outcome of the send as a boolean.
 */
package com.yf.accept.inspection.report;

import com.yf.accept.common.base.BasePresenter;
import com.yf.accept.common.base.BaseView;
import com.yf.accept.inspection.bean.DeptInfo;
import com.yf.accept.inspection.bean.TaskQuestion;

import java.util.List;

/**
 * 巡检上报
 */
public interface InspectionReportContract {
    interface View extends BaseView{
        // 问题清单
        void showQuestionList(List<TaskQuestion> questionList);
        // 部门名称
        void showDeptList(List<DeptInfo> deptList);
        // 上报状态
        void showSendState(boolean state);
    }

    interface Presenter extends BasePresenter<InspectionReportContract.View>{
        // 问题清单
        void getQuestionList(String id);
        // 部门清单
        void getDeptList(String id);
        // 发送上报
        void sendReport(String id, int level, List<String> deptIdList, int copy);
    }
}
