package net.fenrolio.app.composable

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// A tab's click: scrolls the pager to that tab's page.
class TabClick(@JvmField val index: Int, @JvmField val pager: PagerState, @JvmField val scope: CoroutineScope) : () -> Unit {
    override fun invoke() {
        scope.launch { pager.animateScrollToPage(index) }
    }
}
