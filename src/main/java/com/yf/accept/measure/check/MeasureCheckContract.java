/*
 * Declares the submit round trip: the presenter sends the result map, and the view is told of
 * success or shown a message.
 */
package com.yf.accept.measure.check;

import com.yf.accept.common.base.BasePresenter;
import com.yf.accept.common.base.BaseView;

import java.util.Map;

interface MeasureCheckContract {
    interface View extends BaseView{

        void submitSuccess();
    }
    interface Presenter extends BasePresenter<View>{
        void submitResult(Map<String,Object> params);

    }
}
