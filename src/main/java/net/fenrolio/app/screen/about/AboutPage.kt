/*
 * Builds the About screen. AboutScreen gets its view model, navigator and address opener, then
 * hands AboutScreenContent the page list and a slot that draws each page's body.
 * AboutScreenContent keeps one pager state that the tab row and the pager both read, so the
 * selected tab follows swipes. The licences page remembers the licence picked from its list and
 * shows LicenseDialog while that licence's name is not empty.
 */
@file:JvmName("AboutPageKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.fenrolio.app.screen.about

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TabLambda1
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.fenrolio.app.composable.PreferenceRow
import net.fenrolio.app.composable.PreferenceRowLambda
import net.fenrolio.app.model.License
import net.fenrolio.app.model.Link
import net.fenrolio.app.navigation.Navigator
import net.fenrolio.app.platform.AndroidShareHandler
import net.fenrolio.app.screen.about.navigation.Page
import net.fenrolio.app.viewmodel.about.AboutViewModel
import newpipe.shared.generated.resources.Res
import newpipe.shared.generated.resources.*
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

// The About screen: a tab per Page over a pager, the About page's sections and the licence list.
@Composable
fun AboutScreen(viewModel: AboutViewModel?) {
    // A passed view model wins; only null falls back to one from Koin.
    val model = viewModel ?: koinViewModel<AboutViewModel>()
    // Its navigateUp becomes the back action: it pops the back stack, or calls the exit when only
    // the root is left.
    val navigator = koinInject<Navigator>()
    val share = koinInject<AndroidShareHandler>()
    // The slot draws a page's body; both pages open addresses through share.openUrl.
    AboutScreenContent(Page.entries, navigator::navigateUp, MaterialTheme.colorScheme) { page ->
        when (page) {
            Page.About -> AboutPage(share::openUrl)
            // The licences were read once, when the view model was made.
            Page.Licenses -> LicensesPage(model.licenses, share::openUrl)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutScreenContent(pages: List<Page>, onBack: () -> Unit, colors: ColorScheme, content: @Composable (Page) -> Unit) {
    // The count lambda reads pages.size, giving one pager page per entry, two for Page.entries.
    val pagerState = rememberPagerState { pages.size }
    // Tied to this composition, so tab-click scrolls launched in it are cancelled when the screen
    // leaves.
    val scope = rememberCoroutineScope()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(Res.string.title_activity_about)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(painterResource(Res.drawable.ic_arrow_back), stringResource(Res.string.navigate_back))
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            // One tab per page; a click scrolls the pager to it.
            PrimaryTabRow(selectedTabIndex = pagerState.currentPage) {
                // Tabs are drawn from the same pages, pager state and scope as the pager below.
                PreferenceRowLambda(pages, pagerState, scope, colors).invoke(currentComposer, 0)
            }
            // Page index i shows pages[i], so the tab at index i and page i match.
            HorizontalPager(pagerState, Modifier.fillMaxSize()) { index -> content(pages[index]) }
        }
    }
}

@Composable
private fun AboutPage(open: (String) -> Unit) {
    // Rebuilt on every composition; the action labels are resolved here, while titles and texts
    // stay resources until drawn.
    val links = listOf(
        Link(Res.string.contribution_title, Res.string.contribution_encouragement, stringResource(Res.string.view_on_github), "https://downloads.example/source.zip"),
        Link(Res.string.donation_title, Res.string.donation_encouragement, stringResource(Res.string.give_back), "https://downloads.example/donate"),
        Link(Res.string.website_title, Res.string.website_encouragement, stringResource(Res.string.website_title), "https://downloads.example/"),
        Link(Res.string.privacy_policy_title, Res.string.privacy_policy_encouragement, stringResource(Res.string.read_privacy_policy), "https://downloads.example/privacy"),
        Link(Res.string.faq_title, Res.string.faq_description, stringResource(Res.string.faq), "https://downloads.example/faq"),
        Link(Res.string.app_license_title, Res.string.app_license, stringResource(Res.string.read_full_license), "https://www.gnu.org/licenses/gpl-3.0.html"),
    )
    // Scrolls vertically, since six sections can exceed the screen.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(Res.string.app_description), style = MaterialTheme.typography.bodyLarge)
        for (link in links) {
            Text(stringResource(link.title), Modifier.padding(top = 16.dp), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(link.text), style = MaterialTheme.typography.bodyMedium)
            // Each button opens only its own section's address through open.
            TextButton(onClick = { open(link.url) }) { TabLambda1(link, 10).invoke(this, currentComposer, 0) }
        }
    }
}

@Composable
private fun LicensesPage(licenses: List<License>, open: (String) -> Unit) {
    // remember keeps the picked licence across recompositions; its start value comes from
    // LicensePageLambda(3).
    @Suppress("UNCHECKED_CAST")
    val shown = remember { LicensePageLambda(3).invoke() as MutableState<License> }
    LazyColumn(Modifier.fillMaxSize()) {
        // A tap stores that licence, which opens the dialog below.
        items(licenses) { license ->
            PreferenceRow(license.name, Modifier, null) { shown.value = license }
        }
    }
    // An empty name stands for no dialog, so a listed licence with an empty name would never show
    // one.
    if (shown.value.name.isNotEmpty()) {
        // Dismissing writes the empty licence back, which closes the dialog.
        LicenseDialog(Modifier, shown.value, open) { shown.value = License("", "", null) }
    }
}

// The licence's name and licence, with a link to its full text.
@Composable
fun LicenseDialog(modifier: Modifier, license: License, open: (String) -> Unit, onDismiss: () -> Unit) {
    // Done and tapping outside both call onDismiss; the browser button appears only when url is
    // not null and does not close the dialog.
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier,
        title = { Text(license.name) },
        text = { Text(license.license) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(Res.string.done)) } },
        dismissButton = {
            license.url?.let { url ->
                TextButton(onClick = { open(url) }) { Text(stringResource(Res.string.open_in_browser)) }
            }
        },
    )
}
