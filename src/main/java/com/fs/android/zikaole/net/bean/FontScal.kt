/*
 * Enumerates four font zoom levels, each carrying a float scale factor.
 */
package com.fs.android.zikaole.net.bean

//字体缩放等级
enum class FontScal(val scal:Float){
    /**
     * Factors rise from 0.8 to 1.2, and MIDDLE at 1.0 leaves size unchanged.
     */
    SMALL(0.8f),MIDDLE(1.0f),BIG(1.1f),LARGE(1.2f)}
