package com.pridarel.app

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.pridarel.app.databinding.FloatSwitchRowBinding
import com.pridarel.app.databinding.FloatWindowBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class FloatingWindowServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val green = 0xFF2E7D32.toInt()

    private fun windows(): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views

    private fun rows(body: android.widget.LinearLayout) =
        (0 until body.childCount).map { FloatSwitchRowBinding.bind(body.getChildAt(it)) }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    }

    @Test
    fun windowShowsTheSwitchesFoldsMovesAndCloses() {
        ShadowSettings.setCanDrawOverlays(true)
        val prefs = app.getSharedPreferences("switch_prefs", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("wl_haopai", true).apply()
        val controller = Robolectric.buildService(FloatingWindowService::class.java).create()
        val root = windows().single()
        val window = FloatWindowBinding.bind(root)

        val labels = listOf(window.groupBodyQs, window.groupBodyWl, window.groupBodyPk)
            .map { body -> rows(body).map { it.floatSwitchLabel.text.toString() } }
        val mahjong = listOf("增加自摸概率", "增加好牌概率", "增加起手赖子概率", "增加一条龙概率", "增加清一色概率", "增加七对概率")
        assertEquals(listOf(mahjong, mahjong,
            listOf("增加好牌概率", "增加炸弹概率", "增加大小王概率", "增加赖子概率", "增加顺子概率", "增加飞机概率")), labels)

        val saved = rows(window.groupBodyWl)[1]
        assertTrue(saved.floatSwitchToggle.isChecked)
        assertEquals(green, saved.floatSwitchLabel.currentTextColor)
        val feiji = rows(window.groupBodyPk)[5]
        feiji.floatSwitchToggle.performClick()
        assertTrue(prefs.getBoolean("pk_feiji", false))
        assertEquals(green, feiji.floatSwitchLabel.currentTextColor)
        assertEquals(setOf("wl_haopai", "pk_feiji"), prefs.all.filterValues { it == true }.keys)

        window.groupHeaderQs.performClick()
        assertEquals(View.GONE, window.groupBodyQs.visibility)
        assertEquals("▼", window.arrowQs.text.toString())
        window.groupHeaderQs.performClick()
        assertEquals(View.VISIBLE, window.groupBodyQs.visibility)
        assertEquals("▲", window.arrowQs.text.toString())

        val params = root.layoutParams as WindowManager.LayoutParams
        val (x, y) = params.x to params.y
        touch(window.floatDragHandle, MotionEvent.ACTION_DOWN, 100f, 100f)
        touch(window.floatDragHandle, MotionEvent.ACTION_MOVE, 150f, 180f)
        assertEquals(x + 50 to y + 80, params.x to params.y)

        window.floatBtnClose.performClick()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("退出助手", ask.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        controller.destroy()
        assertTrue(windows().isEmpty())
    }

    @Test
    fun withoutThePermissionTheServiceStops() {
        ShadowSettings.setCanDrawOverlays(false)
        val service = Robolectric.buildService(FloatingWindowService::class.java).create().get()
        assertEquals("请先授予悬浮窗权限", ShadowToast.getTextOfLatestToast())
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(windows().isEmpty())
    }
}
