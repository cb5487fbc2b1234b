package com.pridarel.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.pridarel.app.databinding.ActivityLoginBinding
import licenseserver.LicenseServer
import org.junit.After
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun clearProxy() {
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
    }

    private fun launch(): ActivityLoginBinding {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        return ActivityLoginBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    /** Taps verify and runs the main looper until the answer's toast shows. */
    private fun verify(binding: ActivityLoginBinding, key: String): String {
        ShadowToast.reset()
        binding.etCardKey.setText(key)
        binding.btnVerify.performClick()
        val deadline = System.currentTimeMillis() + 20_000
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun launcherOpensLoginWithEveryViewAndTheSavedKey() {
        CardKeyManager(app).saveKey("KEY-123456", "2026-12-31")
        assertEquals("KEY-123456", launch().etCardKey.text.toString())
    }

    @Test
    fun bindingNamesTheFirstMissingView() {
        val error = runCatching { ActivityLoginBinding.bind(LinearLayout(app).apply { addView(View(app)) }) }
        assertEquals("Missing required view with ID: com.pridarel.app:id/btnVerify", error.exceptionOrNull()?.message)
    }

    @Test
    fun verifyAsksForAKeyAndShowsTheServersRefusal() {
        val binding = launch()
        val server = LicenseServer.start(0)
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.address.port.toString())
        try {
            assertEquals("请输入卡密", verify(binding, "   "))
            assertTrue(binding.btnVerify.isEnabled)

            assertEquals("卡密无效，请检查后重试", verify(binding, "KEY-123456"))
        } finally {
            server.stop(0)
        }
        assertTrue(binding.btnVerify.isEnabled)
        assertEquals("立即验证", binding.btnVerify.text.toString())
        assertEquals(View.GONE, binding.progressBar.visibility)
        assertNull(CardKeyManager(app).getSavedKey())
        assertFalse((binding.root.context as LoginActivity).isFinishing)

        // Nothing listens on the stopped server's port now.
        assertTrue(verify(binding, "KEY-123456").startsWith("网络连接失败："))
        assertTrue(binding.btnVerify.isEnabled)
    }

    @Test
    fun clearRemovesTheSavedKey() {
        CardKeyManager(app).saveKey("KEY-123456", "2026-12-31")
        val binding = launch()
        binding.tvClearKey.performClick()
        assertFalse(CardKeyManager(app).hasSavedKey())
        assertEquals("", CardKeyManager(app).getExpireTime())
        assertEquals("", binding.etCardKey.text.toString())
        assertEquals("已清除保存的卡密", ShadowToast.getTextOfLatestToast())
    }
}
