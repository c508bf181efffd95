/*
 * Holds one nullable flag, IsUpdate, with data-class equality and copy support.
 */
package com.fs.android.zikaole.net.bean

data class AreaUpdateBean(
    val IsUpdate: Boolean?
)
