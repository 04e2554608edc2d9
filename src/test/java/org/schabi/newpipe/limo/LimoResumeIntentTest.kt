/*
 * Tests LimoResumeIntent.clean, which rebuilds an intent aimed at the app's own activities from an
 * allow list. It keeps a known action, a web data URI and known extras of the expected types, and
 * it drops flags, unknown extras, oversized values and non-web URIs. It returns null for a null
 * intent, another package, the gate itself, an unknown action or a missing component.
 */
package org.schabi.newpipe.limo

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.schabi.newpipe.extractor.StreamingService

@RunWith(RobolectricTestRunner::class)
class LimoResumeIntentTest {
    // Robolectric makes a new App, which starts Koin, for every test.
    @After fun tearDownKoin() = stopKoin()

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Targets MainActivity by name in this app's package, the kind of intent that clean accepts.
     */
    private fun main() = Intent().setClassName(app, "org.schabi.newpipe.MainActivity")

    @Test
    fun keepsAllowedPartsAndDropsTheRest() {
        val source = main().setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://example.org/watch"))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .putExtra("key_url", "https://example.org/watch").putExtra("key_service_id", 0)
            .putExtra("key_link_type", StreamingService.LinkType.STREAM)
            .putExtra("other", "x")
        val clean = LimoResumeIntent.clean(app, source)!!
        assertEquals(Intent.ACTION_VIEW, clean.action)
        assertEquals("https://example.org/watch", clean.dataString)
        assertEquals(0, clean.flags)
        assertEquals("https://example.org/watch", clean.getStringExtra("key_url"))
        assertEquals(0, clean.getIntExtra("key_service_id", -1))
        assertEquals(StreamingService.LinkType.STREAM, clean.getSerializableExtra("key_link_type", StreamingService.LinkType::class.java))
        assertFalse(clean.hasExtra("other"))
        // A too long text and a non-web address are dropped.
        val dropped = LimoResumeIntent.clean(app, main().setData(Uri.parse("file:///sdcard/x")).putExtra("key_title", "x".repeat(8193)))!!
        assertNull(dropped.data)
        assertFalse(dropped.hasExtra("key_title"))
        // RouterActivity in the app's package is also an accepted target.
        assertTrue(LimoResumeIntent.clean(app, main().setClassName(app, "org.schabi.newpipe.RouterActivity")) != null)
    }

    @Test
    fun refusesOtherTargetsAndActions() {
        assertNull(LimoResumeIntent.clean(app, Intent().setClassName("com.other", "org.schabi.newpipe.MainActivity")))
        assertNull(LimoResumeIntent.clean(app, Intent().setClassName(app, "org.schabi.newpipe.limo.LimoGateActivity")))
        assertNull(LimoResumeIntent.clean(app, main().setAction(Intent.ACTION_DELETE)))
        // An intent with no component is refused just like one with a wrong component.
        assertNull(LimoResumeIntent.clean(app, Intent(Intent.ACTION_MAIN)))
        assertNull(LimoResumeIntent.clean(app, null))
    }
}
