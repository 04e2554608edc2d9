/*
 * Rebuilds a saved intent so it can open only listed entry activities of this app, with limited
 * actions, categories, data and extras. Failed checks throw inside runCatching, so every rejection
 * ends as null.
 */
package org.schabi.newpipe.limo

import android.content.ComponentName
import android.content.Context
import android.content.Intent

import androidx.core.content.IntentSanitizer

import org.schabi.newpipe.extractor.StreamingService

object LimoResumeIntent {
    /**
     * A component class outside this set makes clean return null.
     */
    val classes = arrayOf(
            "org.schabi.newpipe.MainActivity",
            "org.schabi.newpipe.RouterActivity",
            "org.schabi.newpipe.download.DownloadActivity",
    ).toSet()

    // Returns a copy limited to this app's entry activities and known extras, or null if it is not allowed.
    fun clean(context: Context, source: Intent?): Intent? = runCatching {
        // A null source or an intent with no explicit component yields null.
        val cls = source?.component ?: return@runCatching null
        require(cls.packageName == context.packageName && cls.className in classes)
        val copy = Intent(source).apply {
            selector = null
            clipData = null
            // Clearing flags drops any launch or URI-grant flags carried by the saved intent.
            flags = 0
            setPackage(null)
            require(action == null || action in arrayOf(
                Intent.ACTION_MAIN, Intent.ACTION_VIEW, Intent.ACTION_SEND
            ).toSet())
        }
        val builder = IntentSanitizer.Builder()
                .allowComponent(ComponentName(context.packageName, cls.className))
                .allowAction(Intent.ACTION_MAIN)
                .allowAction(Intent.ACTION_VIEW)
                .allowAction(Intent.ACTION_SEND)
                .allowCategory(Intent.CATEGORY_LAUNCHER)
                .allowCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
                .allowCategory(Intent.CATEGORY_DEFAULT)
                .allowCategory(Intent.CATEGORY_BROWSABLE)
                .allowType { it == "text/plain" }
                .allowData { it.scheme in arrayOf("https", "http").toSet() && it.toString().length <= 8192 }
        // Each string extra is kept only up to 8192 characters. Extras not allowed here are left
        // out.
        for (key in listOf(Intent.EXTRA_TEXT, "key_url", "key_title", "key_search_string", "play_queue_key")) {
            builder.allowExtra(key, String::class.java) { it.length <= 8192 }
        }
        builder.allowExtra("key_service_id", Int::class.javaObjectType) { true }
        builder.allowExtra("key_open_search", Boolean::class.javaObjectType) { true }
        builder.allowExtra("key_switching_players", Boolean::class.javaObjectType) { true }
        builder.allowExtra("key_link_type", StreamingService.LinkType::class.java) { true }
        // Filtering returns a new intent without disallowed parts rather than throwing.
        builder.build().sanitizeByFiltering(copy)
    }.getOrNull()

}
