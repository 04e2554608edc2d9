package net.fenrolio.app.model

import org.jetbrains.compose.resources.StringResource

// A section of the About page: its title and text, and the link's action text and address.
data class Link(val title: StringResource, val text: StringResource, val action: String, val url: String)
