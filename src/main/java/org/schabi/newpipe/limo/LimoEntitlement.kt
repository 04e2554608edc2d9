/*
 * Decides whether the app may be used by asking a companion broker app's content provider for a
 * license, and caches a positive answer for a short window. isCachedAllowed is the fast path.
 * isAllowedNow checks signing identities, queries the provider and, on approval, records the time
 * and the broker's install stamp. refresh runs that query on a single daemon thread and waits
 * briefly, sharing any check already running. enter sends an unlicensed activity to a gate screen,
 * and stopUnauthorizedForeground ends a service. The @Volatile fields carry results across
 * threads.
 */
package org.schabi.newpipe.limo

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.Uri
import android.os.Build
import android.os.SystemClock

import androidx.core.app.NotificationCompat

import java.lang.ref.WeakReference
import java.security.MessageDigest
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import net.itnstore.limowatch.R

object LimoEntitlement {
    /**
     * A positive answer stays valid for 5 s of elapsedRealtime after the query that produced it.
     */
    private const val GRACE_MS = 5_000L
    private const val WAIT_FOR_IPC_MS = 1_800L
    private const val NOTIFICATION_ID = 19181
    private const val CHANNEL_STOP = "limowatch-license-stop"
    private const val TRUSTED_CERT = "654ceee82efe4d7818fff77ff566256081ee7e46307e35537286528819c80e78"
    private const val BROKER_PACKAGE = "com.carlink.app"
    private const val BROKER_AUTHORITY = "com.carlink.app.license"
    private const val BROKER_PERMISSION = "com.carlink.app.permission.COMPANION_LICENSE"
    private const val BROKER_MIN_VERSION = 10015L

    @JvmField @Volatile var checkedAt: Long = 0L
    @JvmField @Volatile var verified: Boolean = false
    @JvmField var pending: Future<Boolean>? = null
    @JvmField val watching = AtomicBoolean()
    @JvmField @Volatile var foreground: WeakReference<Activity> = WeakReference(null)
    @JvmField @Volatile var brokerStamp: Long = -1L

    @JvmField val pool: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "LimoWatch-license").apply { isDaemon = true }
    }

    fun isCachedAllowed(ctx: Context): Boolean {
        val at = checkedAt
        val now = SystemClock.elapsedRealtime()
        // With checkedAt = 10_000, a now of 14_999 gives 4_999, which is in range. A now of 15_000
        // fails, and so does any negative difference.
        if (!verified || now - at !in 0L until GRACE_MS) return false
        // The cached result only holds while the broker install is unchanged.
        return identity(ctx) == brokerStamp
    }

    internal fun isAllowedNow(ctx: Context, bindBlocked: Boolean = true): Boolean {
        if (isCachedAllowed(ctx)) return true
        if (!BrokerworkVerify.isGenuine(ctx)) return false
        if (bindBlocked) BrokerworkVerify.tryBind(ctx)
        return runCatching {
            val uri = Uri.parse(LimoConfig.LICENSE_URI)
            ctx.contentResolver.query(uri, null, null, null, null)?.use { c ->
                val i = c.getColumnIndex(Contracts.LICENSE_COL_ALLOWED)
                // A missing column or an empty cursor gives false. A null cursor falls to the ?:
                // false below, and any thrown exception becomes false through getOrDefault.
                if (i < 0 || !c.moveToFirst()) return@runCatching false
                val allowed = c.getInt(i) == 1
                if (allowed) {
                    verified = true
                    checkedAt = SystemClock.elapsedRealtime()
                    // If identity returns null, the stamp -1 can never match a later identity
                    // result, so the cache will not hit.
                    brokerStamp = identity(ctx) ?: -1L
                }
                allowed
            } ?: false
        }.getOrDefault(false)
    }

    fun enter(activity: Activity): Boolean {
        if (isCachedAllowed(activity)) return true
        // This copies the launching intent with an explicit component, so the gate can restart
        // this exact activity. A false result means the activity has been finished, and the caller
        // should stop its setup.
        val carry = LimoResumeIntent.clean(activity, Intent(activity.intent).apply {
            component = activity.componentName
        })
        activity.startActivity(Intent(activity, LimoGateActivity::class.java).putExtra("resume", carry))
        activity.finish()
        return false
    }

    /**
     * Checks that this app and the broker app share the trusted signer and that the broker
     * exposes a protected license provider in a recent enough version. Returns the broker's
     * last update time, or null if there is no provider or any check fails.
     */
    @Suppress("DEPRECATION")
    fun identity(ctx: Context): Long? = runCatching {
        // Each failed require throws, and runCatching turns that into null.
        require(ctx.packageName == "net.itnstore.limowatch")
        require(signer(ctx, ctx.packageName) == TRUSTED_CERT)
        require(signer(ctx, BROKER_PACKAGE) == TRUSTED_CERT)
        // If no provider is registered for the authority, the result is null without throwing.
        val info = ctx.packageManager.resolveContentProvider(BROKER_AUTHORITY, 0)
            ?: return@runCatching null
        require(
            info.packageName == BROKER_PACKAGE &&
                info.readPermission == BROKER_PERMISSION &&
                info.writePermission == BROKER_PERMISSION,
        )
        val pkg = ctx.packageManager.getPackageInfo(BROKER_PACKAGE, 0)
        val version = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pkg.longVersionCode
        } else {
            pkg.versionCode.toLong()
        }
        require(version >= BROKER_MIN_VERSION)
        // The update time changes whenever the broker is updated or reinstalled, and that change
        // invalidates a cached approval.
        pkg.lastUpdateTime
    }.getOrNull()

    /** SHA-256 hex of the package's single signing certificate, or null. */
    @Suppress("DEPRECATION")
    fun signer(ctx: Context, packageName: String): String? = runCatching {
        val signers: Array<Signature>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val info = ctx.packageManager
                .getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
            // Multiple signers produce null.
            if (info == null || info.hasMultipleSigners()) return@runCatching null
            info.apkContentsSigners
        } else {
            ctx.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
        }
        // The result is a hash only when there is exactly one certificate. It is 64 lowercase hex
        // characters.
        if (signers != null && signers.size == 1) {
            MessageDigest.getInstance("SHA-256").digest(signers[0].toByteArray())
                .joinToString("") { "%02x".format(it.toInt() and 0xff) }
        } else {
            null
        }
    }.getOrNull()

    fun refresh(ctx: Context): Boolean {
        if (isCachedAllowed(ctx)) return true
        val app = ctx.applicationContext
        // Reuse a check that is still running instead of queueing another one.
        val f = synchronized(this) {
            // The lock makes concurrent callers share one unfinished future instead of queueing
            // duplicates.
            val cur = pending?.takeIf { !it.isDone } ?: pool.submit(Callable<Boolean> {
                // The application context keeps the worker from holding an activity.
                isAllowedNow(app, bindBlocked = false)
            }).also { pending = it }
            cur
        }
        // On timeout this returns false, but the task keeps running and can still fill the cache
        // for the next call.
        return runCatching { f.get(WAIT_FOR_IPC_MS, TimeUnit.MILLISECONDS) }.getOrDefault(false)
    }

    fun stopUnauthorizedForeground(service: Service) {
        val nm = service.getSystemService(NotificationManager::class.java)
        val name = service.getString(R.string.app_name)
        // Notification channels exist only from API 26. Each call registers the same channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(
                NotificationChannel(CHANNEL_STOP, name, NotificationManager.IMPORTANCE_LOW),
            )
        }
        val note = NotificationCompat.Builder(service, CHANNEL_STOP)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(name)
            .setContentText("Vui lòng kích hoạt để tiếp tục")
            .setOngoing(false)
            .build()
        // A started foreground service must call startForeground before it may stop.
        service.startForeground(NOTIFICATION_ID, note)
        // true also removes the notification just posted.
        service.stopForeground(true)
        service.stopSelf()
    }

}
