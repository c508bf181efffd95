/*
 * Holds an IsContinue flag, an Offset and a Size.
 */
package com.fs.android.zikaole.net.bean

/**
 * Size is the only non-null field.
 */
data class SmartQuestChildBean(
    var IsContinue: Int?,
    var Offset: Int?,
    var Size: Int
)
