/*
 * Switches between two fragments kept in one list, whose order matches the tab titles. initView
 * wires the bottom tab bar to showTab and shows tab 0, and initData starts the city data load.
 * showTab adds a fragment to fl_container only the first time it is shown and afterwards only
 * hides or shows it, so each fragment keeps its state across switches.
 */
package com.fs.android.zikaole

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fs.android.zikaole.net.bean.TabEntity
import com.fs.android.zikaole.ui.home.fragment.HomeFragment
import com.fs.android.zikaole.ui.home.fragment.MineFragment
import com.fs.android.zikaole.utils.LoginUtils
import com.hpb.common.ccc.base.BaseActivity
import kotlinx.android.synthetic.main.activity_main.*

/**
 * The start: Home and Mine as two bottom tabs, Home first. Start-up also loads the area lists
 * that the profile's city picker reads.
 */
class MainActivity : BaseActivity() {
    // Each fragment's index is its tab position, so this order must stay in step with the titles
    // in initView.
    private val fragments = listOf<Fragment>(HomeFragment(), MineFragment())

    override fun getLayoutRes() = R.layout.activity_main

    override fun initView(savedInstanceState: Bundle?) {
        bottom_tab.setTabData(arrayListOf<CustomTabEntity>(TabEntity("首页"), TabEntity("我的")))
        bottom_tab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) = showTab(position)

            override fun onTabReselect(position: Int) {}
        })
        // Nothing is in fl_container before this call, so it is the one that attaches Home.
        showTab(0)
    }

    override fun initData() {
        LoginUtils.getCityData(this)
    }

    private fun showTab(position: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEachIndexed { index, fragment ->
            if (index == position) {
                // Mine is created with the activity but is added only when its tab is first
                // picked.
                if (!fragment.isAdded) transaction.add(R.id.fl_container, fragment)
                transaction.show(fragment)
            } else if (fragment.isAdded) {
                transaction.hide(fragment)
            }
        }
        // commitNow runs the transaction at once, so isAdded is already true on the next call; a
        // queued commit could let a quick second tap add the same fragment again.
        transaction.commitNow()
    }
}
