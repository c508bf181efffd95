/*
 * Holds a single nullable string for the teach material pack version.
 */
package com.fs.android.zikaole.net.bean

data class ExtraData(
    var TeachMaterialPackVersion: String?
)
