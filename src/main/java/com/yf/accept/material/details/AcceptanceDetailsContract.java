/*
 * Pairs the acceptance details screen with its presenter. The presenter loads a record by id and
 * uploads report pictures, and the view receives the loaded record or an upload confirmation.
 */
package com.yf.accept.material.details;

import com.yf.accept.common.base.BasePresenter;
import com.yf.accept.common.base.BaseView;
import com.yf.accept.material.bean.AcceptInfo;
import com.yf.accept.material.bean.PictureInfo;

import java.util.List;

public interface AcceptanceDetailsContract {

    interface View extends BaseView {

        void showAcceptInfo(AcceptInfo acceptInfo);

        void uploadSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void getAcceptance(String id);

        void batchUploadImage(List<PictureInfo> pictures);
    }
}
