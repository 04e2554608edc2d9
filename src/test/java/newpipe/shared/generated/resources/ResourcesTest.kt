package newpipe.shared.generated.resources

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getDrawableResourceBytes
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.getSystemResourceEnvironment
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    // Robolectric makes a new App, which starts Koin, for every test.
    @After fun tearDownKoin() = stopKoin()

    init {
        ApplicationProvider.getApplicationContext<Application>()
    }

    private fun values(type: Class<*>) = type.declaredFields.filter { it.name.endsWith("\$delegate") }
        .map { it.name.removeSuffix("\$delegate") to (it.get(null) as Lazy<*>).value }

    @Test
    fun everyStringReadsText() = runBlocking {
        val strings = values(String0_commonMainKt::class.java)
        assertTrue(strings.size == 38)
        for ((name, resource) in strings) {
            val text = getString(resource as StringResource)
            assertTrue("$name: '$text'", text.isNotBlank())
        }
    }

    @OptIn(ExperimentalResourceApi::class)
    @Test
    fun everyDrawableLoads() = runBlocking {
        val drawables = values(Drawable0_commonMainKt::class.java)
        assertTrue(drawables.size == 12)
        for ((name, resource) in drawables) {
            val bytes = getDrawableResourceBytes(getSystemResourceEnvironment(), resource as DrawableResource)
            assertTrue(name, String(bytes).contains("<vector"))
        }
    }
}
