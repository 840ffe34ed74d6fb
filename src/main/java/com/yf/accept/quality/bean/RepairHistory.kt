/*
 * Holds one repair entry: a worker's repair time, then a result and time pair for each of the
 * oversee, acceptor and group-leader steps, all nullable.
 */
package com.yf.accept.quality.bean

data class RepairHistory(
    val id: String?,
    val status: Int?,
    val formId: String?,
    val workerName: String?,
    val workerRepairTime: String?,
    val overseeResultTime: String?,
    val overseeResult: Boolean?,
    val acceptorResultTime: String?,
    val acceptorResult: Boolean?,
    val groupLeaderResultTime: String?,
    val groupLeaderResult: Boolean?,
)
