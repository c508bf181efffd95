/*
 * Nullable region record that StudentInfoBean uses for its city, province and region fields.
 */
package com.fs.android.zikaole.net.bean

data class StudentRegion(
	var Id:Int?,
	var name: String?,
	var Pid:Int?)
