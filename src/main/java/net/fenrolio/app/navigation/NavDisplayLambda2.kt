/*
 * Runs one of four bodies chosen by classId, each casting its captured fields to the types it
 * needs. The composable bodies take the Composer as p1 and draw through it, while the saved-state
 * body ignores p1 and encodes p2. The top bar body puts the caller's back action on the arrow and
 * another action into the actions slot.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package net.fenrolio.app.navigation

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TabLambda1
import androidx.compose.material3.call
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.encodeToSavedState
import kotlinx.serialization.KSerializer
import net.fenrolio.app.screen.about.navigation.Page
import net.fenrolio.app.screen.settings.SettingsHomeScreenKt
import net.fenrolio.app.viewmodel.settings.SettingsViewModel
import newpipe.shared.generated.resources.Res
import newpipe.shared.generated.resources.ic_arrow_back
import newpipe.shared.generated.resources.navigate_back
import newpipe.shared.generated.resources.settings
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

// Shared lambda class: classId selects the body, f0..f2 hold what it captured.
// 14 saves a value with serializer f0 and configuration f1; 20 restarts SettingsHomeScreen with the
// flags f0, navigator f1 and view model f2.
class NavDisplayLambda2(
    @JvmField val f0: Any?, @JvmField val f1: Any?, @JvmField val f2: Any?, @JvmField val classId: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The bodies with two captures (14, 17 and the top bar) leave f2 null.
     */
    constructor(f0: Any?, f1: Any?, classId: Int) : this(f0, f1, null, classId)

    /**
     * Any classId other than 14, 17 and 20 falls to the top bar, so an unknown id still casts f0
     * and f1 to functions.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (classId) {
        14 -> encodeToSavedState(f0 as KSerializer<Any?>, p2, f1 as SavedStateConfiguration)
        17 -> (p1 as Composer).run { tabText(f0 as Page, f1 as ColorScheme) }
        // The captured flags get their lowest bit set before updateChangedFlags, so 4 becomes 5;
        // the navigator and view model may be null.
        20 -> SettingsHomeScreenKt.SettingsHomeScreen(f1 as Navigator?, f2 as SettingsViewModel?, p1 as Composer, updateChangedFlags((f0 as Int) or 1))
        else -> (p1 as Composer).run { topBar(f0 as () -> Unit, f1 as () -> Unit) }
    }

    // 17: a tab's title.
    private fun Composer.tabText(page: Page, colors: ColorScheme) = call { Text(stringResource(page.title), color = colors.onSurface) }

    // 21: the Settings top bar: title, back arrow, and the action that calls onAction.
    @OptIn(ExperimentalMaterial3Api::class)
    private fun Composer.topBar(onAction: () -> Unit, navigateBack: () -> Unit) = call {
        // Title, back arrow and actions are separate slots, and only the arrow calls navigateBack.
        TopAppBar(
            title = { Text(stringResource(Res.string.settings)) },
            navigationIcon = {
                IconButton(onClick = navigateBack) {
                    // navigate_back gives the arrow its content description.
                    Icon(painterResource(Res.drawable.ic_arrow_back), stringResource(Res.string.navigate_back))
                }
            },
            actions = { TabLambda1(onAction, 12).invoke(this, currentComposer, 0) },
        )
    }
}
