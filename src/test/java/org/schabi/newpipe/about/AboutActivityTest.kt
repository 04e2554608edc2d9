/*
 * Robolectric tests that drive AboutActivity through its Compose UI and check its navigation and
 * view model. The compose rule launches the activity, and the tests find nodes by their visible
 * text, click them and read whether the activity is finishing. Two tests reach into Koin's
 * GlobalContext: one fetches the Navigator from the scope keyed by the activity's toString, and
 * the other loads an extra module to count how many AboutViewModel instances get built. The last
 * two tests build a Navigator and an AboutViewModel directly, with no activity involved.
 */
package org.schabi.newpipe.about

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import net.fenrolio.app.navigation.Destination
import net.fenrolio.app.navigation.Navigator
import net.fenrolio.app.platform.AndroidResourceHandler
import net.fenrolio.app.viewmodel.about.AboutViewModel
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    // Robolectric makes a new App, which starts Koin, for every test.
    @After fun tearDownKoin() = stopKoin()

    /**
     * The rule launches AboutActivity before each test body runs, so every UI test starts on the
     * About root screen.
     */
    @get:Rule
    val compose = createAndroidComposeRule<AboutActivity>()

    @Test
    fun licencesTabOpensAndClosesALicenceAndBackFinishes() {
        compose.onNodeWithText("A video and music player for the car.").assertExists()
        compose.onNodeWithText("Licenses").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Licenses").assertIsSelected()
        compose.onNodeWithText("Koin").performClick()
        compose.onNodeWithText("Apache License 2.0").assertExists()
        compose.onNodeWithText("Done").performClick()
        compose.onNodeWithText("Apache License 2.0").assertDoesNotExist()
        // A back press pops a pushed destination, and at the root finishes the activity.
        val navigator = GlobalContext.get().getScope(compose.activity.toString()).get<Navigator>()
        // Pushing Settings onto the back stack shows that screen, and the Appearance text on the
        // next line proves it.
        compose.runOnUiThread { navigator.backstack.add(Destination.Settings) }
        compose.onNodeWithText("Appearance").assertExists()
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithText("About LimoWatch").assertExists()
        // The first press only pops Settings back to the About root, so the activity keeps
        // running; the second press comes at the root and finishes it.
        assertFalse(compose.activity.isFinishing)
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        assertTrue(compose.activity.isFinishing)
    }

    @Test
    fun backArrowGoesUpFromTheRoot() {
        compose.onNodeWithContentDescription("Navigate back").performClick()
        compose.waitForIdle()
        assertTrue(compose.activity.isFinishing)
    }

    @Test
    fun viewModelOutlivesAConfigurationChange() {
        val made = mutableListOf<AboutViewModel>()
        // This module replaces the AboutViewModel definition and records each instance it builds,
        // so the test can tell whether Koin was asked for a new one after recreation.
        loadKoinModules(module { viewModel { AboutViewModel(get(), get()).also { made += it } } })
        compose.activityRule.scenario.recreate()
        compose.onNodeWithText("Licenses").performClick()
        compose.onNodeWithText("Koin").assertExists()
        // The list is empty, so the recreated activity reused the view model it had before the
        // configuration change and built no new one.
        assertEquals(emptyList<AboutViewModel>(), made)
    }

    @Test
    fun navigatorPopsOrExitsAtTheRoot() {
        var exits = 0
        // The lambda counts exits, so the test can tell a pop from an exit at the root.
        val navigator = Navigator(Destination.About) { exits++ }
        navigator.backstack.add(Destination.Settings)
        navigator.navigateUp()
        assertEquals(listOf(Destination.About), navigator.backstack.toList())
        assertEquals(0, exits)
        navigator.navigateUp()
        assertEquals(1, exits)
    }

    @Test
    fun viewModelReadsTheLicenceFile() {
        // Built directly with the plain Json instance and the application's resources, this reads
        // the bundled licence list without starting an activity.
        val licenses = AboutViewModel(Json, AndroidResourceHandler(ApplicationProvider.getApplicationContext())).licenses
        assertEquals("LimoWatch", licenses.first().name)
        // Every entry must carry licence text and an https url, and the !! fails the test if any
        // url is null.
        assertTrue(licenses.all { it.license.isNotEmpty() && it.url!!.startsWith("https://") })
    }
}
