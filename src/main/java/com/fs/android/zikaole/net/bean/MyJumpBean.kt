/*
 * Pairs a name and Int icon with a target Class, all immutable.
 */
package com.fs.android.zikaole.net.bean

data class MyJumpBean(val name:String,val icon:Int,val clazz:Class<*>){

}
