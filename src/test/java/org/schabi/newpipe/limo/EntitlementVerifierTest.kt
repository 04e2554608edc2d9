/*
 * Tests EntitlementVerifier.verifyStrict against tokens built here. Each token has a header and
 * claims, base64url encoded without padding and signed with SHA256withRSA by a fresh 2048-bit key.
 * A P-256 device key also signs a canonical text that ties together the signer bytes, the package,
 * the app signer hash, the device key hash and the token's own hash. The verify helper fills in
 * all of these by default, so each test changes one input and expects refusal, or keeps them all
 * and expects acceptance. raw turns the device's DER ECDSA signature into fixed r||s form, so both
 * encodings are checked.
 */
package org.schabi.newpipe.limo

import android.util.Base64
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Signature
import java.security.spec.ECGenParameterSpec

@RunWith(RobolectricTestRunner::class)
class EntitlementVerifierTest {
    // Robolectric makes a new App, which starts Koin, for every test.
    @After fun tearDownKoin() = stopKoin()

    private val pkg = "com.example.watchcompanion"
    private val kid = "key-1"
    /**
     * The 32 bytes 0..31 are used as the signer both in the canonical input and in verifyStrict,
     * so the two agree.
     */
    private val signer = ByteArray(32) { it.toByte() }
    private val limo = rsa(2048)
    private val device = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
    /**
     * The device key in DER SubjectPublicKeyInfo form; its SHA-256 hex goes into the
     * device_key_sha256 claim.
     */
    private val deviceDer = device.public.encoded

    private fun rsa(bits: Int): KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(bits) }.generateKeyPair()
    /**
     * URL-safe, unpadded, unwrapped base64 is the form used for the token segments and for the key
     * and signature passed to verifyStrict.
     */
    private fun b64(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }
    private fun sha(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes)

    /**
     * The defaults describe a token for this device. deviceHash and plate are parameters, so tests
     * can name another key or change a claim after signing. plate is raw JSON, hence the escaped
     * quotes.
     */
    private fun claims(deviceHash: String = hex(sha(deviceDer)), plate: String = "\"51A12345\"") =
        """{"iss":"https://entitlements.example","aud":"com.example.vehicleapp","v":1,""" +
            """"sub":"123e4567-e89b-12d3-a456-426614174000","plate":$plate,""" +
            """"app_signer_sha256":"654ceee82efe4d7818fff77ff566256081ee7e46307e35537286528819c80e78",""" +
            """"device_key_sha256":"$deviceHash","iat":1767225600,"offline":"permanent"}"""

    private fun token(claims: String = claims(), header: String = """{"alg":"RS256","typ":"JWT","kid":"$kid"}""", key: KeyPair = limo): String {
        // The signing input is the header and claims segments joined by a dot, and the RSA
        // signature over it becomes the third segment.
        val input = b64(header.toByteArray()) + "." + b64(claims.toByteArray())
        val sig = Signature.getInstance("SHA256withRSA").apply { initSign(key.private); update(input.toByteArray()) }.sign()
        return input + "." + b64(sig)
    }

    // The device's DER signature over the canonical signing input.
    private fun deviceSignature(token: String): ByteArray {
        // The lines are joined with newlines in this fixed order. The token enters only as the hex
        // SHA-256 of its text, so a signature made for one token does not match another.
        val canonical = listOf(
            "limo-companion-v1", b64(signer), pkg,
            "654ceee82efe4d7818fff77ff566256081ee7e46307e35537286528819c80e78",
            hex(sha(deviceDer)), hex(sha(token.toByteArray())),
        ).joinToString("\n").toByteArray()
        return Signature.getInstance("SHA256withECDSA").apply { initSign(device.private); update(canonical) }.sign()
    }

    // DER SEQUENCE { INTEGER r, INTEGER s } as fixed-width r||s.
    private fun raw(der: ByteArray): ByteArray {
        // This assumes short-form DER lengths: byte 3 is r's length, r starts at index 4, and s
        // runs from 6+rLen to the end. That holds for P-256, where the whole sequence stays under
        // 128 bytes.
        val rLen = der[3].toInt()
        val r = BigInteger(der.copyOfRange(4, 4 + rLen))
        val s = BigInteger(der.copyOfRange(6 + rLen, der.size))
        // BigInteger bytes can be 33 long with a sign byte or shorter than 32. takeLast(32) drops
        // the sign byte, and left zero padding restores the width, so 31 bytes become one zero
        // byte followed by them.
        fun fixed(v: BigInteger) = v.toByteArray().takeLast(32).toByteArray().let { ByteArray(32 - it.size) + it }
        return fixed(r) + fixed(s)
    }

    /**
     * The defaults make a valid call; the device key and signature are base64 encoded here because
     * verifyStrict takes them that way.
     */
    private fun verify(token: String, sig: ByteArray = deviceSignature(token), der: ByteArray = deviceDer, key: KeyPair = limo, kid: String = this.kid) =
        EntitlementVerifier.verifyStrict(token, b64(der), b64(sig), signer, pkg, key.public, kid)

    @Test
    fun acceptsTokenWithDerOrRawDeviceSignature() {
        val token = token()
        assertTrue(verify(token))
        assertTrue(verify(token, raw(deviceSignature(token))))
    }

    @Test
    fun refusesChangedOrMalformedTokens() {
        val token = token()
        // A claim changed after signing.
        val (h, _, s) = token.split('.')
        // The header and signature are kept and only the claims segment is re-encoded with another
        // plate, so the RSA signature no longer matches.
        assertFalse(verify("$h.${b64(claims(plate = "\"51B12345\"").toByteArray())}.$s"))
        assertFalse(verify(token, kid = "key-2"))
        // A duplicate key, even signed.
        assertFalse(verify(token(claims().replace("\"v\":1,", "\"v\":1,\"v\":1,"))))
        // Padding in base64.
        assertFalse(verify("$token="))
        assertNull(EntitlementVerifier.decode("AQ=="))
        // A device signature over another token.
        assertFalse(verify(token, deviceSignature(token(claims().replace("1767225600", "1767225601")))))
    }

    @Test
    fun refusesWeakIssuerKeyAndWrongDeviceKey() {
        val weak = rsa(1024)
        // The token and the verifying key match, yet a 1024-bit RSA key must be refused.
        assertFalse(verify(token(key = weak), key = weak))
        // A P-384 device key has another SPKI shape.
        val p384 = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp384r1")) }.generateKeyPair()
        val token = token(claims(hex(sha(p384.public.encoded))))
        // The claims name this P-384 key correctly, so the refusal can only come from its SPKI
        // shape.
        assertFalse(verify(token, der = p384.public.encoded))
        // A device key that the claims do not name.
        val other = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        assertFalse(verify(token(), der = other.public.encoded))
    }
}
