package net.fenrolio.app.platform

// Reads the app's bundled data files.
interface ResourceHandler {
    fun readText(path: String): String
}
