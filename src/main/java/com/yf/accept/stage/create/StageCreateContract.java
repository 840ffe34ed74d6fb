/*
 * Pairs a presenter that loads the project tree, uploads picked media and submits a parameter map
 * with a view that receives the tree, the uploaded picture records and a submission-success
 * signal.
 */
package com.yf.accept.stage.create;

import com.luck.picture.lib.entity.LocalMedia;
import com.yf.accept.common.base.BasePresenter;
import com.yf.accept.common.base.BaseView;
import com.yf.accept.material.bean.PictureInfo;
import com.yf.accept.material.bean.ProjectInfo;

import java.util.List;
import java.util.Map;

public interface StageCreateContract {
    interface Presenter extends BasePresenter<View> {

        void getProjectTree();

        void uploadFile(List<LocalMedia> list);

        void submitData(Map<String, Object> params);
    }

    interface View extends BaseView {
        void showProjectTree(List<ProjectInfo> list);

        void uploadFileSuccess(List<PictureInfo> list);

        void submitSuccess();
    }
}
