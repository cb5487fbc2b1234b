package com.pridarel.app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.switchmaterial.SwitchMaterial
import com.pridarel.app.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var cardKeyManager: CardKeyManager
    private val switchMap = mutableMapOf<String, SwitchMaterial>()

    private val prefs by lazy { getSharedPreferences("switch_prefs", MODE_PRIVATE) }
    private val appPrefs by lazy { getSharedPreferences("app_prefs", MODE_PRIVATE) }

    companion object {
        private const val WECHAT_PKG = "com.tencent.mm"
        private const val REQ_OVERLAY = 1001
        private const val KEY_PLATFORM_ID = "platform_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        cardKeyManager = CardKeyManager(this)

        setupUI()
        showStartupDialogs()
    }

    override fun onResume() {
        super.onResume()
        updateStatusBar()
    }

    private fun setupUI() {
        supportActionBar?.title = "微乐科技"

        // 初始化平台ID输入框
        val savedPlatformId = appPrefs.getString(KEY_PLATFORM_ID, "")
        if (!savedPlatformId.isNullOrEmpty()) {
            binding.etPlatformId.setText(savedPlatformId)
        }

        binding.btnSavePlatformId.setOnClickListener {
            val id = binding.etPlatformId.text.toString().trim()
            appPrefs.edit().putString(KEY_PLATFORM_ID, id).apply()
            Toast.makeText(this, "平台ID已保存", Toast.LENGTH_SHORT).show()
        }

        binding.btnUserNotice.setOnClickListener { showNoticeDialog() }
        binding.btnTutorial.setOnClickListener { showTutorialDialog() }

        binding.btnStartAssist.setOnClickListener { requestOverlayAndStart() }

        buildSwitchMap()
        loadSwitchStates()
        setupSwitchListeners()
    }

    private fun buildSwitchMap() {
        // 偏好键 → 开关控件
        switchMap["qs_zimo"] = binding.switchQsZimo
        switchMap["qs_haopai"] = binding.switchQsHaopai
        switchMap["qs_laizi"] = binding.switchQsLaizi
        switchMap["qs_yitiaolong"] = binding.switchQsYitiaolong
        switchMap["qs_qingyise"] = binding.switchQsQingyise
        switchMap["qs_qidui"] = binding.switchQsQidui
        switchMap["wl_zimo"] = binding.switchWlZimo
        switchMap["wl_haopai"] = binding.switchWlHaopai
        switchMap["wl_laizi"] = binding.switchWlLaizi
        switchMap["wl_yitiaolong"] = binding.switchWlYitiaolong
        switchMap["wl_qingyise"] = binding.switchWlQingyise
        switchMap["wl_qidui"] = binding.switchWlQidui
        switchMap["pk_haopai"] = binding.switchPkHaopai
        switchMap["pk_zhadan"] = binding.switchPkZhadan
        switchMap["pk_daxiaowang"] = binding.switchPkDaxiaowang
        switchMap["pk_laizi"] = binding.switchPkLaizi
        switchMap["pk_shunzi"] = binding.switchPkShunzi
        switchMap["pk_feiji"] = binding.switchPkFeiji
    }

    private fun loadSwitchStates() {
        for ((key, sw) in switchMap) {
            sw.isChecked = prefs.getBoolean(key, false)
        }
    }

    private fun setupSwitchListeners() {
        for ((key, sw) in switchMap) {
            sw.setOnCheckedChangeListener { _, isChecked ->
                prefs.edit().putBoolean(key, isChecked).apply()
            }
        }
    }

    private fun requestOverlayAndStart() {
        if (!Settings.canDrawOverlays(this)) {
            AlertDialog.Builder(this)
                .setTitle("需要悬浮窗权限")
                .setMessage("启动助手需要「在其他应用上显示」权限，请在设置中开启后返回。")
                .setPositiveButton("去设置") { _, _ ->
                    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:$packageName"))
                    startActivityForResult(intent, REQ_OVERLAY)
                }
                .setNegativeButton("取消", null)
                .show()
        } else {
            launchWechatAndFloatWindow()
        }
    }

    private fun launchWechatAndFloatWindow() {
        // 启动悬浮窗服务
        val intent = Intent(this, FloatingWindowService::class.java)
        startService(intent)
        Toast.makeText(this, "助手启动成功！", Toast.LENGTH_SHORT).show()

        // 启动微信
        try {
            val wxIntent = packageManager.getLaunchIntentForPackage(WECHAT_PKG)
            if (wxIntent != null) {
                startActivity(wxIntent)
            }
        } catch (_: Exception) {}
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_OVERLAY) {
            if (Settings.canDrawOverlays(this)) {
                launchWechatAndFloatWindow()
            } else {
                Toast.makeText(this, "未授予悬浮窗权限，无法启动助手", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showStartupDialogs() {
        // 启动时先弹出用户须知
        AlertDialog.Builder(this)
            .setTitle("用户须知")
            .setMessage("""
1.助手更新会在后台更新，不要卸载本助手
2.卡密首次登录会自动绑定当前设备，一机一码，不支持多设备使用，不支持解绑，如需多设备使用请再次购买卡密
3.免责声明：本软件来自互联网等公开合法渠道及软件爱好者收集共享，该软件仅作为研究学习等交流使用，并无任何商业目的，请勿用于非法途径，其版权归原作者或出版社所有，本软件不对所涉及的版权问题负法律责任。
4.软件所收取的费用，用于本软件收集、整理、加工整改资源以及本软件运营必须的费用用于支付补偿，本软件使用者(客户)尊重版权方出版社的知识产权，支持版权方和出版社，谢谢。
            """.trimIndent())
            .setPositiveButton("我已知晓，继续") { _, _ ->
                // 用户须知关闭后再弹使用教程
                showTutorialDialog()
            }
            .setCancelable(false)
            .show()
    }

    private fun showNoticeDialog() {
        AlertDialog.Builder(this)
            .setTitle("用户须知")
            .setMessage("""
1.助手更新会在后台更新，不要卸载本助手
2.卡密首次登录会自动绑定当前设备，一机一码，不支持多设备使用，不支持解绑，如需多设备使用请再次购买卡密
3.免责声明：本软件来自互联网等公开合法渠道及软件爱好者收集共享，该软件仅作为研究学习等交流使用，并无任何商业目的，请勿用于非法途径，其版权归原作者或出版社所有，本软件不对所涉及的版权问题负法律责任。
4.软件所收取的费用，用于本软件收集、整理、加工整改资源以及本软件运营必须的费用用于支付补偿，本软件使用者(客户)尊重版权方和出版社，谢谢。
            """.trimIndent())
            .setPositiveButton("我已知晓") { d, _ -> d.dismiss() }
            .show()
    }

    private fun showTutorialDialog() {
        AlertDialog.Builder(this)
            .setTitle("使用教程")
            .setMessage("""
可上下滚动查看，注意：不要卸载本助手
(1.2.3.为使用教程，很简单)
1.打开游戏(游戏就是小程序的游戏)
2.返回手机桌面，打开本助手，勾选想要的功能，点击启动助手(启动助手在最下面)
3.显示启动成功，返回游戏，正常游玩即可
4.助手不用的时候请在后台关闭
5.本助手属于祈福类型，各位可放心长期使用
            """.trimIndent())
            .setPositiveButton("我已了解") { d, _ -> d.dismiss() }
            .show()
    }

    private fun showDialog(title: String, message: String) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("我已知晓") { d, _ -> d.dismiss() }
            .show()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setTitle("退出")
            .setMessage("确定要退出微乐科技吗？退出后功能将失效")
            .setPositiveButton("退出") { _, _ ->
                super.onBackPressed()
            }
            .setNegativeButton("取消", null)
            .show()
    }

    private fun updateStatusBar() {
        val appName = binding.toolbar.findViewById<TextView>(R.id.tvTitle)
        val tvExpire = binding.tvExpireInfo
        val expireTime = cardKeyManager.getExpireTime()
        val key = cardKeyManager.getSavedKey()

        var errMsg: String? = null

        if (isVpnActive()) {
            errMsg = "检测到VPN"
        } else if (key.isNullOrEmpty()) {
            errMsg = "未通过验证"
        } else if (expireTime.isEmpty()) {
            errMsg = "无有效数据"
        } else if (!CardKeyManager.isUrlValid()) {
            errMsg = "服务器地址异常"
        }

        if (errMsg != null) {
            appName?.setTextColor(android.graphics.Color.RED)
            appName?.text = "版本已失效"
            tvExpire.setBackgroundColor(android.graphics.Color.parseColor("#FFEBEE"))
            tvExpire.setTextColor(android.graphics.Color.RED)
            tvExpire.text = "⚠️ $errMsg，软件不可用"
        } else {
            appName?.setTextColor(android.graphics.Color.WHITE)
            appName?.text = "微乐科技"
            tvExpire.setBackgroundColor(android.graphics.Color.parseColor("#E8F0FE"))
            tvExpire.setTextColor(android.graphics.Color.parseColor("#1A73E8"))
            tvExpire.text = "到期时间：$expireTime"
        }
    }

    private fun isVpnActive(): Boolean {
        return try {
            val cm = getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
            for (network in cm.allNetworks) {
                val caps = cm.getNetworkCapabilities(network) ?: continue
                if (caps.hasTransport(android.net.NetworkCapabilities.TRANSPORT_VPN)) {
                    return true
                }
            }
            false
        } catch (e: Exception) { false }
    }
}
