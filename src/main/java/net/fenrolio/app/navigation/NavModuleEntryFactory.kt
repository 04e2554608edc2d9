/*
 * Koin definition that wraps the root scope in a NavModuleEntries: id 0 yields the About entries,
 * any other id the Settings entries.
 */
package net.fenrolio.app.navigation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NavModuleEntryFactory(
    private val classId: Int,
) : (Scope, ParametersHolder) -> Any {
    override fun invoke(rootScope: Scope, p: ParametersHolder):
        Any {
        return when(classId) {
            0 -> NavModuleEntries(scope = rootScope,  0 )
            else -> NavModuleEntries(scope = rootScope,  1 )
        }
    }
}
