/*
 * Runs the card-key login screen: on creation it builds a CardKeyManager, wires the verify and
 * clear buttons, and pre-fills the input with any saved key. Tapping verify trims the input, locks
 * the button and shows progress, then hands the key to CardKeyManager.verifyKey with a success and
 * a failure callback. Success stores the key with its expiry and opens MainActivity; failure only
 * restores the button.
 */
package com.pridarel.app

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.pridarel.app.databinding.ActivityLoginBinding

class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding
    /**
     * Set in onCreate; touching it before onCreate throws because it is lateinit.
     */
    private lateinit var cardKeyManager: CardKeyManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        cardKeyManager = CardKeyManager(this)

        setupUI()

        // 自动填入上次保存的卡密
        val savedKey = cardKeyManager.getSavedKey()
        // A null or empty saved key leaves the field blank.
        if (!savedKey.isNullOrEmpty()) {
            binding.etCardKey.setText(savedKey)
        }
    }

    private fun setupUI() {
        // 立即验证按钮
        binding.btnVerify.setOnClickListener {
            // Trimming makes input of only spaces count as empty.
            val key = binding.etCardKey.text.toString().trim()
            if (key.isEmpty()) {
                Toast.makeText(this, "请输入卡密", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            startVerify(key)
        }

        // 清除保存的卡密
        binding.tvClearKey.setOnClickListener {
            cardKeyManager.clearKey()
            binding.etCardKey.setText("")
            Toast.makeText(this, "已清除保存的卡密", Toast.LENGTH_SHORT).show()
        }
    }

    private fun startVerify(key: String) {
        // Disabling the button stops repeated taps from starting a second verification while one
        // is pending.
        binding.btnVerify.isEnabled = false
        binding.btnVerify.text = "验证中..."
        binding.progressBar.visibility = View.VISIBLE

        cardKeyManager.verifyKey(
            key,
            { expireTime ->
                binding.progressBar.visibility = View.GONE
                binding.btnVerify.isEnabled = true
                binding.btnVerify.text = "立即验证"
                // 保存卡密和过期时间
                cardKeyManager.saveKey(key, expireTime)
                // An empty expiry string gives the plain success message.
                val expMsg = if (expireTime.isNotEmpty()) "验证成功！有效期至 $expireTime" else "验证成功！"
                Toast.makeText(this, expMsg, Toast.LENGTH_SHORT).show()
                navigateToMain()
            },
            { error ->
                binding.progressBar.visibility = View.GONE
                binding.btnVerify.isEnabled = true
                binding.btnVerify.text = "立即验证"
                // Failure path does not save, so the user can edit and retry.
                Toast.makeText(this, error, Toast.LENGTH_LONG).show()
            }
        )
    }

    private fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        // Finishing removes this screen, so Back from MainActivity does not return to login.
        finish()
    }
}
