@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package net.fenrolio.app.navigation

import android.os.Bundle
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.layout.Placeable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.ViewModelStoreProvider
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.decodeFromSavedState
import kotlinx.serialization.KSerializer

// Shared lambda class: classId selects the body, f0 and f1 hold what it captured.
class NavDisplayLambda3(@JvmField val f0: Any?, @JvmField val f1: Any?, @JvmField val classId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (classId) {
        // Places the measured child f0 with the alpha that f1 produces.
        21 -> (p1 as Placeable.PlacementScope).run {
            (f0 as Placeable).placeWithLayer(0, 0) { alpha = (f1 as FloatProducer).invoke() }
        }
        // Restores a value saved with serializer f0 and configuration f1.
        26 -> decodeFromSavedState(f0 as KSerializer<Any?>, p1 as Bundle, f1 as SavedStateConfiguration)
        // Holds the entry key f1 of provider f0 while the entry is composed.
        28 -> (p1 as DisposableEffectScope).run {
            val token = (f0 as ViewModelStoreProvider).acquireToken(f1)
            onDispose { token.close() }
        }
        // Holds provider f0 while composed; it clears its stores only when it leaves a living host
        // (lifecycle f1 still created), so a configuration change keeps the view models.
        else -> (p1 as DisposableEffectScope).run {
            val provider = f0 as ViewModelStoreProvider
            val token = provider.acquireToken(ViewModelStoreProvider.ProviderMarkerKey)
            onDispose {
                token.close()
                if ((f1 as Lifecycle).currentState.isAtLeast(Lifecycle.State.CREATED)) provider.clearAllKeys()
            }
        }
    }
}
