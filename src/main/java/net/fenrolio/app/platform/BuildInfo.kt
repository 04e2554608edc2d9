package net.fenrolio.app.platform

// Build facts that decide which settings show.
interface BuildInfo {
    val isDebug: Boolean
    val isReleaseApk: Boolean
}
