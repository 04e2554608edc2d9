package org.schabi.newpipe.limo

import android.content.Context

object LimoLicense {
    // The gate's check: it runs on a worker thread, so it is the full check with the blocking bind.
    fun active(ctx: Context): Boolean = LimoEntitlement.isAllowedNow(ctx)
}
