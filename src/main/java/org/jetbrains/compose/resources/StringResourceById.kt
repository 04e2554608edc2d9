package org.jetbrains.compose.resources

// A string resource named by its id alone, as the app's resource code builds them: the key is the
// id's name ("string:search" has the key "search").
fun StringResource(id: String, items: Set<ResourceItem>): StringResource = StringResource(id, id.substringAfter(':'), items)
