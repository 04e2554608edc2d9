/*
 * Builds the settings category list once from the build info and exposes it as a read-only flow.
 */
package net.fenrolio.app.viewmodel.settings

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import net.fenrolio.app.platform.BuildInfo
import net.fenrolio.app.screen.settings.model.SettingsCategoryType

/**
 * buildInfo is read only during construction, so the list's contents are fixed when the view model
 * is made.
 */
class SettingsViewModel(buildInfo: BuildInfo) : ViewModel() {
    // Debug shows only in debuggable builds, updates only in release APKs.
    @JvmField
    val categories: StateFlow<List<SettingsCategoryType>> = MutableStateFlow(
        SettingsCategoryType.entries.filter {
            when (it) {
                SettingsCategoryType.Debug -> buildInfo.isDebug
                SettingsCategoryType.Updates -> buildInfo.isReleaseApk
                else -> true
            }
        },
    )
}
