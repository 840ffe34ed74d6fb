/*
 * Pairs the details presenter, which loads a record by id, with the view that receives the loaded
 * MeasureDetails.
 */
package com.yf.accept.measure.details;

import com.yf.accept.common.base.BasePresenter;
import com.yf.accept.common.base.BaseView;
import com.yf.accept.measure.bean.MeasureDetails;

interface MeasureDetailsContract {

    interface Presenter extends BasePresenter<View> {

        void getMeasureDetails(String id);
    }

    interface View extends BaseView {

        void showMeasureDetails(MeasureDetails details);
    }
}
