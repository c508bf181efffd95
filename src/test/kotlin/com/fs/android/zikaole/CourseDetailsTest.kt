/*
 * Tests the course details screen, opened with an id extra. Goods 1 is on sale and shows three
 * tabs, while goods 3 lacks the book tab and both buy buttons. Further tests cover adding to the
 * cart, buying into an order screen, the title fading in as the page scrolls, and the service
 * phone, which needs the CALL_PHONE permission.
 */
package com.fs.android.zikaole

import android.Manifest.permission.CALL_PHONE
import android.app.Activity
import android.content.Intent
import android.view.View
import com.flyco.tablayout.SlidingTabLayout
import com.fs.android.zikaole.R.id.*
import com.fs.android.zikaole.ui.home.activity.CourseDetailsActivity
import com.fs.android.zikaole.ui.mine.activity.OrderDetailsActivity
import com.xuexiang.xui.widget.actionbar.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CourseDetailsTest : AppTest() {
    /**
     * Titles of the sliding tab layout, in tab order.
     */
    private fun Activity.tabs() = findViewById<SlidingTabLayout>(tab_layout).run { (0 until tabCount).map { getTitleView(it).text } }
    /**
     * Waits until the goods name is shown, so the header fields can be read at once.
     */
    private fun open(id: Int) = launch<CourseDetailsActivity>(Intent().putExtra("id", id))
        .also { a -> waitUntil { a.text(tv_name).isNotEmpty() } }

    @Test fun showsGoodsTabsAndFadesInTitle() {
        val a = open(1)
        assertEquals(listOf("会计专业全程班", "专业课", "128次购买", "￥1980.00 /", "12个月"), a.texts(tv_name, tv_pt, buy_count, price, tv_cycle))
        assertEquals(listOf("介绍", "教材", "评价"), a.tabs())
        waitUntil { a.text(tv_content).trim() == "会计专业全程班：直播+录播，含教材。" && a.count(rv_book) == 2 }
        a.findViewById<SlidingTabLayout>(tab_layout).currentTab = 2
        waitUntil { a.count(rv_comment) == 3 }
        val title = a.findViewById<TitleBar>(titlebar).centerText
        val sticky = a.findViewById<View>(sticky_navigation_layout)
        assertEquals(0f, title.alpha)
        // A scroll of a sixth of the sticky layout's height gives the title about half opacity,
        // and a far scroll ends at full opacity.
        sticky.scrollTo(0, sticky.height / 6)
        assertEquals(0.5f, title.alpha, 0.02f)
        sticky.scrollTo(0, 5000)
        assertEquals(1f, title.alpha)
    }

    @Test fun goodsNotOnSaleHasNoBooksNorBuying() {
        val a = open(3)
        assertEquals(listOf("介绍", "评价"), a.tabs())
        assertEquals(listOf(View.GONE, View.GONE), listOf(buy, add_shop_car).map { a.findViewById<View>(it).visibility })
    }

    @Test fun addsToCart() {
        open(1).tap(add_shop_car)
        waitUntil { toast() == "添加成功" }
        // The cart request's form body carries the goods id and a count of one.
        assertEquals("Gid=1&Num=1", server.lastBody)
    }

    @Test fun buyOpensTheNewOrder() {
        val a = open(1)
        a.tap(buy)
        val o = go<OrderDetailsActivity>(a)
        waitUntil { o.text(tv_num).isNotEmpty() }
        assertEquals(listOf("会计专业全程班", "数量：1", "￥1980.00"), o.texts(tv_goods_title, tv_num, tv_price))
        // The order number is ZK, eight digits, then 0002.
        check(Regex("订单编号：ZK\\d{8}0002").matches(o.text(tv_order_sn)))
    }

    @Test fun servicePhoneDialsOnlyWithPermission() {
        val a = open(1)
        val phone = a.findViewById<View>(service_phone)
        shadowOf(a.application).grantPermissions(CALL_PHONE)
        // Keeps tapping, each tap past the click interval, until a dial intent for the service
        // number appears.
        waitUntil { tap(phone); nextStarted(a)?.data.toString() == "tel:400-800-1234" }
        shadowOf(a.application).denyPermissions(CALL_PHONE)
        tap(phone)
        val p = shadowOf(a).lastRequestedPermission
        // Feeds a denied result (-1 is PERMISSION_DENIED) back for the request the activity made,
        // which must toast the settings hint.
        a.onRequestPermissionsResult(p.requestCode, p.requestedPermissions, intArrayOf(-1))
        assertEquals("请前往设置同意权限后可拨打电话", toast())
    }
}
