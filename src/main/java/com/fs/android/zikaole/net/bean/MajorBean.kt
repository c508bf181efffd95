/*
 * Pairs a name with a checked flag; either may be null.
 */
package com.fs.android.zikaole.net.bean

data class MajorBean(var name: String?,var checked: Boolean?)
