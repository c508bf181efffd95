/*
 * Pairs a tab title with a mutable selection flag that starts false.
 */
package com.fs.android.zikaole.net.bean

class RecycleTabBean(val title:String,var isSelect:Boolean = false)
