/*
 * Five selection requests, each opening its own chooser screen.
 */
package com.yf.accept.quality.create

interface IntentToSelectAction {

    fun toSelectBuilding()

    fun toSelectPart()

    fun toSelectWorker()

    fun toSelectSupervisor()

    fun toSelectBuilder()
}
