/*
 * Builds Koin instances from one function object whose classId picks what to create: the
 * navigator, a JSON codec, a settings store, Android platform helpers or a view model. Each branch
 * resolves its inputs from the scope passed at call time, so those types must already be
 * registered there. Any id not listed, such as 1 or 7, builds a SettingsViewModel.
 */
package net.fenrolio.app.navigation

import android.content.Context
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.preference.PreferenceManager
import com.russhwolf.settings.SharedPreferencesSettings
import kotlinx.serialization.json.Json
import net.fenrolio.app.platform.AndroidBuildInfo
import net.fenrolio.app.platform.AndroidResourceHandler
import net.fenrolio.app.platform.AndroidShareHandler
import net.fenrolio.app.platform.BuildInfo
import net.fenrolio.app.platform.ResourceHandler
import net.fenrolio.app.viewmodel.about.AboutViewModel
import net.fenrolio.app.viewmodel.settings.SettingsViewModel
import newpipe.shared.generated.resources.Res
import newpipe.shared.generated.resources.ic_search
import newpipe.shared.generated.resources.search
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definitions for navigation, platform services and view models,
 * selected by [classId].
 */
class NavModuleDefinitions(
    private val classId: Int,
) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        when (classId) {
            // The second argument is resolved by whatever type Navigator's constructor declares.
            0 -> Navigator(scope.get<Destination>(), scope.get())
            // With ignoreUnknownKeys, decoding skips JSON fields that the target class lacks
            // instead of throwing.
            2 -> Json { ignoreUnknownKeys = true }
            // Settings are stored in the default SharedPreferences of the Context found in scope.
            3 -> SharedPreferencesSettings(PreferenceManager.getDefaultSharedPreferences(scope.get<Context>()))
            4 -> AndroidBuildInfo(scope.get<Context>())
            5 -> AndroidResourceHandler(scope.get<Context>())
            6 -> AndroidShareHandler(scope.get<Context>())
            8 -> AboutViewModel(scope.get<Json>(), scope.get<ResourceHandler>())
            else -> SettingsViewModel(scope.get<BuildInfo>())
        }

    /**
     * Shows the search icon, with the localized search string as its accessibility description.
     */
    @Composable
    fun NavIcon() {
        val PainterResource: Painter =
            painterResource(Res.drawable.ic_search)
        val StringResource: String =
            stringResource(Res.string.search)
        Icon(
            painter = PainterResource,
            contentDescription = StringResource,
        )
    }
}
