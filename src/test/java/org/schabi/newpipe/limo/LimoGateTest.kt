/*
 * Robolectric tests of the gate activity and the entitlement helpers around it. With no licence,
 * MainActivity hands off to LimoGateActivity and passes along a resume intent. The gate runs its
 * check, posts the result to the main thread and shows a refusal, and its buttons open the broker
 * or the About screen, or finish the gate. Broker.install adds a package whose certificate and
 * provider answer fail the signer and licence checks. Other tests cover how LimoEntitlement tracks
 * the foreground activity through lifecycle callbacks and how it stops a foreground service that
 * runs without a licence.
 */
package org.schabi.newpipe.limo

import android.app.Activity
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.IBinder
import android.os.Looper
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.schabi.newpipe.App
import org.schabi.newpipe.MainActivity
import org.schabi.newpipe.about.AboutActivity

@RunWith(RobolectricTestRunner::class)
class LimoGateTest {
    // Robolectric makes a new App, which starts Koin, for every test.
    @After fun tearDownKoin() = stopKoin()

    private val app = ApplicationProvider.getApplicationContext<App>()

    /**
     * Polls for up to five seconds, sleeping 20 ms and then running the main looper's posted
     * tasks, because the check finishes elsewhere and posts its result. A condition that never
     * holds just times out, and the asserts that follow then fail.
     */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!until() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Assumes the gate's content view is a ScrollView holding a LinearLayout whose direct children
     * include the buttons; first throws if no button has exactly this text.
     */
    private fun LimoGateActivity.button(text: String): Button {
        val layout = (findViewById<FrameLayout>(android.R.id.content).getChildAt(0) as ScrollView)
            .getChildAt(0) as LinearLayout
        return (0 until layout.childCount).map(layout::getChildAt).filterIsInstance<Button>().first { it.text == text }
    }

    /**
     * setup runs create, start and resume, so the gate's check on resume has already begun when
     * this returns.
     */
    private fun gate(): LimoGateActivity = Robolectric.buildActivity(LimoGateActivity::class.java).setup().get()

    @Test
    fun launchUnlicensedOpensGateWithCleanedIntentAndFinishes() {
        // A launcher intent with one extra the resume intent may carry and one it must drop.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app, MainActivity::class.java.name).putExtra("key_open_search", true).putExtra("evil", "x")
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        assertTrue(main.isFinishing)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(LimoGateActivity::class.java.name, started.component!!.className)
        // The original target travels inside the resume extra, and only the allowed extra survives
        // the cleaning.
        val resume = started.getParcelableExtra("resume", Intent::class.java)!!
        assertEquals(ComponentName(app, MainActivity::class.java), resume.component)
        assertTrue(resume.getBooleanExtra("key_open_search", false))
        assertFalse(resume.hasExtra("evil"))
    }

    @Test
    fun gateChecksOnResumeAndShowsRefusal() {
        val gate = gate()
        // The end of the first check is shown by the retry button being enabled again.
        settle { gate.retry.isEnabled }
        assertTrue(gate.status.text.startsWith("Mở connect để kiểm tra kích hoạt."))
        assertFalse(gate.isFinishing)
        // The retry button runs the check again; its result is posted to the main thread.
        gate.retry.performClick()
        // Right after the click, before the looper runs, the status already shows the checking
        // text and retry stays disabled until the result is posted.
        assertEquals("Đang kiểm tra kích hoạt…", gate.status.text)
        assertFalse(gate.retry.isEnabled)
        settle { gate.retry.isEnabled }
        assertTrue(gate.status.text.startsWith("Mở connect để kiểm tra kích hoạt."))
        assertFalse(gate.isFinishing)
    }

    @Test
    fun openConnectSaysMissingOrStartsBroker() {
        val gate = gate()
        settle { gate.retry.isEnabled }
        // With no broker installed, the click only sets the status text; after install, the same
        // click starts an activity in Broker.PACKAGE.
        gate.button("Mở connect").performClick()
        assertEquals("Cần cài connect trên màn hình này trước.", gate.status.text)
        Broker.install(app)
        gate.button("Mở connect").performClick()
        assertEquals(Broker.PACKAGE, shadowOf(gate).nextStartedActivity.component!!.packageName)
    }

    @Test
    fun licenceButtonOpensAboutAndBackButtonFinishes() {
        val gate = gate()
        gate.button("Giấy phép và mã nguồn").performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(gate).nextStartedActivity.component!!.className)
        gate.button("Về màn hình xe").performClick()
        assertTrue(gate.isFinishing)
    }

    @Test
    fun licenceIsRefusedWithBrokerAbsentOrStandIn() {
        // Before install, refresh, active and the cached flag all report false. They still do
        // after install, because the provider answers allowed = 0 and the certificate is not the
        // trusted signer.
        assertFalse(LimoEntitlement.refresh(app))
        assertFalse(LimoLicense.active(app))
        assertFalse(LimoEntitlement.isCachedAllowed(app))
        Broker.install(app)
        assertFalse(LimoEntitlement.refresh(app))
        assertFalse(LimoLicense.active(app))
        assertFalse(LimoEntitlement.isCachedAllowed(app))
        // The broker's single certificate is hashed; it is not the trusted signer.
        val sha = java.security.MessageDigest.getInstance("SHA-256").digest(Broker.CERTIFICATE).joinToString("") { "%02x".format(it) }
        // signer returns the lowercase hex SHA-256 of the package's single certificate, which is
        // compared here with a hash computed the same way.
        assertEquals(sha, LimoEntitlement.signer(app, Broker.PACKAGE))
        assertNull(LimoEntitlement.identity(app))
        // The stand-in answers, and refuses.
        app.contentResolver.query(android.net.Uri.parse(LimoConfig.LICENSE_URI), null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals(0, it.getInt(it.getColumnIndex(Contracts.LICENSE_COL_ALLOWED)))
        }
    }

    @Test
    fun lifecycleCallbacksTrackForeground() {
        val first = Robolectric.buildActivity(AboutActivity::class.java).setup()
        // foreground holds the activity resumed most recently.
        assertSame(first.get(), LimoEntitlement.foreground.get())
        val second = Robolectric.buildActivity(AboutActivity::class.java).setup()
        assertSame(second.get(), LimoEntitlement.foreground.get())
        // Pausing an activity that is no longer in front leaves the newer one.
        first.pause()
        assertSame(second.get(), LimoEntitlement.foreground.get())
        second.pause()
        // Pausing the activity in front clears foreground, and after it resumes again, a full
        // teardown clears it once more.
        assertNull(LimoEntitlement.foreground.get())
        second.resume()
        second.pause().stop().destroy()
        assertNull(LimoEntitlement.foreground.get())
    }

    /**
     * A bare service for the stop test; onBind returns null because the service is never bound.
     */
    class ForegroundService : Service() {
        override fun onBind(intent: Intent?): IBinder? = null
    }

    @Test
    fun stopUnauthorizedForegroundPostsChannelAndStops() {
        val service = Robolectric.buildService(ForegroundService::class.java).create().get()
        // The service was never made foreground, yet the call still creates the channel, ends the
        // foreground state with no notification left and stops the service itself.
        LimoEntitlement.stopUnauthorizedForeground(service)
        val nm = app.getSystemService(NotificationManager::class.java)
        assertNotNull(nm.getNotificationChannel("limowatch-license-stop"))
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(shadowOf(service).isForegroundStopped)
        assertNull(shadowOf(service).lastForegroundNotification)
    }
}
