package org.schabi.newpipe.limo

object Contracts {
    // Cursor column of the licence provider; only 1 means allowed.
    const val LICENSE_COL_ALLOWED = "allowed"
}
