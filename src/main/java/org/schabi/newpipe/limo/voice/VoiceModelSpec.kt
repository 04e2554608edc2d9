package org.schabi.newpipe.limo.voice

// The bundled model as its manifest names it: root folder, archive SHA-256 and each file's SHA-256.
data class VoiceModelSpec(val root: String, val sha256: String, val files: Map<String, String>)
