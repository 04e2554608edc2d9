package org.schabi.newpipe

import android.app.Application

import org.schabi.newpipe.limo.LimoActivityLifecycleCallbacks

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(LimoActivityLifecycleCallbacks())
    }
}
