/*
 * Draws one full-width clickable list row with an optional icon and a title; the JvmName gives
 * Java callers the class name TopAppBarKt.
 */
@file:JvmName("TopAppBarKt")

package net.fenrolio.app.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

// A list row: icon and title; a click calls onClick.
@Composable
fun PreferenceRow(title: String, modifier: Modifier, icon: Painter?, onClick: () -> Unit) {
    // The caller's modifier comes first, and clickable sits before padding, so the whole padded
    // row reacts to taps.
    Row(
        modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Unspecified tint keeps the painter's own colours.
        if (icon != null) Icon(icon, contentDescription = null, Modifier.size(24.dp), tint = Color.Unspecified)
        // The spacer is drawn even when icon is null, so an icon-less title still sits 16dp in
        // from the padding.
        Spacer(Modifier.size(16.dp))
        Text(title, style = MaterialTheme.typography.bodyLarge)
    }
}
