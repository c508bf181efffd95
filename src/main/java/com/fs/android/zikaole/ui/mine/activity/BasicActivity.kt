/*
 * Shows and edits a student profile: it loads the profile from the API, shows it in SuperTextView
 * rows and copies the editable values into the activity's fields. Clicks on the rows change those
 * fields through dialogs, a city picker or an image pick and upload. The toolbar save button then
 * sends all six fields in one request. If save is pressed before getData's callback has run, the
 * request carries the defaults: empty strings and sex 1.
 */
package com.fs.android.zikaole.ui.mine.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.fs.android.zikaole.R
import com.fs.android.zikaole.utils.LoginUtils
import com.fs.android.zikaole.utils.UpLoadCallBack
import com.fs.android.zikaole.utils.UpLoadPicUtils
import com.fs.android.zikaole.utils.onCallback
import com.fs.android.zikaole.view.GlideEngine
import com.gyf.immersionbar.ImmersionBar
import com.hpb.common.ccc.base.BaseActivity
import com.hpb.common.ccc.utils.GlideUtils
import com.hpb.common.ccc.utils.SPUtils
import com.hpb.common.ccc.utils.ToastUtils
import com.hpb.common.ccc.weight.view.OnSingleClickListener
import com.hpb.common.ccc.weight.view.setOnSingleClickListener
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener
import com.lljjcoder.bean.CustomCityData
import com.lljjcoder.citywheel.CustomConfig
import com.lljjcoder.style.citycustome.CustomCityPicker
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureSelectorUIStyle
import com.calderix.dev.ruina.net.apiService
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView

/**
 * Handles every row click itself through OnSingleClickListener and keeps the unsaved profile edits
 * in its own fields until editInfo sends them.
 */
class BasicActivity : BaseActivity(), OnSingleClickListener {
    /**
     * Replaced with a new picker each time the city row is clicked.
     */
    private var mPicker: CustomCityPicker? = null
    /**
     * Passed to the gallery picker's forResult and checked again in onActivityResult, so both
     * places must use the same value.
     */
    private val REQUEST_CAMERA = 101
    /**
     * realName, avatar, mSex and the three region ids below are exactly what editInfo sends.
     */
    private var realName: String? = ""
    private var avatar: String? = ""
    private var mSex: Int? = 1

    //省
    private var provinceId: String? = ""

    //市
    private var cityId: String? = ""

    //区
    private var regionId: String? = ""

    override fun getLayoutRes() = R.layout.activity_basic

    /**
     * The wechat row gets no listener, so it only displays the bound state.
     */
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<AppCompatTextView>(R.id.toolbar_edit).setOnSingleClickListener(this)
        findViewById<ImageView>(R.id.ic_header).setOnSingleClickListener(this)
        findViewById<SuperTextView>(R.id.nickname).setOnSingleClickListener(this)
        findViewById<SuperTextView>(R.id.sex).setOnSingleClickListener(this)
        findViewById<SuperTextView>(R.id.city).setOnSingleClickListener(this)
        findViewById<SuperTextView>(R.id.reset_pwd).setOnSingleClickListener(this)
        findViewById<SuperTextView>(R.id.phone).setOnSingleClickListener(this)
    }

    /**
     * initTitle runs first so the toolbar is set up before the profile request starts.
     */
    override fun initData() {
        initTitle()
        this.getData()
    }

    private fun initTitle() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setToolbar(toolbar, R.color.white)
        setTitle(
            findViewById(R.id.toolbar_title),
            "基本信息",
            findViewById(R.id.toolbar_edit),
            "保存"
        )
        // Set after setTitle so the save text keeps the base color rather than any color setTitle
        // applies.
        findViewById<AppCompatTextView>(R.id.toolbar_edit).setTextColor(resources.getColor(R.color.base))
    }

    override fun immersionBar(bar: ImmersionBar) {
        super.immersionBar(bar)
        // Adds top margin to the toolbar so it sits below the status bar.
        bar.titleBarMarginTop(findViewById<Toolbar>(R.id.toolbar))
        bar.statusBarColor(R.color.white)
        bar.navigationBarColor(R.color.white)
    }

    /**
     * The response fills the views and then overwrites the fields, so later edits start from the
     * server's values, nulls included.
     */
    private fun getData() {
        apiService()
            .getStudentInfo()
            .onCallback(this) {
                GlideUtils.loadCircle(
                    it.data?.avatar,
                    findViewById(R.id.ic_header),
                    placeholder = R.mipmap.ic_default_header
                )
                findViewById<SuperTextView>(R.id.nickname).setRightString(it.data?.realName)
                // Sex code 1 and code 2 each map to their own label; any other code, null
                // included, shows the unknown label.
                findViewById<SuperTextView>(R.id.sex).setRightString(
                    when (it.data?.sex) {
                        1 -> "男"
                        2 -> "女"
                        else -> "未知"
                    }
                )
                findViewById<SuperTextView>(R.id.phone).setRightString(it.data?.phone)
                val wx = it.data?.wxName
                // Only shows whether a WeChat name exists (the bound or unbound label), never the
                // name itself.
                if (wx.isNullOrEmpty()){
                    findViewById<SuperTextView>(R.id.wechat).setRightString("未绑定")
                } else {
                    findViewById<SuperTextView>(R.id.wechat).setRightString("已绑定")
                }
                // Missing parts become empty strings, so with no province, city "A" and region "B"
                // the row reads "-A-B".
                val provinceStr = it.data?.province?.name ?: ""
                val cityStr = it.data?.city?.name ?: ""
                val regionStr = it.data?.region?.name ?: ""
                findViewById<SuperTextView>(R.id.city).setRightString("$provinceStr-$cityStr-$regionStr")

                realName = it.data?.realName
                avatar = it.data?.avatar
                mSex = it.data?.sex

                provinceId = it.data?.provinceId
                cityId = it.data?.cityId
                regionId = it.data?.regionId
            }
    }

    /**
     * Each branch compares v with the view found by id, so a match needs the same view instance
     * that initView registered.
     */
    override fun onSingleClick(v: View) {
        when (v) {
            findViewById<AppCompatTextView>(R.id.toolbar_edit) -> {
                //保存信息
                editInfo()
            }
            findViewById<ImageView>(R.id.ic_header) -> {
                selectPic(REQUEST_CAMERA)
            }
            findViewById<SuperTextView>(R.id.nickname) -> {
                //编辑昵称
                if (SPUtils.getInt("sp_login_data_student_type", 1) == 2) {
                    if (!realName.isNullOrEmpty()) {
                        //此类学员已有昵称时不可修改
                        return
                    }
                }
                // The input callback does nothing; the name is read from the edit text when the
                // positive button is pressed.
                MaterialDialog.Builder(this)
                    .title("修改昵称")
                    .input("请输入昵称", realName) { dialog, input ->

                    }
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive { dialog, which ->
                        findViewById<SuperTextView>(R.id.nickname).setRightString(dialog.inputEditText?.text.toString())
                        // Any text is accepted, including an empty string, which editInfo then
                        // sends as the name.
                        realName = dialog.inputEditText?.text.toString()
                    }
                    .cancelable(false)
                    .show()
            }
            findViewById<SuperTextView>(R.id.sex) -> {
                // Sex codes are one above list indexes: mSex 2 preselects index 1, and which + 1
                // turns the chosen index back into a code; a null mSex preselects index 0.
                MaterialDialog.Builder(this).title("请选择性别")
                    .items(R.array.student_sex)
                    .itemsCallbackSingleChoice((mSex ?: 1) - 1) { dialog, itemView, which, text ->
                        if (which != -1) {
                            mSex = which + 1
                            findViewById<SuperTextView>(R.id.sex).setRightString(text.toString())
                        }
                        true
                    }
                    .positiveText("确定")
                    .negativeText("取消")
                    .show()
            }
            // Opens a fresh picker each time.
            findViewById<SuperTextView>(R.id.city) -> {
                //选择城市
                initCityPicker()
            }
            findViewById<SuperTextView>(R.id.reset_pwd) -> {
                //修改密码
                startActivity(Intent(this, EditPwdActivity::class.java))
            }
            findViewById<SuperTextView>(R.id.phone)->{
                //修改手机号
                startActivity(Intent(this, EditPhoneActivity::class.java))
            }
        }
    }

    /**
     * Sends all six fields whether or not they changed; success only shows a toast, and nothing is
     * reloaded.
     */
    private fun editInfo() {
        apiService()
            .editStudentInfo(
                realName,
                avatar,
                mSex,
                provinceId,
                cityId,
                regionId
            )
            .onCallback(this) {
                ToastUtils.showCenter("修改成功")
            }
    }

    /**
     * Opens the gallery for one image with the camera allowed and compression on; the result comes
     * back in onActivityResult under requestCode.
     */
    private fun selectPic(requestCode: Int) {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .setPictureUIStyle(PictureSelectorUIStyle.ofSelectTotalStyle())
            .isUseCustomCamera(false)
            .isMaxSelectEnabledMask(true)
            .maxSelectNum(1)
            .minSelectNum(1)
            .imageSpanCount(4)
            .isReturnEmpty(false)
            .isAndroidQTransform(true)
            .selectionMode(1)
            .isSingleDirectReturn(true)
            .isPreviewImage(true)
            .isCamera(true)
            .isZoomAnim(true)
            .minimumCompressSize(100)
            .isCompress(true)
            .forResult(requestCode)
    }

    /**
     * Built from LoginUtils.mProvinceListData each time, so the picker's options come from
     * whatever list that holds at click time.
     */
    private fun initCityPicker() {
        mPicker = CustomCityPicker(this)
        val config: CustomConfig = CustomConfig.Builder()
            .title("")
            .titleBackgroundColor("#FFFFFF")
            .cancelText("取消")
            .cancelTextSize(13)
            .cancelTextColor("#191919")
            .confirmText("完成")
            .confirTextColor("#3B6CFC")
            .confirmTextSize(13)
            .visibleItemsCount(7)
            .setCityData(LoginUtils.mProvinceListData)
            .provinceCyclic(false)
            .cityCyclic(false)
            .districtCyclic(false)
            .setCustomItemLayout(R.layout.default_item_city) //自定义布局
            .setCustomItemTextViewId(R.id.default_item_city_name_tv)
            .setLineHeigh(1)
            .showBackground(true)
            .build()
        // Nothing is selected until onSelected runs; closing through onCancel keeps the earlier
        // ids and label.
        mPicker?.setCustomConfig(config)
        mPicker?.setOnCustomCityPickerItemClickListener(object : OnCustomCityPickerItemClickListener {
            override fun onSelected(
                provinceData: CustomCityData?,
                cityData: CustomCityData?,
                mDistrict: CustomCityData?
            ) {
                //返回结果
                provinceId = provinceData?.id
                // A missing level sets its id to null, and editInfo then sends that null.
                cityId = cityData?.id
                regionId = mDistrict?.id
                // The string template writes null as "null", so a missing district shows
                // "A-B-null".
                findViewById<SuperTextView>(R.id.city).setRightString("${provinceData?.name}-${cityData?.name}-${mDistrict?.name}")
            }

            override fun onCancel() {}
        })
        mPicker?.showCityPicker()
    }

    /**
     * Only results for REQUEST_CAMERA with RESULT_OK are handled; other results are passed to
     * super and then ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            val selectList: List<LocalMedia> =
                PictureSelector.obtainMultipleResult(data)
            // The loading dialog stays up until one of the upload callbacks dismisses it on the UI
            // thread.
            loadingDialog.show()
            UpLoadPicUtils.uploadPic(
                this,
                selectList[0].compressPath.toString(),
                object : UpLoadCallBack {
                    override fun onSuccess(accessUrl: String) {
                        // avatar is set on the callback thread before the UI hop. The new URL is
                        // kept only locally until the save button sends it.
                        avatar = accessUrl
                        runOnUiThread {
                            // The Glide load is skipped once the activity is destroyed, but the
                            // dialog is still dismissed.
                            if (!isDestroyed) {
                                GlideUtils.loadCircle(
                                    avatar,
                                    findViewById(R.id.ic_header),
                                    placeholder = R.mipmap.ic_default_header
                                )
                            }

                            loadingDialog.dismiss()
                        }
                    }

                    override fun onFail() {
                        runOnUiThread {
                            // On failure avatar keeps its earlier value, so a later save sends the
                            // old image URL.
                            loadingDialog.dismiss()
                            ToastUtils.showCenter("上传失败")
                        }
                    }
                })
        }
    }
}
