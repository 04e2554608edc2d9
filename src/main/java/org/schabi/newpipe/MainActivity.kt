package org.schabi.newpipe

import android.os.Bundle
import androidx.activity.ComponentActivity

import org.schabi.newpipe.limo.LimoEntitlement

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlicensed, the gate opens with this launch intent kept and this activity finishes.
        if (!LimoEntitlement.enter(this)) return
    }
}
