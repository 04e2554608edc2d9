/*
 * Runs Robolectric checks of the generated Compose resources. The tests read every lazily created
 * string and drawable accessor by reflection and resolve each one through the Compose resource
 * API. They check the counts, the non-blank text, each localized entry's raw bytes against its
 * decoded text, and that every drawable is vector XML. The suppressions let the tests reach
 * library members that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package newpipe.shared.generated.resources

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceEnvironment
import org.jetbrains.compose.resources.ScriptQualifier
import org.jetbrains.compose.resources.ThemeQualifier
import org.jetbrains.compose.resources.getDrawableResourceBytes
import org.jetbrains.compose.resources.getPlatformResourceReader
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.getSystemResourceEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    // Robolectric makes a new App, which starts Koin, for every test.
    @After fun tearDownKoin() = stopKoin()

    init {
        // Fetching the application context first makes Robolectric set up App before any resource
        // is read.
        ApplicationProvider.getApplicationContext<Application>()
    }

    /**
     * Each static field whose name ends in $delegate holds a Kotlin lazy property's Lazy, and
     * reading value creates the resource. For example, a field tab_about$delegate gives the pair
     * of "tab_about" and its resource.
     */
    private fun values(type: Class<*>) = type.declaredFields.filter { it.name.endsWith("\$delegate") }
        .map { it.name.removeSuffix("\$delegate") to (it.get(null) as Lazy<*>).value }

    @Test
    fun everyStringReadsText() = runBlocking {
        val strings = values(String0_commonMainKt::class.java)
        // The string set must hold exactly 38 entries, so adding or removing a string means
        // changing this number.
        assertTrue(strings.size == 38)
        for ((name, resource) in strings) {
            val text = getString(resource as StringResource)
            assertTrue("$name: '$text'", text.isNotBlank())
        }
    }

    // Each locale's item is the entry that locale's environment reads: a "string|<key>|<base64>" line
    // at its offset and size in that locale's strings file, with a non-blank text.
    @OptIn(ExperimentalResourceApi::class)
    @Test
    fun everyLocaleReadsItsOwnEntry() = runBlocking {
        val files = mutableSetOf<String>()
        for ((_, value) in values(String0_commonMainKt::class.java)) {
            val resource = value as StringResource
            for (item in resource.items) {
                // Items without a language qualifier, such as the default-locale one, are skipped.
                // An item without a region qualifier gets an empty region.
                val language = item.qualifiers.filterIsInstance<LanguageQualifier>().singleOrNull() ?: continue
                val region = item.qualifiers.filterIsInstance<RegionQualifier>().singleOrNull() ?: RegionQualifier("")
                val where = "${item.path} ${resource.key}"
                // Reads exactly size bytes starting at offset, and splitting on '|' gives the
                // kind, the key and the base64 text.
                val entry = String(getPlatformResourceReader().readPart(item.path, item.offset, item.size)).split('|')
                assertEquals(where, listOf("string", resource.key), entry.take(2))
                // The environment is built for this item's language and region, with the theme and
                // density fixed, so that getString picks this very item. Its result must equal the
                // base64 part once decoded.
                val text = getString(ResourceEnvironment(language, ScriptQualifier(""), region, ThemeQualifier.LIGHT, DensityQualifier.XHDPI), resource)
                assertEquals(where, String(Base64.getDecoder().decode(entry[2])), text)
                assertTrue(where, text.isNotBlank())
                files += item.path
            }
        }
        // Exactly 31 distinct locale files must have been visited.
        assertEquals(31, files.size)
    }

    @OptIn(ExperimentalResourceApi::class)
    @Test
    fun everyDrawableLoads() = runBlocking {
        val drawables = values(Drawable0_commonMainKt::class.java)
        // Exactly 12 drawables must exist.
        assertTrue(drawables.size == 12)
        for ((name, resource) in drawables) {
            val bytes = getDrawableResourceBytes(getSystemResourceEnvironment(), resource as DrawableResource)
            // Every drawable's bytes, read as text, must contain "<vector".
            assertTrue(name, String(bytes).contains("<vector"))
        }
    }
}
