package net.fenrolio.app.navigation

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

// The back stack of one NavDisplay; going up from its root calls onExit.
class Navigator(start: Destination, private val onExit: () -> Unit) {
    @JvmField
    val backstack: SnapshotStateList<Destination> = mutableStateListOf(start)

    fun navigateUp() {
        if (backstack.size > 1) backstack.removeAt(backstack.lastIndex) else onExit()
    }
}
