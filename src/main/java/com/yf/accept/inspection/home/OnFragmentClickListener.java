/*
 * Declares callbacks for picking a company and a line, then creating a task from the chosen builId
 * and sectionId.
 */
package com.yf.accept.inspection.home;

import com.yf.accept.material.bean.BaseInfo;

public interface OnFragmentClickListener {


    void toSelectCompany();
    void toSelectLine();
    void onCompanySelected(BaseInfo builInfo);
    void onLineSelected(BaseInfo section);
    void toCreateNewTask(String builId, String sectionId);

}
