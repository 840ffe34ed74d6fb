package com.yf.accept.quality.bean

/**
 * Reordering entries changes their ordinals, and renaming breaks valueOf lookups by name.
 */
enum class SelectionType {
    Supplier, //供应商
    WorkerComp, //施工单位
    SupervisorComp, //监理单位
    BuilderComp, //建设单位
    PartName, //分部工程
    Building,
    MaterialName, //材料设备
    CheckPartName, //检验批工序
}
