/*
 * Tests OfflineVoiceEngine with no licence. Every listener callback is recorded in a synchronized
 * list, because the test thread reads that list while the callbacks may arrive from another
 * thread. After start, the engine should report a single hit and nothing else, and a cancel before
 * start should leave it reporting nothing.
 */
package org.schabi.newpipe.limo.voice

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class OfflineVoiceEngineTest {
    // Robolectric makes a new App, which starts Koin, for every test.
    @After fun tearDownKoin() = stopKoin()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val calls: MutableList<String> = Collections.synchronizedList(ArrayList())
    private val listener = object : Listener {
        override fun onHit() { calls += "hit" }
        override fun onStatus(status: VoiceStatus) { calls += "status $status" }
        override fun onTranscript(text: String, isFinal: Boolean) { calls += "transcript $text" }
        override fun onResult(text: String?) { calls += "result $text" }
        override fun onError(code: String) { calls += "error $code" }
    }

    @Test
    fun refusedLicenceHitsOnceAndRecordsNothing() {
        OfflineVoiceEngine(app, listener).start()
        val end = System.currentTimeMillis() + 5_000
        // Waits up to five seconds for the first callback, then 300 ms more, so that any later
        // callback would show up before the assert.
        while (calls.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        Thread.sleep(300)
        assertEquals(listOf("hit"), calls)
    }

    @Test
    fun cancelledBeforeItRunsReportsNothing() {
        // cancel runs before start, and after 500 ms no callback may have arrived.
        OfflineVoiceEngine(app, listener).apply { cancel() }.start()
        Thread.sleep(500)
        assertEquals(emptyList<String>(), calls)
    }
}
