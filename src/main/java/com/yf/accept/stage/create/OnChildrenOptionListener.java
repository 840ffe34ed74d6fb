/*
 * Callbacks the stage-creation pages use to ask their host to switch pages: the to... methods and
 * OnSelectorClick open a picker, and the on...Selected methods hand back a picked stage, building
 * or floor list.
 */
package com.yf.accept.stage.create;

import com.yf.accept.material.bean.ProjectInfo;
import com.yf.accept.stage.bean.FloorInfo;
import com.yf.accept.stage.bean.StageInfo;

import java.util.List;

public interface OnChildrenOptionListener {
    void toSelectStage();

    void toSelectBuild(List<ProjectInfo> list);

    void onStageSelected(StageInfo stageInfo);

    void onBuildSelected(ProjectInfo projectInfo);

    void toSelectTransfer(String landId, String buildId, String unitId);

    void onTransferSelected(List<FloorInfo> list);

    void OnSelectorClick(int selectorType);
}
