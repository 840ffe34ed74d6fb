/*
 * Defines the view and presenter pair for the stage check screen: the presenter uploads picked
 * images under a title and submits a parameter map, then answers through the view's two callbacks.
 */
package com.yf.accept.stage.check;

import com.luck.picture.lib.entity.LocalMedia;
import com.yf.accept.common.base.BasePresenter;
import com.yf.accept.common.base.BaseView;
import com.yf.accept.material.bean.PictureInfo;

import java.util.List;
import java.util.Map;

interface StageCheckContract {

    interface View extends BaseView {
        void uploadFileSuccess(String title, List<PictureInfo> pictures);

        void submitSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void uploadFiles(String title, List<LocalMedia> images);

        void submitResult(Map<String, Object> params);
    }
}
