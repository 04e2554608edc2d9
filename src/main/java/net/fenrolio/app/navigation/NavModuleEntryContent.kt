package net.fenrolio.app.navigation

import androidx.compose.runtime.Composable
import org.koin.core.scope.Scope

/**
 * Renders the screen content of a navigation entry, selected by [classId].
 */
@Composable
fun NavModuleEntryContent(
    scope: Scope,
    classId: Int,
    it: Any,
) {
    // Id 0 renders About; every other id falls back to Settings.
    when(classId) {
        0 -> AboutEntryContent(scope, it)
        else -> SettingsEntryContent(scope, it)
    }
}
