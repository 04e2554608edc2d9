/*
 * Tests VoiceText.prepare, which unpacks the model archive named in limo-voice/model-manifest.json
 * from the assets into filesDir/limo-voice/<root>, and VoiceText.extract, which reads recognizer
 * JSON. The manifest gives the archive name, the root folder, the archive's SHA-256 and a SHA-256
 * for each listed file. A wrong hash, a wrong file, an entry outside the root or an unsafe root
 * must fail with an IOException whose message is a code, and must leave neither the root folder
 * nor a .part- folder behind. A finished install is marked by a .complete file holding the archive
 * hash and is reused by later calls, and the cancel lambda is polled during the work.
 */
package org.schabi.newpipe.limo.voice

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.AssetManager
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class VoiceTextTest {
    // Robolectric makes a new App, which starts Koin, for every test.
    @After fun tearDownKoin() = stopKoin()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so it resolves against app's filesDir each time it is read.
     */
    private val installed get() = File(app.filesDir, "limo-voice")

    @Test
    fun preparesBundledModelOnceAndReusesIt() {
        // The cancel lambda always returns false, so the run completes.
        val root = VoiceText.prepare(app) { false }
        assertEquals(File(installed, "test-model"), root)
        assertEquals("--sample-frequency=16000\n", File(root, "conf/model.conf").readText())
        val marker = File(root, ".complete")
        // .complete holds the manifest's archive hash, which a later call can compare against.
        assertEquals(manifest(app.assets).getString("sha256"), marker.readText())
        // The second call finds the verified copy and extracts nothing.
        val stamp = File(root, "am/final.mdl").lastModified() - 10_000
        File(root, "am/final.mdl").setLastModified(stamp)
        assertEquals(root, VoiceText.prepare(app) { false })
        assertEquals(stamp, File(root, "am/final.mdl").lastModified())
        // Only the root folder remains under limo-voice, with no temporary folders left.
        assertEquals(listOf("test-model"), installed.list()!!.toList())
    }

    private fun manifest(assets: AssetManager) =
        JSONObject(assets.open("limo-voice/model-manifest.json").bufferedReader().readText())

    private fun sha(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    // A context whose assets hold the given model archive entries and a manifest, edited by [edit].
    private fun assets(entries: Map<String, String>, edit: JSONObject.() -> Unit = {}): Context {
        // The archive is built in memory first so its hash can go into the manifest.
        val zip = java.io.ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { z -> entries.forEach { (name, text) -> z.putNextEntry(ZipEntry(name)); z.write(text.toByteArray()) } }
        }.toByteArray()
        // The default files map expects a.txt to hold "a". edit runs last, so a test can override
        // any field.
        val manifest = JSONObject().put("archive", "m.zip").put("root", "m1").put("sha256", sha(zip))
            .put("files", JSONObject().put("a.txt", sha("a".toByteArray()))).apply(edit)
        // The manifest and archive go under assets/limo-voice in a temporary apk, the layout
        // AssetManager reads from an added asset path.
        val apk = File.createTempFile("assets", ".apk", app.cacheDir)
        ZipOutputStream(apk.outputStream()).use { z ->
            z.putNextEntry(ZipEntry("assets/limo-voice/model-manifest.json")); z.write(manifest.toString().toByteArray())
            z.putNextEntry(ZipEntry("assets/limo-voice/m.zip")); z.write(zip)
        }
        // The constructor and addAssetPath are reached by reflection, and the wrapper returns this
        // manager in place of the app's own assets.
        val am = AssetManager::class.java.getDeclaredConstructor().newInstance()
        AssetManager::class.java.getMethod("addAssetPath", String::class.java).invoke(am, apk.path)
        return object : ContextWrapper(app) { override fun getAssets() = am }
    }

    private fun failsWith(code: String, context: Context) {
        val error = runCatching { VoiceText.prepare(context) { false } }.exceptionOrNull()
        // The message must equal the code exactly, and the error's text is shown if the assert
        // fails.
        assertTrue("$error", error is IOException && error.message == code)
        assertFalse(File(installed, "m1").exists())
        assertTrue(installed.list().orEmpty().none { it.startsWith(".part-") })
    }

    @Test
    fun refusesBadArchivesAndManifests() {
        failsWith("MODEL_HASH", assets(mapOf("m1/a.txt" to "a")) { put("sha256", "0".repeat(64)) })
        // The archive hash matches, but a.txt holds "b" where the manifest expects the hash of
        // "a".
        failsWith("MODEL_FILES", assets(mapOf("m1/a.txt" to "b")))
        failsWith("MODEL_PATH", assets(mapOf("other/a.txt" to "a")))
        // The entry starts with the root but climbs out of it with "..", which counts as a bad
        // path.
        failsWith("MODEL_PATH", assets(mapOf("m1/../a.txt" to "a")))
        // A root of ".." is refused as a bad manifest.
        failsWith("MODEL_MANIFEST", assets(mapOf("m1/a.txt" to "a")) { put("root", "..") })
        // The same archive with the default manifest succeeds, so each failure above comes from
        // the one change it makes.
        assertEquals("m1", VoiceText.prepare(assets(mapOf("m1/a.txt" to "a"))) { false }.name)
    }

    @Test
    fun cancellationStopsAndCleansUp() {
        var polls = 0
        // The lambda returns true from the fourth poll onward, which cancels the run partway
        // through.
        val error = runCatching { VoiceText.prepare(app) { ++polls > 3 } }.exceptionOrNull()
        assertTrue("$error", error is CancellationException)
        assertFalse(File(installed, "test-model").exists())
        assertTrue(installed.list().orEmpty().none { it.startsWith(".part-") })
    }

    @Test
    fun extractsTrimmedTextOrNull() {
        // Partial results are read from the partial key and final ones from the text key. Values
        // are trimmed, and blank, non-string, missing or unparseable values all give null.
        assertEquals("hi", VoiceText.extract("""{"partial":"  hi "}""", true))
        assertEquals("done", VoiceText.extract("""{"text":"done","partial":"x"}""", false))
        assertNull(VoiceText.extract("""{"text":"   "}""", false))
        assertNull(VoiceText.extract("""{"text":5}""", false))
        assertNull(VoiceText.extract("""{"partial":"hi"}""", false))
        assertNull(VoiceText.extract("not json", true))
    }
}
