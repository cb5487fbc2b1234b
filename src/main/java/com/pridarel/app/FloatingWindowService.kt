package com.pridarel.app

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog

/**
 * 悬浮窗服务，保存每个开关状态
 */
class FloatingWindowService : Service() {

    private var windowManager: WindowManager? = null
    private var floatView: View? = null
    private lateinit var params: WindowManager.LayoutParams

    private fun getPrefs() = getSharedPreferences("switch_prefs", Context.MODE_PRIVATE)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        showFloatWindow()
    }

    @SuppressLint("InflateParams")
    private fun showFloatWindow() {
        if (!Settings.canDrawOverlays(this)) {
            Toast.makeText(applicationContext, "请先授予悬浮窗权限", Toast.LENGTH_LONG).show()
            stopSelf(); return
        }
        try {
            windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val wrapCtx = ContextThemeWrapper(applicationContext, R.style.Theme_PridarelApp)
            val inflater = LayoutInflater.from(wrapCtx)
            floatView = inflater.inflate(R.layout.float_window, null)

            val layoutType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else WindowManager.LayoutParams.TYPE_PHONE
            params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                layoutType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT
            ).apply { gravity = Gravity.TOP or Gravity.START; x = 20; y = 200 }

            fillGroup(inflater, R.id.groupBodyQs, R.id.groupHeaderQs, R.id.arrowQs, listOf(
                "qs_zimo" to "增加自摸概率", "qs_haopai" to "增加好牌概率",
                "qs_laizi" to "增加起手赖子概率", "qs_yitiaolong" to "增加一条龙概率",
                "qs_qingyise" to "增加清一色概率", "qs_qidui" to "增加七对概率"
            ))
            fillGroup(inflater, R.id.groupBodyWl, R.id.groupHeaderWl, R.id.arrowWl, listOf(
                "wl_zimo" to "增加自摸概率", "wl_haopai" to "增加好牌概率",
                "wl_laizi" to "增加起手赖子概率", "wl_yitiaolong" to "增加一条龙概率",
                "wl_qingyise" to "增加清一色概率", "wl_qidui" to "增加七对概率"
            ))
            fillGroup(inflater, R.id.groupBodyPk, R.id.groupHeaderPk, R.id.arrowPk, listOf(
                "pk_haopai" to "增加好牌概率", "pk_zhadan" to "增加炸弹概率",
                "pk_daxiaowang" to "增加大小王概率", "pk_laizi" to "增加赖子概率",
                "pk_shunzi" to "增加顺子概率", "pk_feiji" to "增加飞机概率"
            ))

            setupDrag()
            setupCloseButton()
            windowManager!!.addView(floatView, params)
            Log.d("FloatService", "悬浮窗已显示")
        } catch (e: Exception) {
            Log.e("FloatService", "启动失败 ${e.javaClass.simpleName}: ${e.message}")
            Toast.makeText(applicationContext, "悬浮窗失败(${e.javaClass.simpleName}): ${e.message}", Toast.LENGTH_LONG).show()
            stopSelf()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun fillGroup(
        inflater: LayoutInflater,
        bodyId: Int, headerId: Int, arrowId: Int,
        items: List<Pair<String, String>>
    ) {
        val fv = floatView ?: return
        val body = fv.findViewById<LinearLayout>(bodyId)
        val header = fv.findViewById<LinearLayout>(headerId)
        val arrow = fv.findViewById<TextView>(arrowId)

        header.setOnClickListener {
            try {
                if (body.visibility == View.GONE) {
                    body.visibility = View.VISIBLE; arrow.text = "▲"
                } else {
                    body.visibility = View.GONE; arrow.text = "▼"
                }
            } catch (e: Exception) { Log.e("FloatService", "group click: ${e.message}") }
        }

        // 读取已保存的状态
        val prefs = getPrefs()

        for ((tag, label) in items) {
            val row = inflater.inflate(R.layout.float_switch_row, body, false)
            val tv = row.findViewById<TextView>(R.id.floatSwitchLabel)
            val cb = row.findViewById<CheckBox>(R.id.floatSwitchToggle)
            tv.text = label
            // 恢复上次状态
            val saved = prefs.getBoolean(tag, false)
            cb.isChecked = saved
            tv.setTextColor(if (saved) 0xFF2E7D32.toInt() else 0xFF333333.toInt())
            cb.setOnCheckedChangeListener { _, checked ->
                val c = if (checked) 0xFF2E7D32.toInt() else 0xFF333333.toInt()
                try { tv.setTextColor(c); prefs.edit().putBoolean(tag, checked).apply() }
                catch (e: Exception) { Log.e("FloatService", "switch save: ${e.message}") }
            }
            body.addView(row)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupCloseButton() {
        val btn = floatView?.findViewById<TextView>(R.id.floatBtnClose) ?: return
        btn.setOnClickListener {
            try {
                val dialog = AlertDialog.Builder(ContextThemeWrapper(applicationContext, R.style.Theme_PridarelApp))
                    .setTitle("退出助手")
                    .setMessage("确定要退出微乐助手吗？退出后功能将失效")
                    .setPositiveButton("退出") { _, _ -> stopSelf() }
                    .setNegativeButton("取消", null)
                    .create()
                val lt = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                else WindowManager.LayoutParams.TYPE_PHONE
                dialog.window?.setType(lt)
                dialog.show()
            } catch (e: Exception) { Log.e("FloatService", "dialog: ${e.message}"); stopSelf() }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupDrag() {
        val handle = floatView?.findViewById<View>(R.id.floatDragHandle) ?: return
        var lastX = 0; var lastY = 0; var startX = 0f; var startY = 0f
        var isDragging = false
        handle.setOnTouchListener { _, event ->
            when (event.action) {
                android.view.MotionEvent.ACTION_DOWN -> {
                    lastX = params.x; lastY = params.y
                    startX = event.rawX; startY = event.rawY; isDragging = false; true
                }
                android.view.MotionEvent.ACTION_MOVE -> {
                    val dx = (event.rawX - startX).toInt(); val dy = (event.rawY - startY).toInt()
                    if (Math.abs(dx) > 3 || Math.abs(dy) > 3) {
                        isDragging = true
                        params.x = lastX + dx; params.y = lastY + dy
                        try { windowManager?.updateViewLayout(floatView, params) } catch (e: Exception) {}
                    }; true
                }
                else -> false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            if (floatView != null && windowManager != null) windowManager!!.removeView(floatView)
            floatView = null
        }
        catch (e: Exception) { Log.e("FloatService", "onDestroy: ${e.message}") }
    }
}
