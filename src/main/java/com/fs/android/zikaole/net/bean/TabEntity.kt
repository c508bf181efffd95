/*
 * Adapts a title and two icon values to the tab layout's CustomTabEntity interface, with each
 * getter returning its own field; both icons default to 0.
 */
package com.fs.android.zikaole.net.bean

import com.flyco.tablayout.listener.CustomTabEntity

class TabEntity(
    var title: String,
    var selectIcon: Int = 0,
    var unSelectIcon: Int = 0) : CustomTabEntity {
    override fun getTabTitle(): String {
        return title
    }

    override fun getTabSelectedIcon(): Int {
        return selectIcon
    }

    override fun getTabUnselectedIcon(): Int {
        return unSelectIcon
    }

}
