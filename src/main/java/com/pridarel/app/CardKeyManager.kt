package com.pridarel.app

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

/**
 * 卡密管理器
 */
class CardKeyManager(private val context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()

    companion object {
        private const val PREFS_NAME = "pridarel_prefs"
        private const val KEY_CARD_KEY = "card_key"
        private const val KEY_EXPIRE_TIME = "expire_time"

        // 验证接口地址
        const val VERIFY_URL = "http://license.example/pridarel_admin/api/verify.php"

        fun isUrlValid(): Boolean {
            // 检查URL是否包含 license.example
            return VERIFY_URL.contains("license.example", ignoreCase = true)
        }
    }

    /** 获取设备唯一标识 */
    fun getDeviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?: "unknown"

    /** 保存卡密到本地 */
    fun saveKey(key: String, expireTime: String = "") {
        prefs.edit()
            .putString(KEY_CARD_KEY, key)
            .putString(KEY_EXPIRE_TIME, expireTime)
            .apply()
    }

    /** 读取本地卡密 */
    fun getSavedKey(): String? = prefs.getString(KEY_CARD_KEY, null)

    /** 读取到期时间 */
    fun getExpireTime(): String = prefs.getString(KEY_EXPIRE_TIME, "") ?: ""

    /** 清除本地卡密 */
    fun clearKey() {
        prefs.edit().remove(KEY_CARD_KEY).remove(KEY_EXPIRE_TIME).apply()
    }

    /** 是否已有保存的卡密 */
    fun hasSavedKey(): Boolean = !getSavedKey().isNullOrEmpty()

    /**
     * 验证卡密
     * @param key  卡密文本
     * @param onSuccess 成功回调，传入到期时间
     * @param onFail 失败回调，传入错误信息
     */
    fun verifyKey(
        key: String,
        onSuccess: (expireTime: String) -> Unit,
        onFail: (message: String) -> Unit
    ) {
        if (key.isBlank()) {
            onFail("卡密不能为空")
            return
        }

        realVerify(key, onSuccess, onFail)
    }

    /** 本地模拟验证 */
    private fun simulateVerify(
        key: String,
        onSuccess: (String) -> Unit,
        onFail: (String) -> Unit
    ) {
        // 模拟800ms延迟
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
            if (key.length >= 6) {
                onSuccess("2026-12-31")
            } else {
                onFail("卡密无效，请检查后重试")
            }
        }, 800)
    }

    /** 真实接口验证 */
    private fun realVerify(
        key: String,
        onSuccess: (String) -> Unit,
        onFail: (String) -> Unit
    ) {
        val json = JSONObject().apply {
            put("key", key)
            put("deviceId", getDeviceId())
        }
        val body = json.toString().toRequestBody("application/json".toMediaType())
        val request = Request.Builder()
            .url(VERIFY_URL)
            .post(body)
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Handler(Looper.getMainLooper()).post { onFail("网络连接失败：${e.message}") }
            }

            override fun onResponse(call: Call, response: Response) {
                val bodyStr = response.body?.string() ?: ""
                Handler(Looper.getMainLooper()).post {
                    try {
                        val res = JSONObject(bodyStr)
                        val code = res.optInt("code", 0)
                        if (code == 200) {
                            onSuccess(res.optString("expireTime", ""))
                        } else {
                            onFail(res.optString("msg", "验证失败"))
                        }
                    } catch (e: Exception) {
                        onFail("服务器响应异常")
                    }
                }
            }
        })
    }
}
