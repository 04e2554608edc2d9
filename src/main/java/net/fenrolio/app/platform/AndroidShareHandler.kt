/*
 * Starts a view intent for an address; failures, such as no app to handle it, are dropped.
 */
package net.fenrolio.app.platform

import android.content.Context
import android.content.Intent
import android.net.Uri

// Opens an address in the browser.
class AndroidShareHandler(private val context: Context) {
    fun openUrl(url: String) {
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
