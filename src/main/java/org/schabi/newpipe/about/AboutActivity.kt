package org.schabi.newpipe.about

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import net.fenrolio.app.navigation.Destination
import net.fenrolio.app.navigation.NavDisplayKt

// Opened by the gate's licence button; not gated. Going up from the About screen finishes it.
class AboutActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MaterialTheme { NavDisplayKt.NavDisplay(Destination.About, ::finish, null, currentComposer, 0) } }
    }
}
