/*
 * Keeps LimoEntitlement.foreground pointing at the activity that is currently resumed, through a
 * weak reference so the activity is not kept alive by it.
 */
package org.schabi.newpipe.limo

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.lang.ref.WeakReference

class LimoActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            LimoEntitlement.foreground = WeakReference(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            // The reference is cleared only if it is still this same instance, so a late pause
            // from an older activity cannot erase a newer one's reference.
            if (LimoEntitlement.foreground.get() === activity) LimoEntitlement.foreground.clear()
        }

        override fun onActivityDestroyed(activity: Activity) {
            // The same identity check as on pause applies when the activity is destroyed.
            if (LimoEntitlement.foreground.get() === activity) LimoEntitlement.foreground.clear()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

        override fun onActivityStarted(activity: Activity) = Unit

        override fun onActivityStopped(activity: Activity) = Unit

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    }
