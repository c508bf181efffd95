/*
 * Shows the details of one course or goods item, lets the user add it to the cart or buy it, and
 * lets them call a service number. The item id and the is_book flag come from the launching
 * Intent. initData wires scrolling to the title bar, then starts two independent requests: one
 * fills the header and builds the tab pager, the other stores servicePhone for later calls.
 * mTitles and mFragments are filled to match by index, and the PagerAdapter is only created once
 * the detail response arrives.
 */
package com.fs.android.zikaole.ui.home.activity

import android.Manifest
import android.animation.ArgbEvaluator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSON
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.bean.CreateOrderBean
import com.fs.android.zikaole.net.bean.CreateOrderGoodBean
import com.fs.android.zikaole.ui.home.adapter.PagerAdapter
import com.fs.android.zikaole.ui.home.fragment.CommentFragment
import com.fs.android.zikaole.ui.home.fragment.IntroduceFragment
import com.fs.android.zikaole.ui.home.fragment.JcFragment
import com.fs.android.zikaole.ui.mine.activity.OrderDetailsActivity
import com.fs.android.zikaole.utils.onCallback
import com.hpb.common.ccc.base.BaseActivity
import com.hpb.common.ccc.utils.GlideUtils
import com.hpb.common.ccc.utils.ToastUtils
import com.hpb.common.ccc.weight.view.OnSingleClickListener
import com.hpb.common.ccc.weight.view.setOnSingleClickListener
import com.tbruyelle.rxpermissions3.RxPermissions
import com.calderix.dev.ruina.net.apiService
import com.xuexiang.xui.utils.ResUtils
import com.xuexiang.xutil.app.IntentUtils
import kotlinx.android.synthetic.main.activity_course_details.*
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class CourseDetailsActivity : BaseActivity(), OnSingleClickListener {
    private var isBook: Boolean = false
    private val permissionList : Array<String> by lazy {//权限申请、
        arrayOf(Manifest.permission.CALL_PHONE)
    }
    /**
     * Defaults to -1 when the extra is missing, and that value is then sent unchanged to the
     * detail, cart and order requests.
     */
    private val id : Int by lazy {
        intent.getIntExtra("id",-1)
    }

    private val mFragments = ArrayList<Fragment>()

    //服务电话
    private var servicePhone : String = ""
    override fun getLayoutRes(): Int {
        return R.layout.activity_course_details
    }

    /**
     * Index-aligned with mFragments; index 1 is removed when the item is not for sale, so the two
     * lists keep the same length.
     */
    private val mTitles = arrayListOf("介绍","教材","评价")
    private val tagStr : String by lazy {
        intent.getStringExtra("tag").toString()
    }

    override fun onLastClick(view: View?) {
        super<OnSingleClickListener>.onLastClick(view)
    }

    override fun initView(savedInstanceState: Bundle?) {
        isBook = intent.getBooleanExtra("is_book",false)
        titlebar.setLeftClickListener { v -> finish() }
        titlebar.setImmersive(true)
        // Ratio 0 gives a transparent bar with a hidden title before any scroll happens.
        initTitleBar(0f)
        add_shop_car.setOnSingleClickListener(this)
        buy.setOnSingleClickListener(this)
        service_phone.setOnSingleClickListener(this)
    }


    override fun initData() {
        sticky_navigation_layout.setOnScrollChangeListener { moveRatio -> initTitleBar(moveRatio) }
        getData()
        getHelpPhone()
    }

    /**
     * Both tint ends are black, so the back icon is always black. The background goes from
     * transparent at ratio 0 to opaque white at 1, and the title alpha equals the ratio.
     */
    private fun initTitleBar(moveRatio: Float) {
        val evaluator = ArgbEvaluator()
        val colorSpan = evaluator.evaluate(moveRatio, Color.BLACK, Color.BLACK) as Int
        val wrap = DrawableCompat.wrap(
            ResUtils.getDrawable(
                this,
                R.mipmap.ic_back_black
            )
        )
        DrawableCompat.setTint(wrap, colorSpan)
        val colorBackground = evaluator.evaluate(moveRatio, Color.TRANSPARENT, Color.WHITE) as Int
        titlebar.setLeftImageDrawable(wrap)
        titlebar.setBackgroundColor(colorBackground)
        titlebar.centerText.alpha = moveRatio
    }


    /**
     * Fragments are added in the order Introduce, Jc (only when isSale == 1), then Comment.
     * Calling this twice would append duplicate fragments and remove a second title.
     */
    private fun getData() {
        apiService().getGoodsDetails(id).onCallback(this,loadingDialog){
            GlideUtils.load(it.data?.thumb,icon)
            tv_name.text = it.data?.title
            tv_pt.text = it.data?.tag
            buy_count.text = "${it.data?.sales}次购买"
            price.text = "￥${it.data?.salePrice} /"
            tv_cycle.text = it.data?.cycleDesc
            // A null content becomes the literal text "null" through toString().
            mFragments.add(IntroduceFragment().getInstance(it.data?.content.toString()))
            if (isBook){
                tv_pt.visibility = View.GONE
            }else{
                tv_pt.visibility = View.VISIBLE
            }
            if (it.data?.isSale == 1){
                buy.visibility = View.VISIBLE
                add_shop_car.visibility = View.VISIBLE
                mFragments.add(JcFragment().getInstance(id))
            }else{
                buy.visibility = View.GONE
                add_shop_car.visibility = View.GONE
                // For example, ["介绍","教材","评价"] becomes ["介绍","评价"], matching the two fragments
                // Introduce and Comment.
                mTitles.removeAt(1)
            }

            mFragments.add(CommentFragment().getInstance(it.data?.id.toString()))
            view_pager.adapter = PagerAdapter(supportFragmentManager,mTitles,mFragments)
            tab_layout.setViewPager(view_pager)
        }
    }

    //获取联系方式
    private fun getHelpPhone() {
        apiService().getHelpPhone().onCallback(this){
            // Stays the empty string until this callback runs. A null phone is stored as "null".
            servicePhone = it.data?.phone.toString()
        }
    }

    private fun permissionRequest() {
        val rxPermissions = RxPermissions(this)
        // RxPermissions emits true only if every requested permission is granted; the call then
        // uses whatever servicePhone holds at that moment.
        rxPermissions.request(*permissionList).subscribe { granted ->
            if (granted) {
                startActivity(IntentUtils.getCallIntent(servicePhone))
            } else {
                ToastUtils.showCenter("请前往设置同意权限后可拨打电话")
            }
        }
    }

    override fun onSingleClick(v: View) {
        when(v){
            add_shop_car ->{
                apiService().addShopCar(id,1).onCallback(this){ ToastUtils.showCenter("添加成功")}
            }
            buy ->{
                // Orders one unit of this item; the second constructor argument is passed as null.
                val createOrderBean = CreateOrderBean(arrayListOf(CreateOrderGoodBean(id, 1)), null)
                val body =
                    JSON.toJSON(createOrderBean).toString().toRequestBody("application/json;charset=utf-8".toMediaType())
                apiService().createOrder(body).onCallback(this){
                    // Opens the order screen with the id returned for the newly created order.
                    startActivity(Intent(this, OrderDetailsActivity::class.java).putExtra("id",it.data?.id))
                }
            }
            service_phone ->{
                permissionRequest()
            }
        }
    }


}
