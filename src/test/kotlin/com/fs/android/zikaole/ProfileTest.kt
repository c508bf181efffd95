/*
 * Tests BasicActivity, the profile form, whose rows are the right-hand strings of five
 * SuperTextViews. Edits go through alert dialogs found with ShadowAlertDialog and confirmed with
 * the positive button; toolbar_edit saves, and a fresh launch shows what the server kept. Further
 * tests cover type-2 students, a failed save, avatar upload and the password and phone links.
 */
package com.fs.android.zikaole

import android.app.*
import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.ViewGroup
import android.widget.*
import com.fs.android.zikaole.R.id.*
import com.fs.android.zikaole.ui.mine.activity.*
import com.fs.android.zikaole.utils.LoginUtils
import com.hpb.common.ccc.utils.SPUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class ProfileTest : AppTest() {
    private fun BasicActivity.rows() = listOf(nickname, sex, phone, wechat, city).map { findViewById<SuperTextView>(it).getRightString() }
    /**
     * Waits until the nickname row is filled from the server.
     */
    private fun basic() = launch<BasicActivity>().also { b -> waitUntil { b.rows()[0].isNotEmpty() } }
    private fun dlg() = ShadowAlertDialog.getLatestAlertDialog()
    private fun ok(d: AlertDialog = dlg()) = d.getButton(BUTTON_POSITIVE).performClick()
    /**
     * Selects entry i as if tapped, with no row view.
     */
    private fun pick(l: ListView, i: Int) = l.performItemClick(null, i, 0)

    @Test fun editsNicknameSexRegionAndSaves() {
        val b = basic()
        // Loads the region data the city dialog lists; the wait for two provinces keeps the dialog
        // from opening empty.
        LoginUtils.getCityData(b)
        waitUntil { LoginUtils.mProvinceListData.size == 2 }
        b.tap(nickname)
        (shadowOf(dlg()).view as EditText).setText("李四")
        ok()
        b.tap(sex)
        pick(dlg().listView, 1)
        ok()
        b.tap(city)
        // The region dialog's view holds its lists side by side; entry 1 in the first two gives
        // the saved 广东省-深圳市-南山区.
        val lists = shadowOf(dlg()).view as ViewGroup
        pick(lists.getChildAt(0) as ListView, 1)
        pick(lists.getChildAt(1) as ListView, 1)
        ok()
        b.tap(toolbar_edit)
        waitUntil { toast() == "修改成功" }
        // A second launch reads the saved profile back from the server.
        assertEquals(listOf("李四", "女", "13800001234", "已绑定", "广东省-深圳市-南山区"), basic().rows())
    }

    @Test fun typeTwoKeepsNameAndFailedSaveToastsMessage() {
        SPUtils.put("sp_login_data_student_type", 2)
        val b = basic()
        b.tap(nickname)
        // A type-2 student gets no nickname dialog.
        assertNull(dlg())
        // Failing the info post makes the save toast the server's message.
        server.fail["POST api/student/info"] = "保存失败"
        b.tap(toolbar_edit)
        waitUntil { toast() == "保存失败" }
    }

    @Test fun avatarPickUploadsAndSaveStoresItsUrl() {
        val b = basic()
        fun pickAvatar(path: String) {
            b.tap(ic_header)
            val r = shadowOf(b).nextStartedActivityForResult
            // The avatar row starts the picker for request 101, and the test returns a picked file
            // to it.
            assertEquals(101, r.requestCode)
            val m = LocalMedia().apply { compressPath = path }
            shadowOf(b).receiveResult(r.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(m)))
        }
        pickAvatar("/no/such/pic.png")
        // A missing file ends in 上传失败 with the loading dialog closed.
        waitUntil { toast() == "上传失败" && !b.loadingDialog.isShowing }
        Thread.sleep(800) // the picker opens at most once in 800 ms
        pickAvatar(File.createTempFile("pic", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }.path)
        waitUntil { server.uploads.isNotEmpty() && !b.loadingDialog.isShowing }
        b.tap(toolbar_edit)
        waitUntil { toast() == "修改成功" }
        // Saving stores the uploaded file's full URL as the student's avatar on the server.
        assertEquals(server.baseUrl + server.uploads.keys.single(), server.state["Student"].asJsonObject["Avatar"].asString)
    }

    @Test fun passwordAndPhoneRowsOpenTheirScreens() {
        val b = basic()
        assertEquals("EditPwd:修改密码 EditPhone:修改手机号", listOf(reset_pwd, phone).joinToString(" ") { b.tap(it); title(started(b)) })
    }
}
