package org.schabi.newpipe.limo.voice

// What OfflineVoiceEngine reports to its host; calls come from the engine's threads.
interface Listener {
    // The licence check refused: the run is cancelled.
    fun onHit()

    fun onStatus(status: VoiceStatus)

    fun onTranscript(text: String, isFinal: Boolean)

    fun onResult(text: String?)

    // An error code such as MIC_PERMISSION, ENGINE_LOAD, MIC_SILENT or NO_MATCH.
    fun onError(code: String)
}
