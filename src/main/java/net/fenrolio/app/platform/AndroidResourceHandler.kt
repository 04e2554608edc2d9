package net.fenrolio.app.platform

import android.content.Context

// Data files are the app's assets.
class AndroidResourceHandler(private val context: Context) : ResourceHandler {
    override fun readText(path: String): String = context.assets.open(path).bufferedReader().use { it.readText() }
}
