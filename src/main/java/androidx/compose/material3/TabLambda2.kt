package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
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
    /**
     * Re-runs Tab with the captured arguments. The changed flags come from a constant, not from p2
     * or `$changed`.
     */
    override fun invoke(p1: Composer?, p2: Int) {
      val changedFlags = Updater.updateChangedFlags(24577)
      TabKt.Tab_wqdebIU(`$selected`, `$onClick`, `$modifier`, `$enabled`, `$text`, `$selectedContentColor`, `$unselectedContentColor`, p1, changedFlags)
    }
}
