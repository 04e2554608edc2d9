package org.schabi.newpipe.about

import android.os.Bundle
import androidx.activity.ComponentActivity

// Opened by the gate's licence button; not gated.
class AboutActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
