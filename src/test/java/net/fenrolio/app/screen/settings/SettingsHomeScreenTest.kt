/*
 * Runs Robolectric Compose tests of the Settings root, on a 411 by 731 dp xhdpi screen with native
 * graphics. A test activity sets the same content that MainActivity's Settings branch sets. The
 * tests check which category titles appear for a release build and for a debuggable build. They
 * also save a PNG of the screen and check that the top bar's action finishes the host.
 */
package net.fenrolio.app.screen.settings

import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import net.fenrolio.app.navigation.Destination
import net.fenrolio.app.navigation.NAVIGATION
import net.fenrolio.app.navigation.NavDisplayKt
import org.koin.android.ext.android.getKoin
import org.koin.compose.scope.KoinScope
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.schabi.newpipe.App
import java.io.File

// Hosts MainActivity's Settings display behind the gate, which always refuses here.
class SettingsHost : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ::finish is the exit callback, so navigating up at the root destination finishes this
        // activity.
        setContent { MaterialTheme { KoinScope({ getKoin().createScope(this@SettingsHost.toString(), NAVIGATION) }) { NavDisplayKt.NavDisplay(Destination.Settings, ::finish, null, currentComposer, 0) } } }
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class SettingsHomeScreenTest {
    // Robolectric makes a new App, which starts Koin, for every test.
    @After fun tearDownKoin() = stopKoin()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun listsReleaseCategoriesAndActionGoesUp() {
        // setup() drives create, start and resume, so the content is composed before the rule
        // waits for idle.
        val host = Robolectric.buildActivity(SettingsHost::class.java).setup().get()
        compose.waitForIdle()
        // In a release build all seven of these titles are present and Debug is absent.
        for (title in listOf("Appearance", "Video and audio", "Downloads", "History and cache", "Notifications", "Backup and restore", "Updates")) {
            compose.onNodeWithText(title).assertExists()
        }
        compose.onNodeWithText("Debug").assertDoesNotExist()
        val decor = host.window.decorView
        // Draws the window's decor view into a bitmap of the same size, and native graphics mode
        // makes the pixels real.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888).also { decor.draw(Canvas(it)) }
        // The parent directories under target/screens are created before the file is written.
        File("target/screens/settings.png").apply { parentFile!!.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The top bar's action navigates up; at the root that finishes the host.
        compose.onNodeWithContentDescription("Search").performClick()
        compose.waitForIdle()
        // isFinishing being true shows that the exit callback, ::finish, ran.
        assertTrue(host.isFinishing)
    }

    @Test
    fun debuggableBuildShowsDebug() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The flag is set before the host is built, so the screen is composed for a debuggable
        // app.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        Robolectric.buildActivity(SettingsHost::class.java).setup()
        compose.waitForIdle()
        compose.onNodeWithText("Debug").assertExists()
        // A debuggable build shows Debug and hides Updates, the reverse of the release list.
        compose.onNodeWithText("Updates").assertDoesNotExist()
    }
}
