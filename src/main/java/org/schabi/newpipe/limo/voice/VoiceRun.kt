package org.schabi.newpipe.limo.voice

import java.util.concurrent.atomic.AtomicBoolean

// State of one engine run; the engine also locks on it to cancel.
class VoiceRun {
    val cancelled = AtomicBoolean()
    val timedOut = AtomicBoolean()

    fun mayRecord(): Boolean = !cancelled.get() && !timedOut.get()
}
