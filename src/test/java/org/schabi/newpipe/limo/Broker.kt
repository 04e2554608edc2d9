/*
 * Registers the package PACKAGE with Robolectric's shadow package manager, so code under test can
 * find a launcher activity, read the package's signing certificate and query its licence content
 * provider. install builds one ApplicationInfo that the package and its provider share. It then
 * installs the PackageInfo with exactly one signature, adds a MAIN/LAUNCHER activity, and finally
 * creates LicenseProvider under the provider's authority.
 */
package org.schabi.newpipe.limo

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import com.carlink.app.LicenseProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow

// Installs the stand-in broker (stubs/com/carlink/app) as the package com.carlink.app: a launcher
// activity and the protected licence provider, which always refuses.
object Broker {
    const val PACKAGE = "com.carlink.app"
    // Its one signing certificate: not the trusted one.
    val CERTIFICATE = "stand-in broker certificate".toByteArray()
    /**
     * Both the read and the write permission of the provider are set to this value.
     */
    private const val PERMISSION = "com.carlink.app.permission.COMPANION_LICENSE"

    fun install(context: Context) {
        val app = ApplicationInfo().apply { packageName = PACKAGE }
        val provider = ProviderInfo().apply {
            authority = "com.carlink.app.license"
            packageName = PACKAGE
            name = LicenseProvider::class.java.name
            readPermission = PERMISSION
            writePermission = PERMISSION
            applicationInfo = app
        }
        val pm = shadowOf(context.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = PACKAGE
            longVersionCode = 10015L
            applicationInfo = app
            providers = arrayOf(provider)
            // The SigningInfo is made through Shadow.newInstanceOf, and its shadow is given a
            // single Signature over CERTIFICATE, which is what a signer lookup will hash.
            signingInfo = Shadow.newInstanceOf(SigningInfo::class.java).also {
                shadowOf(it).setSignatures(arrayOf(Signature(CERTIFICATE)))
            }
        })
        val launcher = ComponentName(PACKAGE, "$PACKAGE.MainActivity")
        // Adding the activity and a MAIN/LAUNCHER filter lets a launch intent for PACKAGE resolve
        // to it.
        pm.addActivityIfNotPresent(launcher)
        pm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // Creating the provider with this ProviderInfo attaches it under the authority above, so
        // content resolver queries for that authority reach it.
        Robolectric.buildContentProvider(LicenseProvider::class.java).create(provider)
    }
}
