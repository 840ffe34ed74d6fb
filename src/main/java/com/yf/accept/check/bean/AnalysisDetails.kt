/*
 * Carries one set of task-completion statistics: a total count, then for each completion status a
 * count paired with a rate stored as a string. Every field is nullable, so an instance can be
 * built when any value is absent.
 */
package com.yf.accept.check.bean

/**
 * Rates stay Strings and are neither parsed nor computed from the counts here.
 */
data class AnalysisDetails(        val count: Int?,
                                   val completeCount: Int?,
                                   val completeRate: String?,
                                   val completeOnTimeCount: Int?,
                                   val completeOnTimeRate: String?,
                                   val overCompleteCount: Int?,
                                   val overCompleteRate: String?,
                                   val timeoutIncompleteCount: Int?,
                                   val timeoutIncompleteRate: String?,
                                   val unCompleteOnTimeCount: Int?,
                                   val unCompleteOnTimeRate: String?,
                                   val unCompleteCount: Int?,
                                   val unCompleteRate: String?,
                                   val untreatedCount: Int?,
                                   val untreatedRate: String?)
