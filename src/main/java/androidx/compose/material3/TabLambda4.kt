package androidx.compose.material3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import net.fenrolio.app.composable.PreferenceRow
import net.fenrolio.app.screen.settings.model.SettingsCategory
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

// Shared lambda class: classId selects the body; id 1 lists the settings categories, one row each.
class TabLambda4(@JvmField val classId: Int, @JvmField val `$list`: List<*>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(`$list`.size) { index ->
            val category = `$list`[index] as SettingsCategory
            PreferenceRow(stringResource(category.title), Modifier, painterResource(category.icon), category.onClick)
        }
    }
}
