/*
 * These are the states the voice engine reports, and MainActivity shows each constant's name as it
 * stands.
 */
package org.schabi.newpipe.limo.voice

enum class VoiceStatus {
    ListeningFor10s,
    Heard,
}
