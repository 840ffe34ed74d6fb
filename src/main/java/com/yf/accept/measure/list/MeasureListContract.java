/*
 * Pairs the measure-list view, which receives a page of MeasureBase records, with a presenter that
 * fetches a page by status, stage, keyword, page index and page size.
 */
package com.yf.accept.measure.list;

import com.yf.accept.common.base.BasePresenter;
import com.yf.accept.common.base.BaseView;
import com.yf.accept.measure.bean.MeasureBase;

import java.util.List;

interface MeasureListContract {

    interface View extends BaseView {

        void showList(List<MeasureBase> list);
    }

    interface Presenter extends BasePresenter<View> {

        void getList(int status, String stageId, String keyword, int pageIndex, int pageSize);
    }
}
