package net.fenrolio.app.screen.settings.model

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

// A row of the Settings home screen.
data class SettingsCategory(val title: StringResource, val icon: DrawableResource, val onClick: () -> Unit)
