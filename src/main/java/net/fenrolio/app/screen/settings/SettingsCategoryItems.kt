/*
 * Adds one lazy-list item per category, each drawn as a PreferenceRow with its title, icon and
 * click.
 */
package net.fenrolio.app.screen.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import net.fenrolio.app.composable.PreferenceRow
import net.fenrolio.app.screen.settings.model.SettingsCategory
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

// The settings list's items: one row for each category.
class SettingsCategoryItems(@JvmField val categories: List<*>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(categories.size) { index ->
            val category = categories[index] as SettingsCategory
            PreferenceRow(stringResource(category.title), Modifier, painterResource(category.icon), category.onClick)
        }
    }
}
