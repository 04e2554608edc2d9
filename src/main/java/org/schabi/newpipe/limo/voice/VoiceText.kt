/*
 * Pulls recognized text out of JSON result strings and installs a model archive bundled in the app
 * assets into app-private storage. prepare reads a manifest naming the archive, its SHA-256, a
 * root folder and a per-file SHA-256 map. It reuses an installed copy when its marker and file
 * hashes match, or else streams the zip into a fresh temporary directory, hashing the raw archive
 * as it goes. It then verifies every file, writes the marker and renames the result into place. A
 * caller-supplied cancellation callback is polled throughout and aborts with
 * CancellationException.
 */
package org.schabi.newpipe.limo.voice

import android.content.Context
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.security.DigestInputStream
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.zip.ZipInputStream

object VoiceText {
    /**
     * Root folder names are 1 to 80 characters and cannot start with a dot, so "." and ".." are
     * never accepted as a root.
     */
    private val MODEL_NAME = Regex("[A-Za-z0-9_-][A-Za-z0-9._-]{0,79}")
    private val ARCHIVE_NAME = Regex("[A-Za-z0-9._-]+\\.zip")
    /**
     * Only lowercase hex is accepted, matching the lowercase "%02x" output the digests are
     * compared against.
     */
    private val SHA256 = Regex("[a-f0-9]{64}")

    /**
     * 96 MiB (100,663,296 bytes), counted over the decompressed bytes of all entries together, not
     * per entry.
     */
    private const val MAX_UNPACKED = 96L * 1024L * 1024L

    /**
     * Directory entries count toward this limit as well as file entries.
     */
    private const val MAX_ENTRIES = 256

    /**
     * Returns the non-blank `partial` (if [partial]) or `text` field, else null.
     * Unparseable JSON also yields null.
     */
    @JvmStatic
    fun extract(resultJson: String, partial: Boolean): String? =
        runCatching {
            // For example, {"partial":"  hi "} with partial=true yields "hi", while a non-string
            // value such as {"text":5} yields null.
            val json = JSONObject(resultJson)
            (if (partial) json.opt("partial") else json.opt("text"))
                ?.let { it as? String }
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
        }.getOrNull()

    private fun checkCancelled(isCancelled: () -> Boolean) {
        if (isCancelled()) {
            throw CancellationException("CANCELLED")
        }
    }

    /**
     * Rejects absolute paths, backslashes and any "." or ".." segment, so "a/../b" fails while
     * "a/b" passes. Empty segments such as "a//b" are still allowed.
     */
    private fun isSafeRelative(path: String): Boolean = path.isNotEmpty() && !path.startsWith('/')
        && !path.contains('\\')
        && path.split('/').none { component -> component == ".." || component == "." }

    /**
     * Verifies every listed file of [spec] exists under [root], is non-empty and
     * matches its declared SHA-256, reading it in chunks with cancellation checks.
     * Returns true only if all match. Shared by the trusted-completion
     * short-circuit and the final verification of an extract.
     */
    private fun isVerified(spec: VoiceModelSpec, isCancelled: () -> Boolean, root: File): Boolean {
        if (spec.files.isEmpty()) return true
        return spec.files.all { (relativePath, expectedSha256) ->
            val file = File(root, relativePath)
            // Because all is inline, this return exits isVerified itself with false rather than
            // only skipping this file.
            if (!file.isFile || file.length() <= 0L) return false
            val digest = MessageDigest.getInstance("SHA-256")
            file.inputStream().use { input ->
                val buffer = ByteArray(32768)
                while (true) {
                    checkCancelled(isCancelled)
                    val read = input.read(buffer)
                    if (read < 0) {
                        break
                    }
                    digest.update(buffer, 0, read)
                }
            }
            // Each signed byte is printed as two unsigned hex digits, so the byte -1 becomes "ff".
            digest.digest().joinToString("") { "%02x".format(it) } == expectedSha256
        }
    }

    /**
     * Extracts the bundled voice model archive into `filesDir/limo-voice/<root>`
     * and returns the verified model root. An installed model whose `.complete`
     * marker and files match the manifest is reused; otherwise the archive is
     * extracted into a temporary `.part-` directory, checked and moved into place.
     * On any failure the temporary directory is deleted and the error is rethrown.
     */
    fun prepare(context: Context, isCancelled: () -> Boolean): File {
        // The manifest is read and parsed before taking the lock. Keys keep their JSON order in
        // the LinkedHashMap.
        val manifest = JSONObject(context.assets.open("limo-voice/model-manifest.json").bufferedReader().use { it.readText() })
        val files = manifest.getJSONObject("files")
        val spec = VoiceModelSpec(root = manifest.getString("root"), sha256 = manifest.getString("sha256"), files = files.keys().asSequence().associateWithTo(LinkedHashMap()) { relativePath -> files.getString(relativePath) })
        val archiveName = manifest.getString("archive")
        require(ARCHIVE_NAME.matches(archiveName))
        val modelRoot = File(context.filesDir, "limo-voice")
        // Locking on the object serializes concurrent prepare calls, so two callers never extract
        // into or replace the same target at once.
        return synchronized(this) {
            if (!(MODEL_NAME.matches(spec.root) && SHA256.matches(spec.sha256)
                    && spec.files.isNotEmpty() && spec.files.keys.all(::isSafeRelative))
            ) {
                throw IOException("MODEL_MANIFEST")
            }
            checkCancelled(isCancelled)
            if (!modelRoot.isDirectory && !modelRoot.mkdirs()) {
                throw IOException("MODEL_STORAGE")
            }
            val target = File(modelRoot, spec.root)
            val marker = File(target, ".complete")
            // The marker holds the archive hash that was current when the copy was installed, so a
            // new archive hash forces reinstallation.
            val installedSha256 = if (marker.isFile) {
                marker.readText()
            } else {
                null
            }
            // runCatching turns any read error, and also a cancellation, into "not verified". A
            // pending cancellation is then rethrown by the check that follows.
            if (installedSha256 == spec.sha256 && runCatching { isVerified(spec, isCancelled, target) }.getOrDefault(false)) {
                return target
            }
            checkCancelled(isCancelled)
            // A random name keeps each attempt's temporary directory separate from others and from
            // any earlier leftovers.
            val part = File(modelRoot, ".part-${UUID.randomUUID()}")
            if (!part.mkdirs()) {
                throw IOException("MODEL_STORAGE")
            }
            try {
                val digest = MessageDigest.getInstance("SHA-256")
                // The digest sees every compressed byte that ZipInputStream pulls through raw, so
                // the final hash is over the archive file, not the entries.
                DigestInputStream(context.assets.open("limo-voice/$archiveName"), digest).use { raw ->
                    var total = 0L
                    var entries = 0
                    ZipInputStream(raw).use { input ->
                        val buffer = ByteArray(32768)
                        while (true) {
                            checkCancelled(isCancelled)
                            val entry = input.nextEntry
                            if (entry == null) {
                                // read the rest of the archive so the digest covers all of it
                                while (raw.read(buffer) >= 0) {
                                    checkCancelled(isCancelled)
                                }
                                break
                            }
                            entries++
                            if (entries > MAX_ENTRIES) {
                                throw IOException("MODEL_PATH")
                            }
                            // Every entry must sit under the manifest root: with root "m1",
                            // "m1/conf/a.txt" passes and "conf/a.txt" fails.
                            if (!isSafeRelative(entry.name) || !entry.name.startsWith("${spec.root}/")) {
                                throw IOException("MODEL_PATH")
                            }
                            val destination = File(part, entry.name)
                            val canonicalDest = destination.canonicalPath
                            val canonicalPart = part.canonicalPath
                            // Comparing canonical paths also rejects destinations that resolve
                            // outside part after the file system resolves them.
                            if (!canonicalDest.startsWith("$canonicalPart${File.separator}")) {
                                throw IOException("MODEL_PATH")
                            }
                            if (entry.isDirectory) {
                                destination.mkdirs()
                            } else {
                                // For example, "m1/conf/a.txt" becomes "conf/a.txt", which must be
                                // a key of the manifest's files map.
                                val relative = entry.name.removePrefix("${spec.root}/")
                                if (!spec.files.containsKey(relative)) {
                                    throw IOException("MODEL_PATH")
                                }
                                val parent = destination.parentFile!!
                                if (!parent.isDirectory && !parent.mkdirs()) {
                                    throw IOException("MODEL_STORAGE")
                                }
                                destination.outputStream().use { output ->
                                    while (true) {
                                        checkCancelled(isCancelled)
                                        // This read returns -1 at the end of the current entry,
                                        // not at the end of the archive.
                                        val read = input.read(buffer)
                                        if (read < 0) {
                                            break
                                        }
                                        total += read
                                        if (total > MAX_UNPACKED) {
                                            throw IOException("MODEL_SIZE")
                                        }
                                        output.write(buffer, 0, read)
                                    }
                                    // fsync the entry bytes
                                    output.fd.sync()
                                }
                            }
                        }
                    }
                }
                // This comparison is only meaningful here, after the drain loop has pushed the
                // whole archive through the digest.
                val actualArchiveHash = digest.digest().joinToString("") { "%02x".format(it) }
                if (actualArchiveHash != spec.sha256) {
                    throw IOException("MODEL_HASH")
                }
                val extractedRoot = File(part, spec.root)
                if (!isVerified(spec, isCancelled, extractedRoot)) {
                    throw IOException("MODEL_FILES")
                }
                // The marker is written only after both hash checks pass, so a marker on disk
                // implies a verified install.
                File(extractedRoot, ".complete").outputStream().use { output ->
                    output.write(spec.sha256.toByteArray())
                    output.fd.sync()
                }
                checkCancelled(isCancelled)
                // The old copy is removed only after the new one is fully verified. The rename
                // then moves the extracted root into place.
                if (target.exists() && !target.deleteRecursively()) {
                    throw IOException("MODEL_STORAGE")
                }
                if (!extractedRoot.renameTo(target)) {
                    throw IOException("MODEL_STORAGE")
                }
            } catch (error: Throwable) {
                part.deleteRecursively()
                throw error
            }
            // After the rename, part holds only what was left outside the moved root, and it is
            // removed before target is returned.
            part.deleteRecursively()
            target
        }
    }
}
