/*
 * Runs Robolectric checks on the Koin graph that App starts. Every binding must resolve to its
 * Android implementation. Navigator must live in a NAVIGATION scope, one per scope, and be seeded
 * with its start destination and an exit callback. A second test checks that AndroidBuildInfo
 * follows the debuggable flag on the live ApplicationInfo.
 */
package net.fenrolio.app.navigation

import android.content.pm.ApplicationInfo
import androidx.test.core.app.ApplicationProvider
import com.russhwolf.settings.SharedPreferencesSettings
import kotlinx.serialization.json.Json
import net.fenrolio.app.platform.AndroidBuildInfo
import net.fenrolio.app.platform.AndroidResourceHandler
import net.fenrolio.app.platform.AndroidShareHandler
import net.fenrolio.app.platform.BuildInfo
import net.fenrolio.app.platform.ResourceHandler
import net.fenrolio.app.viewmodel.about.AboutViewModel
import net.fenrolio.app.viewmodel.settings.SettingsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.schabi.newpipe.App

@RunWith(RobolectricTestRunner::class)
class AppModuleTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    // Robolectric makes a new App, which starts Koin, for every test.
    @After fun tearDownKoin() = stopKoin()

    @Test
    fun everyDefinitionResolvesToItsClass() {
        val koin = GlobalContext.get()
        // Records whether the exit callback handed to the Navigator ran. It must stay false,
        // because nothing here navigates up.
        var exited = false
        // One navigator per NavDisplay host's scope.
        val host = koin.createScope("host", NAVIGATION)
        // parametersOf passes the start destination and the exit callback, and the backstack
        // starts out holding only that destination.
        val navigator = host.get<Navigator> { parametersOf(Destination.About, { exited = true }) }
        assertEquals(listOf(Destination.About), navigator.backstack.toList())
        // A second get without parameters returns the same instance, so the scope keeps the first
        // Navigator.
        assertSame(navigator, host.get<Navigator>())
        // A different scope builds its own Navigator.
        assertNotSame(navigator, koin.createScope("other", NAVIGATION).get<Navigator> { parametersOf(Destination.Settings, {}) })
        assertTrue(koin.get<Json>() is Json)
        assertTrue(koin.get<com.russhwolf.settings.Settings>() is SharedPreferencesSettings)
        assertTrue(koin.get<BuildInfo>() is AndroidBuildInfo)
        assertTrue(koin.get<ResourceHandler>() is AndroidResourceHandler)
        assertTrue(koin.get<AndroidShareHandler>() is AndroidShareHandler)
        assertTrue(koin.get<AboutViewModel>() is AboutViewModel)
        assertTrue(koin.get<SettingsViewModel>() is SettingsViewModel)
        // The two entry registrations, as NavDisplay collects them.
        assertEquals(2, host.getAll<Function1<*, *>>().size)
        assertFalse(exited)
    }

    @Test
    fun isDebugFollowsTheDebuggableFlag() {
        // The default Robolectric app is not debuggable, so isDebug is false and isReleaseApk is
        // true.
        assertFalse(AndroidBuildInfo(app).isDebug)
        assertTrue(AndroidBuildInfo(app).isReleaseApk)
        // Setting FLAG_DEBUGGABLE on the app's live ApplicationInfo flips both flags in the fresh
        // AndroidBuildInfo built on each assertion line.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        assertTrue(AndroidBuildInfo(app).isDebug)
        assertFalse(AndroidBuildInfo(app).isReleaseApk)
    }
}
