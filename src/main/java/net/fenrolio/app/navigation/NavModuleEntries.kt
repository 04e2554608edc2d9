/*
 * Registers one Navigation 3 entry provider into the given EntryProviderScope, chosen by classId:
 * 0 adds About and any other id adds Settings. Each provider takes the entry's content key from
 * its toString. It renders the entry through NavModuleEntryContent, using the Koin scope captured
 * at construction.
 */
package net.fenrolio.app.navigation

import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.scope.Scope

class NavModuleEntries(
    private val scope: Scope,
    private val classId: Int,
) : (EntryProviderScope<Any>) -> Unit {
    override fun invoke(entryScope: EntryProviderScope<Any>) {
        when(classId) {
            0 -> {
                // The id passed to NavModuleEntryContent must match the destination class
                // registered here, because that function renders About content for 0 and Settings
                // content for any other id.
                entryScope.addEntryProvider<Destination.About>(
                    Destination.About::class,
                    NavModuleEntryKey.INSTANCE,
                    metadata = emptyMap<String, Any>(),
                    content = { it: Any ->
                        NavModuleEntryContent(scope,  0 ,it)
                    })
            }
            else -> {
                entryScope.addEntryProvider<Destination.Settings>(
                    Destination.Settings::class,
                    NavModuleEntryKey.INSTANCE_1,
                    metadata = emptyMap<String, Any>(),
                    content = { it: Any ->
                        NavModuleEntryContent(scope,  1 ,it)
                    })
            }
        }
    }
}
