/*
 * Collects top-level helpers that wrap Android platform and AndroidX calls, most of them choosing
 * a code path by Build.VERSION.SDK_INT. They cover permission checks, broadcast receiver
 * registration, locale-specific contexts, view transition and layout calls, foreground service
 * starts, tracing, and turning an ImageSource into an ImageDecoder.Source. The functions keep no
 * shared state, and each can be called on its own. Below API 26, registerReceiver relies on
 * obtainAndCheckReceiverPermission for receivers that are not exported.
 */
package coil3.decode

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.BlendMode
import android.graphics.ImageDecoder
import android.graphics.Insets
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Build
import android.os.Process
import android.os.Trace
import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.contentcapture.ContentCaptureSession
import androidx.annotation.RequiresApi
import androidx.core.app.LocaleManagerCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import androidx.work.Logger
import androidx.work.impl.foreground.SystemForegroundService
import coil3.request.Options
import okio.FileSystem

/**
 * Returns PERMISSION_GRANTED or PERMISSION_DENIED for the calling process. A null permission
 * throws NullPointerException before any branch runs.
 */
public fun Context.checkSelfPermission(permission: String?): Int {
    if (permission == null) {
        throw NullPointerException("permission must be non-null")
    }
    // Before API 33 the notification permission is granted exactly when notifications are enabled.
    if (Build.VERSION.SDK_INT < 33 &&
        TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)
    ) {
        return if (NotificationManagerCompat.from(this).areNotificationsEnabled()) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    }
    // Any other permission, and notifications from API 33 on, is checked against this process's
    // own pid and uid, so the result describes the calling app only.
    return checkPermission(permission, Process.myPid(), Process.myUid())
}

/**
 * Tries the permission name built from the application package first. On API 29 and up it retries
 * with opPackageName, which can differ from it. It returns the first name the app holds; if none
 * is held it throws, naming the last name tried.
 */
public fun Context.obtainAndCheckReceiverPermission(): String? {
    var permission = applicationContext.packageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"
    if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
        return permission
    }
    if (Build.VERSION.SDK_INT >= 29) {
        permission = opPackageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            return permission
        }
    }
    throw RuntimeException(
        "Permission " + permission +
            " is required by your application to receive broadcasts, please add it to your manifest"
    )
}

public fun Context.registerReceiver(
    receiver: BroadcastReceiver,
    filter: IntentFilter,
    flags: Int
): Intent? {
    // Bit 2 is RECEIVER_EXPORTED, bit 4 is RECEIVER_NOT_EXPORTED; exactly one must be set.
    val exported = (flags and 2) != 0
    val notExported = (flags and 4) != 0
    // For example, flags 4 passes both checks while flags 6 fails the second. Flags 0 fails the
    // first, so a missing export choice throws IllegalArgumentException before anything is
    // registered.
    require(exported || notExported) {
        "One of either RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED is required"
    }
    require(!(exported && notExported)) {
        "Cannot specify both RECEIVER_EXPORTED and RECEIVER_NOT_EXPORTED"
    }
    val sdk = Build.VERSION.SDK_INT
    // API 33 and up take the flags as they are.
    if (sdk >= 33) {
        return registerReceiver(receiver, filter, flags)
    }
    if (sdk >= 26) {
        // API 26 to 32 ignore RECEIVER_NOT_EXPORTED; ContextCompat guards such a receiver with the
        // package-scoped permission below instead.
        return ContextCompat.registerReceiver(this, receiver, filter, flags)
    }
    // Below API 26 there are no flag overloads, so a receiver that is not exported is guarded by
    // the package-scoped permission. That call throws if the manifest does not declare the
    // permission.
    if (notExported) {
        return registerReceiver(receiver, filter, obtainAndCheckReceiverPermission(), null)
    }
    return registerReceiver(receiver, filter, null, null)
}

public fun View.getContentCaptureSession(): ContentCaptureSession? {
    return this.contentCaptureSession
}

public fun of(left: Int, top: Int, right: Int, bottom: Int): Insets {
    return Insets.of(left, top, right, bottom)
}

/**
 * Resolves the list against the context's current theme. The !! turns a null lookup into a
 * NullPointerException.
 */
public fun getColorStateList(context: Context, id: Int): ColorStateList {
    // ResourcesCompat keeps the cache of inflated lists per configuration and theme.
    return ResourcesCompat.getColorStateList(context.resources, id, context.theme)!!
}

/**
 * Returns a context whose configuration carries the app-chosen locales. It returns the given
 * context unchanged when no locales are set or the platform applies them itself.
 */
public fun getContextForLanguage(context: Context): Context {
    val sdk = Build.VERSION.SDK_INT
    val locales: LocaleListCompat = if (sdk >= 33) {
        val localeManager = context.getSystemService("locale")
        if (localeManager != null) {
            LocaleManagerCompat.getApplicationLocales(context)
        } else {
            LocaleListCompat.getEmptyLocaleList()
        }
    } else {
        LocaleManagerCompat.getApplicationLocales(context)
    }
    var result = context
    // From API 33 on the system applies the application locales itself.
    if (sdk <= 32) {
        val impl = locales
        if (!impl.isEmpty) {
            // Works on a copy of the configuration so the original context's resources stay
            // untouched; only the returned context sees the new locales.
            val configuration = Configuration(context.resources.configuration)
            // API 24 and up take the whole locale list. Below that only the first entry is
            // applied, so a list of two locales keeps only the first.
            if (sdk >= 24) {
                ConfigurationCompat.setLocales(configuration, locales)
            } else if (!impl.isEmpty) {
                configuration.setLocale(impl.get(0))
            }
            result = context.createConfigurationContext(configuration)
        }
    }
    return result
}

public fun Intent.getIdentifier(): String? {
    return this.identifier
}

public fun setLeftTopRightBottom(view: View, left: Int, top: Int, right: Int, bottom: Int) {
    view.setLeftTopRightBottom(left, top, right, bottom)
}

public fun setPaintBlendMode(paint: Paint) {
    // SRC makes drawing replace the destination pixels instead of blending over them.
    paint.blendMode = BlendMode.SRC
}

public fun View.getTransitionAlpha(): Float {
    return this.transitionAlpha
}

public fun View.setTransitionAlpha(p0: Float) {
    this.transitionAlpha = p0
}

public fun setTransitionVisibility(visibility: Int, view: View) {
    view.setTransitionVisibility(visibility)
}

/**
 * Reports whether the system is currently capturing a trace.
 */
public fun isEnabled(): Boolean {
    return Trace.isEnabled()
}

public fun startForeground(
    service: SystemForegroundService,
    notificationId: Int,
    notification: Notification,
    foregroundServiceType: Int
) {
    service.startForeground(notificationId, notification, foregroundServiceType)
}

public fun startForegroundService(context: Context, service: Intent) {
    // From API 26 the service starts as a foreground service and must then promote itself with
    // startForeground. Older versions fall back to a plain startService.
    if (Build.VERSION.SDK_INT >= 26) {
        context.startForegroundService(service)
        return
    }
    context.startService(service)
}

/**
 * Makes the same call as startForeground, but a refused start is logged as a warning and
 * swallowed. The caller goes on with the service not in the foreground.
 */
public fun startForegroundSafely(
    service: SystemForegroundService,
    notificationId: Int,
    notification: Notification,
    foregroundServiceType: Int
) {
    try {
        service.startForeground(notificationId, notification, foregroundServiceType)
    } catch (e: ForegroundServiceStartNotAllowedException) {
        val logger = Logger.get()
        logger.warning(Logger.tagWithPrefix("SystemFgService"), "Unable to start foreground service", e)
    } catch (e: SecurityException) {
        val logger = Logger.get()
        logger.warning(Logger.tagWithPrefix("SystemFgService"), "Unable to start foreground service", e)
    }
}

public fun suppressLayout(viewGroup: ViewGroup, suppress: Boolean) {
    viewGroup.suppressLayout(suppress)
}

/**
 * Converts this [ImageSource] to an [ImageDecoder.Source] if the underlying
 * data can be read directly by [ImageDecoder]. Else, returns `null`.
 */
@RequiresApi(28)
public fun ImageSource.toImageDecoderSourceOrNull(options: Options): ImageDecoder.Source? {
    // Only a path on the real system file system can be opened directly by path; any other file
    // system falls through to the metadata checks.
    if (fileSystem === FileSystem.SYSTEM) {
        val file = fileOrNull()
        if (file != null) {
            return ImageDecoder.createSource(file.toFile())
        }
    }

    // Each known metadata kind maps to the matching ImageDecoder factory, and any other kind gives
    // null.
    return when (val metadata = metadata) {
        is AssetMetadata -> {
            ImageDecoder.createSource(options.context.assets, metadata.filePath)
        }
        is ContentMetadata -> {
            // Creating a source from a descriptor callable needs API 29, so content data on older
            // versions gives null.
            if (Build.VERSION.SDK_INT >= 29) {
                try {
                    val afd = metadata.assetFileDescriptor
                    // Rewind the descriptor so decoding starts at the beginning of the asset.
                    Os.lseek(afd.fileDescriptor, afd.startOffset, OsConstants.SEEK_SET)
                    ImageDecoder.createSource { afd }
                } catch (e: ErrnoException) {
                    null
                }
            } else {
                null
            }
        }
        is ResourceMetadata -> {
            // The context's resources resolve IDs of its own package only, so a resource from
            // another package gives null.
            if (metadata.packageName == options.context.packageName) {
                ImageDecoder.createSource(options.context.resources, metadata.resId)
            } else {
                null
            }
        }
        is ByteBufferMetadata -> {
            // The decoder reads the buffer's contents as they are, with no copy made here.
            ImageDecoder.createSource(metadata.byteBuffer)
        }
        else -> null
    }
}

public fun transformMatrixToGlobal(view: View, matrix: Matrix) {
    // Rewrites the given matrix in place so it maps from the view's local coordinates to global
    // ones.
    view.transformMatrixToGlobal(matrix)
}

public fun transformMatrixToLocal(view: View, output: Matrix) {
    // Applies the inverse mapping, from global coordinates into the view's local ones, again in
    // place.
    view.transformMatrixToLocal(output)
}

public fun traceValue(value: Long, name: String) {
    // Counter values are recorded only on API 29 and up; on earlier versions the call does
    // nothing.
    if (Build.VERSION.SDK_INT >= 29) {
        Trace.setCounter(name, value)
    }
}
