package net.fenrolio.app.navigation

import androidx.navigation3.runtime.EntryProviderScope
import com.russhwolf.settings.Settings
import kotlinx.serialization.json.Json
import net.fenrolio.app.platform.AndroidShareHandler
import net.fenrolio.app.platform.BuildInfo
import net.fenrolio.app.platform.ResourceHandler
import net.fenrolio.app.viewmodel.about.AboutViewModel
import net.fenrolio.app.viewmodel.settings.SettingsViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

// The scope of one NavDisplay host: its navigator, made from the destination and exit it was given.
val NAVIGATION = named("navigation")

// The Koin definitions of NavModuleDefinitions, and the entry registrations that NavDisplay collects
// as Function1.
val appModule = module {
    scope(NAVIGATION) { scoped { NavModuleDefinitions(0)(this, it) as Navigator } }
    single { NavModuleDefinitions(2)(this, it) as Json }
    single { NavModuleDefinitions(3)(this, it) as Settings }
    single { NavModuleDefinitions(4)(this, it) as BuildInfo }
    single { NavModuleDefinitions(5)(this, it) as ResourceHandler }
    single { NavModuleDefinitions(6)(this, it) as AndroidShareHandler }
    viewModel { NavModuleDefinitions(8)(this, it) as AboutViewModel }
    viewModel { NavModuleDefinitions(1)(this, it) as SettingsViewModel }
    @Suppress("UNCHECKED_CAST")
    single(named("about")) { NavModuleEntryFactory(0)(this, it) as (EntryProviderScope<Any>) -> Unit }
    @Suppress("UNCHECKED_CAST")
    single(named("settings")) { NavModuleEntryFactory(1)(this, it) as (EntryProviderScope<Any>) -> Unit }
}
