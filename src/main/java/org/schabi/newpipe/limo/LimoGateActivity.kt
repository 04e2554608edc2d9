/*
 * Blocks entry to the app until a license check passes, then opens the saved resume intent or the
 * main activity. onCreate builds the whole screen in code and keeps the status label and retry
 * button in fields. onResume runs check each time the screen returns. check queries
 * LimoLicense.active on a worker thread and posts the result back to the UI thread.
 */
package org.schabi.newpipe.limo

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import net.itnstore.limowatch.R

class LimoGateActivity : Activity() {
    lateinit var status: TextView
    lateinit var retry: Button
    /**
     * Set before the worker starts and cleared only on the UI thread, so a retry tap or onResume
     * during a running check returns early.
     */
    var checking = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate to apply to the window.
        setTheme(android.R.style.Theme_Material_NoActionBar)
        super.onCreate(savedInstanceState)
        window.decorView.setBackgroundColor(Color.BLACK)
        val density = resources.displayMetrics.density
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            val padding = (24f * density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        // Each helper adds its view as soon as it is created, so call order below is screen order.
        fun label(text: String, size: Float): TextView = TextView(this).apply {
            this.text = text
            textSize = size
            setTextColor(Color.WHITE)
            val spacing = (8f * density).toInt()
            setPadding(0, spacing, 0, spacing)
        }.also(layout::addView)
        fun button(text: String, action: () -> Unit): Button = Button(this).apply {
            this.text = text
            isAllCaps = false
            textSize = 17f
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.rgb(42, 42, 42))
            setOnClickListener { action() }
        }.also {
            layout.addView(it, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (56f * density).toInt(),
            ).apply { topMargin = (12f * density).toInt() })
        }
        label(getString(R.string.app_name), 20f)
        label("Vui lòng kích hoạt để tiếp tục", 28f)
        status = label("", 16f)
        button("Mở connect") {
            // Null when the package is missing or has no launcher activity. A failed start is
            // caught and shown in the status label.
            val launch = packageManager.getLaunchIntentForPackage("com.carlink.app")
            if (launch == null) status.text = "Cần cài connect trên màn hình này trước."
            else if (runCatching { startActivity(launch) }.isFailure) status.text = "Chưa mở được connect."
        }
        retry = button("Kiểm tra lại") { check() }
        button("Giấy phép và mã nguồn") {
            // The web link opens only if the about screen cannot start. A failure there is
            // ignored.
            val about = Intent().setClassName(packageName, "org.schabi.newpipe.about.AboutActivity")
            if (runCatching { startActivity(about) }.isFailure) {
                runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://downloads.example/source.zip"))) }
            }
        }
        button("Về màn hình xe") { finish() }
        setContentView(ScrollView(this).apply { addView(layout) })
    }

    override fun onResume() {
        super.onResume()
        check()
    }

    fun check() {
        if (checking) return
        checking = true
        retry.isEnabled = false
        status.text = "Đang kiểm tra kích hoạt…"
        Thread({
            // Any exception from the license call counts as inactive.
            val ok = runCatching { LimoLicense.active(this) }.getOrDefault(false)
            runOnUiThread {
                checking = false
                // checking is reset first so later checks are not locked out.
                if (isFinishing || isDestroyed) return@runOnUiThread
                retry.isEnabled = true
                if (ok) {
                    // If the resume extra is absent or rejected, the main activity opens instead.
                    val intent = LimoResumeIntent.clean(this, getIntent().getParcelableExtra("resume"))
                    if (intent != null) startActivity(intent) else startActivity(Intent()
                            .setClassName(packageName, "org.schabi.newpipe.MainActivity"))
                    finish()
                } else {
                    status.text = "Mở connect để kiểm tra kích hoạt. Vui lòng liên hệ với quản trị số điện thoại 0900000000 để tiếp tục sử dụng dịch vụ."
                }
            }
        }, "LimoWatch-check").start()
    }
}
