/*
 * Pairs a presenter that requests project and land lists with a view that displays them and,
 * through BaseView, shows text messages.
 */
package com.yf.accept.common.childhome;

import com.yf.accept.common.base.BaseView;
import com.yf.accept.material.bean.LandInfo;
import com.yf.accept.material.bean.ProjectInfo;

import java.util.List;

public interface ChildHomeContract {

    interface Presenter{
        void getProjectList();
        void getLandList(String code);
    }

    interface View extends BaseView {
        void showProjectList(List<ProjectInfo> list);
        void showLandList(List<LandInfo> list);
    }

}
