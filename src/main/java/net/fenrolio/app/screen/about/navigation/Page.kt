/*
 * Names each tab's title; AboutScreen passes Page.entries, so declaration order gives the tab
 * indexes.
 */
package net.fenrolio.app.screen.about.navigation

import newpipe.shared.generated.resources.Res
import newpipe.shared.generated.resources.tab_about
import newpipe.shared.generated.resources.tab_licenses
import org.jetbrains.compose.resources.StringResource

// The About screen's tabs, in pager order.
enum class Page(val title: StringResource) {
    /**
     * Index 0, the pager's first page.
     */
    About(Res.string.tab_about),
    Licenses(Res.string.tab_licenses),
}
