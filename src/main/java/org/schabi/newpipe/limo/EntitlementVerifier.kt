package org.schabi.newpipe.limo

import android.util.Base64
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.interfaces.ECPublicKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.ECFieldFp
import java.security.spec.X509EncodedKeySpec
import org.json.JSONObject
import org.json.JSONTokener

// Offline verifier for limo entitlement tokens: an RS256 JWT whose claims
// are bound to a device EC P-256 key, plus a device signature over a fixed
// canonical signing input.
object EntitlementVerifier {
    // secp256r1 group order.
    val P256_ORDER =
        BigInteger("ffffffff00000000ffffffffffffffffbce6faada7179e84f3b9cac2fc632551", 16)

    val HEADER_KEYS = setOf("alg", "typ", "kid")
    val CLAIM_KEYS =
        setOf("iss", "aud", "v", "sub", "plate", "app_signer_sha256", "device_key_sha256", "iat", "offline")

    val UUID_RE =
        Regex("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}")
    val PLATE_RE = Regex("(?=.*[A-Z])(?=.*[0-9])[A-Z0-9]{6,12}")
    val B64_RE = Regex("[A-Za-z0-9_-]+")
    /**
     * Eighteen digits keep toLong() in range, since 999999999999999999 is below Long.MAX_VALUE.
     */
    val INT_RE = Regex("-?(0|[1-9][0-9]{0,17})") // optional minus, no '+' or leading zeros, at most 18 digits

    // base64url, no padding. The re-encode round-trip rejects non-canonical
    // inputs (e.g. a final leftover symbol carrying non-zero discarded bits).
    fun decode(s: String): ByteArray? {
        // Rejects the empty string, '=' padding and whitespace before decoding.
        if (!B64_RE.matches(s)) return null
        val flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        val out = Base64.decode(s, flags)
        if (Base64.encodeToString(out, flags) != s) return null
        return out
    }

    /**
     * Each byte becomes two lowercase hex digits, e.g. -1 gives "ff", matching the lowercase
     * literals compared against.
     */
    fun ByteArray.hex() = joinToString("") { "%02x".format(it) }

    // Next character that is not a space, tab, newline or carriage return.
    fun nextNonWs(tk: JSONTokener): Char =
        generateSequence { tk.next() }.first { it != ' ' && it != '\t' && it != '\n' && it != '\r' }

    // Strict flat-object parser: string/int/bool/null values only, no
    // nesting, no duplicate keys, no NUL characters or trailing content.
    // Bare values are accepted only as the full-token literals
    // true/false/null or as plain integers.
    @Suppress("ReturnCount")
    fun parseObject(json: String): LinkedHashMap<String, Any?>? {
        // JSONTokener.next() returns NUL at end of input, so an embedded NUL would look like end
        // of input.
        if ('\u0000' in json) return null
        val tk = JSONTokener(json)
        fun next() = nextNonWs(tk)
        if (next() != '{') return null
        val m = LinkedHashMap<String, Any?>()
        var c = next()
        if (c != '}') {
            while (true) {
                if (c != '"') return null
                val k = tk.nextString('"')
                if (next() != ':' || k in m) return null // duplicate key = reject
                val v: Any? = when (val d = next()) {
                    '"' -> tk.nextString('"')
                    else -> {
                        // bare token up to end, , } or ws, then strict classification
                        val t = buildString {
                            append(d)
                            while (true) {
                                val ch = tk.next()
                                // NUL here means input ran out in the middle of a bare token; the
                                // caller's next() then rejects the object.
                                if (ch == '\u0000') break
                                if (ch == ',' || ch == '}' || ch == ' ' || ch == '\t' || ch == '\n' || ch == '\r') {
                                    // The delimiter is pushed back so the comma, closing brace or
                                    // whitespace handling below still sees it.
                                    tk.back()
                                    break
                                }
                                append(ch)
                            }
                        }
                        when {
                            t == "true" -> true
                            t == "false" -> false
                            // A JSON null is stored as JSONObject.NULL, never Kotlin null, so it
                            // never equals an expected string or Long.
                            t == "null" -> JSONObject.NULL
                            INT_RE.matches(t) -> t.toLong()
                            else -> return null
                        }
                    }
                }
                m[k] = v
                c = next()
                when (c) {
                    ',' -> c = next()
                    '}' -> break
                    else -> return null
                }
            }
        }
        // The closing brace must be followed only by whitespace and then the end-of-input NUL.
        if (next() != '\u0000' || tk.more()) return null
        return m
    }

    @Suppress("ReturnCount", "LongMethod", "CyclomaticComplexMethod")
    fun verifyStrict(
        token: String,
        devicePubDerB64: String,
        phoneHashHex: String,
        signerSha256: ByteArray,
        pkg: String,
        limoPub: PublicKey,
        kid: String,
    ): Boolean {
        // --- input screens ---
        if (pkg != "com.example.watchcompanion" ||
            signerSha256.size != 32 ||
            kid.isEmpty() ||
            token.length !in 1..16384 ||
            devicePubDerB64.length !in 1..200 ||
            phoneHashHex.length !in 1..128
        ) return false

        // --- header check (A) ---
        val segs = token.split('.')
        if (segs.size != 3) return false
        val headerBytes = decode(segs[0]) ?: return false
        // A fresh decoder reports malformed UTF-8 by throwing CharacterCodingException instead of
        // substituting U+FFFD.
        val headerJson = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(headerBytes)).toString()
        val header = parseObject(headerJson) ?: return false
        // Set equality requires exactly these keys, none missing and none extra, in any order.
        if (header.keys != HEADER_KEYS) return false
        if (header["alg"] != "RS256" || header["typ"] != "JWT" || header["kid"] != kid) return false
        if (limoPub !is RSAPublicKey || limoPub.modulus.bitLength() < 2048) return false
        val rsaSig = decode(segs[2]) ?: return false
        // A valid RS256 signature is exactly as long as the modulus in bytes. For a 2048-bit
        // modulus that is (2048 + 7) / 8 = 256 bytes, so shorter or padded forms are refused
        // before verification.
        if (rsaSig.size != (limoPub.modulus.bitLength() + 7) / 8) return false
        // Three segments means exactly two dots, so this is the header and claims text as
        // received, not re-encoded.
        val sigInput = token.substring(0, token.lastIndexOf('.')).toByteArray(StandardCharsets.US_ASCII)
        val rsa = Signature.getInstance("SHA256withRSA")
        rsa.initVerify(limoPub)
        rsa.update(sigInput)
        if (!rsa.verify(rsaSig)) return false

        // --- claims parse (B) ---
        val claimsBytes = decode(segs[1]) ?: return false
        val claimsJson = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(claimsBytes)).toString()
        val c = parseObject(claimsJson) ?: return false

        // --- device SPKI gate (C) BEFORE signature ---
        val derBytes = decode(devicePubDerB64) ?: return false
        // fixed P-256 SPKI prefix with an uncompressed point
        val spkiPrefix = "3059301306072a8648ce3d020106082a8648ce3d03010703420004"
        // 27 prefix bytes plus 32-byte X and 32-byte Y make 91. The prefix ends with 0x04, the
        // uncompressed-point marker.
        if (derBytes.size != 91 || derBytes.copyOfRange(0, 27).hex() != spkiPrefix) return false
        val dev = KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(derBytes)) as? ECPublicKey
            ?: return false
        val field = dev.params.curve.field as? ECFieldFp ?: return false
        val p = field.p ?: return false
        val x = dev.w.affineX
        val y = dev.w.affineY
        if (x.signum() < 0 || y.signum() < 0 || x >= p || y >= p) return false
        // on-curve (y² = x³ + a·x + b mod p) plus exact P-256 order and cofactor
        if ((y * y - (x * x * x + dev.params.curve.a * x + dev.params.curve.b)).mod(p).signum() != 0) return false
        if (dev.params.order != P256_ORDER || dev.params.cofactor != 1) return false
        // no trailing bytes: re-encoding reproduces the input exactly
        if (!dev.encoded.contentEquals(derBytes)) return false
        // Hash of the exact SPKI bytes; the claims must name this same hash, which ties the token
        // to this device key.
        val devicePubHash = MessageDigest.getInstance("SHA-256").digest(derBytes).hex()

        // --- claims checks ---
        if (c.keys != CLAIM_KEYS) return false
        if (c["iss"] != "https://entitlements.example") return false
        if (c["aud"] != "com.example.vehicleapp") return false
        if (c["v"] != 1L) return false // Long from parser; "1" string / 1.0 never satisfy
        if (UUID_RE.matchEntire(c["sub"] as? String ?: return false) == null) return false
        if (PLATE_RE.matchEntire(c["plate"] as? String ?: return false) == null) return false
        if (c["app_signer_sha256"] != "654ceee82efe4d7818fff77ff566256081ee7e46307e35537286528819c80e78") return false
        if (c["device_key_sha256"] != devicePubHash) return false
        // The issued-at time must be a positive integer; strings and other values are refused.
        if ((c["iat"] as? Long ?: return false) <= 0L) return false
        if (c["offline"] != "permanent") return false

        // --- exact signing-input match (D) ---
        val canonical = listOf(
            "limo-companion-v1",
            Base64.encodeToString(signerSha256, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP),
            pkg,
            "654ceee82efe4d7818fff77ff566256081ee7e46307e35537286528819c80e78",
            devicePubHash,
            MessageDigest.getInstance("SHA-256").digest(token.toByteArray(StandardCharsets.US_ASCII)).hex(),
        ).joinToString("\n").toByteArray(StandardCharsets.UTF_8)

        // --- device signature: DER first, then raw r||s (E) ---
        fun verifyEc(der: ByteArray): Boolean =
            try {
                Signature.getInstance("SHA256withECDSA").let {
                    it.initVerify(dev)
                    it.update(canonical)
                    it.verify(der)
                }
            } catch (e: SignatureException) {
                false
            }
        val raw = decode(phoneHashHex) ?: return false
        // Accepts either a DER signature or a fixed-width 64-byte concatenation of r and s.
        if (!verifyEc(raw)) {
            // raw 64-byte r||s form, re-encoded as DER
            if (raw.size != 64) return false
            // Read as unsigned. toByteArray() adds a 0x00 byte when the top bit is set, which
            // keeps the DER INTEGER positive.
            val r = BigInteger(1, raw.copyOfRange(0, 32))
            val s = BigInteger(1, raw.copyOfRange(32, 64))
            // r and s must lie in 1 to n-1 for the P-256 order n.
            if (!(r.signum() != 0 && s.signum() != 0 && r < P256_ORDER && s < P256_ORDER)) return false
            // SEQUENCE { INTEGER r, INTEGER s }
            val der = byteArrayOf(0x30, (4 + r.toByteArray().size + s.toByteArray().size).toByte()) +
                byteArrayOf(0x02, r.toByteArray().size.toByte()) + r.toByteArray() +
                byteArrayOf(0x02, s.toByteArray().size.toByte()) + s.toByteArray()
            if (!verifyEc(der)) return false
        }
        return true
    }
}
