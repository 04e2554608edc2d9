/*
 * Restarts a Tab composition with the values captured when it was first composed, passing the
 * given composer and recomputed changed flags. A missing unselected colour (0) falls back to the
 * resolved selected colour, so an unset unselected colour draws like the selected one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier

class TabLambda2(
  val `$selected`: Boolean,
  val `$onClick`: Function0<*>,
  val `$modifier`: Modifier,
  val `$enabled`: Boolean,
  val `$text`: Function2<*, *, *>,
  val `$selectedContentColor`: Long,
  val `$unselectedContentColor`: Long,
  `$changed`: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
      // The changed flags for this call come from updateChangedFlags applied to a fixed value, not
      // from the `$changed` passed to the constructor, which is not stored.
      val changedFlags = updateChangedFlags(24577)
      // A colour of 0 stands for the default: the current content colour.
      val tab: @Composable () -> Unit = {
        val selectedColor = if (`$selectedContentColor` == 0L) LocalContentColor.current else Color(`$selectedContentColor`.toULong())
        Tab(`$selected`, `$onClick` as () -> Unit, `$modifier`, `$enabled`, text = `$text` as @Composable () -> Unit,
          selectedContentColor = selectedColor,
          unselectedContentColor = if (`$unselectedContentColor` == 0L) selectedColor else Color(`$unselectedContentColor`.toULong()))
      }
      (tab as (Composer?, Int) -> Unit)(p1, changedFlags)
    }
}
