package net.fenrolio.app.screen.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

// Scaffold for the Java screen code, which cannot name Scaffold's compiled (mangled) form.
@Composable
fun SettingsScaffold(topBar: @Composable () -> Unit, content: @Composable (PaddingValues) -> Unit) {
    Scaffold(topBar = topBar, content = content)
}
