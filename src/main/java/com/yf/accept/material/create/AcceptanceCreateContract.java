/*
 * Pairs the screen callbacks with the presenter actions for creating an acceptance. The type
 * string given to uploadImage comes back unchanged in uploadFileSuccess, which lets the view tell
 * which upload finished.
 */
package com.yf.accept.material.create;

import com.luck.picture.lib.entity.LocalMedia;
import com.yf.accept.common.base.BasePresenter;
import com.yf.accept.common.base.BaseView;
import com.yf.accept.material.bean.PictureInfo;

import java.util.List;
import java.util.Map;

public interface AcceptanceCreateContract {
    interface View extends BaseView {
        void uploadFileSuccess(String type, List<PictureInfo> list);

        void submitSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void uploadImage(String type, List<LocalMedia> list);

        void submitAcceptance(Map<String, Object> map);

        void submitAcceptanceAgain(Map<String, Object> map);

        void submitResult(Map<String, Object> map);
    }
}
