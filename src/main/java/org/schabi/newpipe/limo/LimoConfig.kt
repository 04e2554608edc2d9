package org.schabi.newpipe.limo

object LimoConfig {
    // The broker's protected licence provider (authority com.carlink.app.license).
    const val LICENSE_URI = "content://com.carlink.app.license/license"
}
