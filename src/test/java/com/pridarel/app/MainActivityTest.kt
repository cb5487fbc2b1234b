package com.pridarel.app

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.pridarel.app.databinding.ActivityMainBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val switchKeys = listOf(
        "qs_zimo", "qs_haopai", "qs_laizi", "qs_yitiaolong", "qs_qingyise", "qs_qidui",
        "wl_zimo", "wl_haopai", "wl_laizi", "wl_yitiaolong", "wl_qingyise", "wl_qidui",
        "pk_haopai", "pk_zhadan", "pk_daxiaowang", "pk_laizi", "pk_shunzi", "pk_feiji"
    )

    private fun open(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()

    private fun binding(activity: Activity) =
        ActivityMainBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Taps a dialog button; the dialog posts its listener to the main looper. */
    private fun tap(dialog: AlertDialog, which: Int) {
        dialog.getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun title(dialog: AlertDialog) =
        dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    /** The switch of a key: qs_zimo is switchQsZimo. */
    private fun switchOf(activity: Activity, key: String) = activity.findViewById<android.widget.CompoundButton>(
        app.resources.getIdentifier("switch" + key.split("_").joinToString("") { it.replaceFirstChar(Char::uppercase) }, "id", app.packageName))

    @Test
    fun startupShowsTheNoticeThenTheTutorial() {
        open()
        val notice = dialog()
        assertEquals("用户须知", title(notice))
        assertFalse(shadowOf(notice).isCancelable)
        tap(notice, AlertDialog.BUTTON_POSITIVE)
        assertEquals("使用教程", title(dialog()))
    }

    @Test
    fun statusLineFollowsTheSavedKeyOnEveryResume() {
        val controller = open()
        val title = binding(controller.get()).tvTitle
        val expire = binding(controller.get()).tvExpireInfo
        assertEquals("版本已失效", title.text.toString())
        assertEquals(Color.RED, title.currentTextColor)
        assertEquals("⚠️ 未通过验证，软件不可用", expire.text.toString())

        CardKeyManager(app).saveKey("KEY-123456")
        controller.pause().resume()
        assertEquals("⚠️ 无有效数据，软件不可用", expire.text.toString())

        CardKeyManager(app).saveKey("KEY-123456", "2026-12-31")
        controller.pause().resume()
        assertEquals("微乐科技", title.text.toString())
        assertEquals(Color.WHITE, title.currentTextColor)
        assertEquals("到期时间：2026-12-31", expire.text.toString())

        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val vpn = ShadowNetworkCapabilities.newInstance()
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, vpn)
        controller.pause().resume()
        assertEquals("⚠️ 检测到VPN，软件不可用", expire.text.toString())
    }

    @Test
    fun platformIdIsSavedTrimmedAndFilledInAgain() {
        val activity = open().get()
        binding(activity).etPlatformId.setText("  P-42  ")
        binding(activity).btnSavePlatformId.performClick()
        assertEquals("平台ID已保存", ShadowToast.getTextOfLatestToast())
        assertEquals("P-42", binding(open().get()).etPlatformId.text.toString())
    }

    @Test
    fun noticeAndTutorialButtonsOpenTheirDialogs() {
        val activity = open().get()
        binding(activity).btnUserNotice.performClick()
        assertEquals("用户须知", title(dialog()))
        binding(activity).btnTutorial.performClick()
        assertEquals("使用教程", title(dialog()))
    }

    @Test
    fun eachSwitchSavesItsOwnKeyAndIsRestored() {
        val activity = open().get()
        val prefs = app.getSharedPreferences("switch_prefs", Context.MODE_PRIVATE)
        for ((i, key) in switchKeys.withIndex()) {
            switchOf(activity, key).performClick()
            assertEquals(switchKeys.take(i + 1).toSet(), prefs.all.filterValues { it == true }.keys)
        }
        val reopened = open().get()
        assertTrue(switchKeys.all { switchOf(reopened, it).isChecked })
    }

    @Test
    fun startAssistAsksForTheOverlayPermissionThenStartsTheWindowAndWechat() {
        ShadowSettings.setCanDrawOverlays(false)
        val wechat = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
        shadowOf(app.packageManager).addActivityIfNotPresent(wechat)
        shadowOf(app.packageManager).addIntentFilterForActivity(wechat,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val activity = open().get()
        binding(activity).btnStartAssist.performClick()
        val ask = dialog()
        assertEquals("需要悬浮窗权限", title(ask))
        tap(ask, AlertDialog.BUTTON_POSITIVE)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.action)
        assertEquals("package:com.pridarel.app", request.intent.dataString)

        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertEquals("未授予悬浮窗权限，无法启动助手", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedService)

        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertEquals(FloatingWindowService::class.java.name, shadowOf(activity).nextStartedService.component!!.className)
        assertEquals("助手启动成功！", ShadowToast.getTextOfLatestToast())
        assertEquals(wechat, shadowOf(activity).nextStartedActivity.component)
    }

    @Test
    fun startAssistWithThePermissionAndNoWechatStartsOnlyTheWindow() {
        ShadowSettings.setCanDrawOverlays(true)
        val activity = open().get()
        binding(activity).btnStartAssist.performClick()
        assertEquals(FloatingWindowService::class.java.name, shadowOf(activity).nextStartedService.component!!.className)
        assertEquals("助手启动成功！", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun backAsksBeforeLeaving() {
        val activity = open().get()
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        assertEquals("退出", title(dialog()))
        tap(dialog(), AlertDialog.BUTTON_NEGATIVE)
        assertFalse(activity.isFinishing)
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        tap(dialog(), AlertDialog.BUTTON_POSITIVE)
        assertTrue(activity.isFinishing)
    }
}
