/*
 * Forwards each entry's Koin scope and back-stack key to the matching NavDisplayKt lambda, with
 * the current Composer and flags of 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.fenrolio.app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import org.koin.core.scope.Scope

// The entries' screens: NavDisplayKt's composable lambdas for About and Settings.
@Composable
fun AboutEntryContent(scope: Scope, it: Any) {
    NavDisplayKt.aboutScreenContent.invoke(scope, it, currentComposer, 0)
}

@Composable
fun SettingsEntryContent(scope: Scope, it: Any) {
    NavDisplayKt.settingsScreenContent.invoke(scope, it, currentComposer, 0)
}
