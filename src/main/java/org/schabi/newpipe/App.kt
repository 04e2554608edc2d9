/*
 * Registers the Limo activity lifecycle callbacks and then starts Koin with this application as
 * the Android context and appModule's definitions.
 */
package org.schabi.newpipe

import android.app.Application

import net.fenrolio.app.navigation.appModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.schabi.newpipe.limo.LimoActivityLifecycleCallbacks

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(LimoActivityLifecycleCallbacks())
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
    }
}
