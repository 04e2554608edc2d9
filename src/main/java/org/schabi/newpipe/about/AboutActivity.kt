/*
 * Shows the shared Compose navigation, rooted at the About destination, inside MaterialTheme. Each
 * instance opens its own Koin scope of the NAVIGATION qualifier, with the scope id taken from the
 * activity's toString(), so every About activity gets its own Navigator.
 */
package org.schabi.newpipe.about

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import net.fenrolio.app.navigation.Destination
import net.fenrolio.app.navigation.NAVIGATION
import net.fenrolio.app.navigation.NavDisplayKt
import org.koin.android.ext.android.getKoin
import org.koin.compose.scope.KoinScope

// Opened by the gate's licence button; not gated. Going up from the About screen finishes it.
class AboutActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MaterialTheme { KoinScope({ getKoin().createScope(this@AboutActivity.toString(), NAVIGATION) }) { NavDisplayKt.NavDisplay(Destination.About, ::finish, null, currentComposer, 0) } } }
    }
}
