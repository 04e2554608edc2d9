/*
 * Runs Robolectric tests of the compat helpers in coil3.decode against the real application
 * context. Each test checks both the normal result and the rejection or failure path. Those paths
 * are a receiver's export flags, a null permission name, a refused foreground start, and an image
 * resource from another package. Where the helper's behaviour depends on the platform level, the
 * test forces SDK_INT and restores it.
 */
package coil3.decode

import android.Manifest
import android.app.Application
import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.foreground.SystemForegroundService
import coil3.request.Options
import net.itnstore.limowatch.R
import okio.Buffer
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import org.junit.Assert.assertEquals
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
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.nio.ByteBuffer
import coil3.decode.checkSelfPermission as checkSelfPermissionCompat
import coil3.decode.registerReceiver as registerReceiverCompat

@RunWith(RobolectricTestRunner::class)
class StaticImageDecoderKtTest {
    // Robolectric makes a new App, which starts Koin, for every test.
    @After fun tearDownKoin() = stopKoin()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun registerReceiverNeedsExactlyOneExportFlag() {
        var got: String? = null
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { got = intent.action }
        }
        val filter = IntentFilter("net.itnstore.limowatch.TEST")
        // A flags value of 0 sets neither export flag. The helper rejects this with
        // IllegalArgumentException, and the exact message is checked.
        val neither = runCatching { app.registerReceiverCompat(receiver, filter, 0) }.exceptionOrNull()
        assertEquals("One of either RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED is required", neither?.message)
        assertTrue(neither is IllegalArgumentException)
        // Setting both export flags is also rejected, with its own message.
        val both = runCatching { app.registerReceiverCompat(receiver, filter, Context.RECEIVER_EXPORTED or Context.RECEIVER_NOT_EXPORTED) }.exceptionOrNull()
        assertEquals("Cannot specify both RECEIVER_EXPORTED and RECEIVER_NOT_EXPORTED", both?.message)
        app.registerReceiverCompat(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        app.sendBroadcast(Intent("net.itnstore.limowatch.TEST").setPackage(app.packageName))
        // The broadcast waits in the main looper's queue, so idling the looper runs onReceive
        // before got is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("net.itnstore.limowatch.TEST", got)
        // Before API 33 the platform ignores RECEIVER_NOT_EXPORTED, so the app's own permission guards the receiver.
        val permission = "net.itnstore.limowatch.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"
        shadowOf(app).grantPermissions(permission)
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is forced to 30 for this one registration and restored in finally, so a failure
        // cannot leave later tests on the wrong level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 30)
        try {
            app.registerReceiverCompat(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        assertEquals(permission, shadowOf(app).registeredReceivers.last().broadcastPermission)
    }

    @Test
    fun checkSelfPermissionGivesGrantedOrDenied() {
        // A null permission name is not mapped to denied; the helper throws NullPointerException.
        assertTrue(runCatching { app.checkSelfPermissionCompat(null) }.exceptionOrNull() is NullPointerException)
        // -1 and 0 are PackageManager's PERMISSION_DENIED and PERMISSION_GRANTED, before and after
        // the grant.
        assertEquals(-1, app.checkSelfPermissionCompat(Manifest.permission.RECORD_AUDIO))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        assertEquals(0, app.checkSelfPermissionCompat(Manifest.permission.RECORD_AUDIO))
    }

    @Test
    fun colorStateListAndLanguageContext() {
        val list = getColorStateList(app, android.R.color.primary_text_dark)
        // The helper must agree with the theme-aware Resources lookup, compared by default color.
        assertEquals(app.resources.getColorStateList(android.R.color.primary_text_dark, app.theme).defaultColor, list.defaultColor)
        // Two lookups compare equal by their printed content.
        assertEquals(list.toString(), getColorStateList(app, android.R.color.primary_text_dark).toString())
        // From API 33 the system applies the app's locales itself.
        assertSame(app, getContextForLanguage(app))
    }

    @Test
    fun foregroundStarts() {
        val service = Robolectric.buildService(SystemForegroundService::class.java).get()
        // The shadow throws the platform's refusal from startForeground. startForegroundSafely
        // must absorb it, so no notification is recorded.
        shadowOf(service).setThrowInStartForeground(ForegroundServiceStartNotAllowedException("refused"))
        startForegroundSafely(service, 1, Notification(), 0)
        assertNull(shadowOf(service).lastForegroundNotification)
        startForegroundService(app, Intent(app, SystemForegroundService::class.java))
        // Only the class name of the service that was started is checked.
        assertEquals(SystemForegroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun imageDecoderSources() {
        val options = Options(app)
        val file = File(app.filesDir, "i.png").apply { writeBytes(byteArrayOf(1)) }
        // A file that exists on disk, holding one byte, gives a decoder source.
        assertNotNull(ImageSource(file.toOkioPath(), FileSystem.SYSTEM).toImageDecoderSourceOrNull(options))
        // These sources wrap an empty Buffer, so whether a source is made depends on the metadata
        // alone.
        fun source(metadata: ImageSource.Metadata) = ImageSource(Buffer(), FileSystem.SYSTEM, metadata).toImageDecoderSourceOrNull(options)
        assertNotNull(source(AssetMetadata("limo-voice/model-manifest.json")))
        assertNotNull(source(ByteBufferMetadata(ByteBuffer.wrap(byteArrayOf(1)))))
        assertNotNull(source(ResourceMetadata(app.packageName, R.mipmap.ic_launcher, 0)))
        // The same drawable id under a package other than the app's own gives null.
        assertNull(source(ResourceMetadata("com.other", R.mipmap.ic_launcher, 0)))
    }
}
