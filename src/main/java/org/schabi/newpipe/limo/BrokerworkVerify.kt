package org.schabi.newpipe.limo

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

object BrokerworkVerify {
    private const val BIND_WAIT_MS = 1_500L

    // The broker is the trusted, protected and recent one that LimoEntitlement.identity accepts.
    fun isGenuine(ctx: Context): Boolean = LimoEntitlement.identity(ctx) != null

    // Binds to the broker and waits for it to come up, so its licence provider can answer. It
    // blocks, so it must not run on the main thread.
    fun tryBind(ctx: Context) {
        val bound = CountDownLatch(1)
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) = bound.countDown()
            override fun onServiceDisconnected(name: ComponentName?) = Unit
        }
        val intent = Intent().setPackage("com.carlink.app")
        if (!runCatching { ctx.bindService(intent, connection, Context.BIND_AUTO_CREATE) }.getOrDefault(false)) return
        try {
            bound.await(BIND_WAIT_MS, TimeUnit.MILLISECONDS)
        } finally {
            runCatching { ctx.unbindService(connection) }
        }
    }
}
