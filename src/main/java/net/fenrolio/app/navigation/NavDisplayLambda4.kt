@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package net.fenrolio.app.navigation

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavEntry

// Shared lambda class: classId selects the body, f0 holds what it captured.
class NavDisplayLambda4(@JvmField val f0: Any?, @JvmField val classId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (classId) {
        // The entry for a back stack key, from the filled provider scope f0.
        21 -> (f0 as EntryProviderScope<Any>).build().invoke(p1!!)
        // Whether an entry of the scene is entry f0.
        else -> (p1 as NavEntry<*>).contentKey == (f0 as NavEntry<*>).contentKey
    }
}
