/*
 * Runs the LimoEntitlement gate and then shows one of two things, chosen by the boolean extra
 * key_open_search. When the extra is set, it runs an offline voice session on a plain TextView: it
 * asks for RECORD_AUDIO if that is missing, starts an OfflineVoiceEngine with itself as the
 * Listener, and copies every callback onto the view on the UI thread. Otherwise it shows the
 * Compose Settings navigation. onDestroy cancels any engine that was made.
 */
package org.schabi.newpipe

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer

import net.fenrolio.app.navigation.Destination
import net.fenrolio.app.navigation.NAVIGATION
import net.fenrolio.app.navigation.NavDisplayKt
import org.koin.android.ext.android.getKoin
import org.koin.compose.scope.KoinScope

import org.schabi.newpipe.limo.LimoEntitlement
import org.schabi.newpipe.limo.voice.Listener
import org.schabi.newpipe.limo.voice.OfflineVoiceEngine
import org.schabi.newpipe.limo.voice.VoiceStatus

class MainActivity : ComponentActivity(), Listener {
    /**
     * Stays null unless startVoice ran. It therefore stays null in Settings mode and after a
     * refused gate, and onDestroy then skips the cancel.
     */
    private var engine: OfflineVoiceEngine? = null
    /**
     * Assigned only in voice mode. show() writes to it, and only the engine started in that branch
     * calls show().
     */
    private lateinit var voice: TextView
    // Asked for when missing; a refusal reaches the screen as the engine's MIC_PERMISSION.
    private val askMic = registerForActivityResult(ActivityResultContracts.RequestPermission()) { startVoice() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlicensed, the gate opens with this launch intent kept and this activity finishes.
        if (!LimoEntitlement.enter(this)) return
        if (intent.getBooleanExtra("key_open_search", false)) {
            voice = TextView(this).apply { textSize = 24f }
            setContentView(voice)
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) startVoice()
            else askMic.launch(Manifest.permission.RECORD_AUDIO)
        } else {
            // Going up from the Settings screen finishes the app.
            setContent { MaterialTheme { KoinScope({ getKoin().createScope(this@MainActivity.toString(), NAVIGATION) }) { NavDisplayKt.NavDisplay(Destination.Settings, ::finish, null, currentComposer, 0) } } }
        }
    }

    private fun startVoice() {
        // The activity serves as both the context and the listener, and the engine is started
        // inside also before the field is assigned.
        engine = OfflineVoiceEngine(this, this).also { it.start() }
    }

    override fun onDestroy() {
        engine?.cancel()
        super.onDestroy()
    }

    /**
     * Engine callbacks come from the engine's own threads, so each TextView update is posted to
     * the main thread.
     */
    private fun show(text: String) = runOnUiThread { voice.text = text }

    /**
     * A licence refusal in the middle of a run sends the user back through the gate on the UI
     * thread.
     */
    override fun onHit() = runOnUiThread { LimoEntitlement.enter(this) }

    /**
     * Shows the enum constant's name exactly as written, for example ListeningFor10s.
     */
    override fun onStatus(status: VoiceStatus) = show(status.name)

    /**
     * Partial and final transcripts both replace the shown text; isFinal is not used here.
     */
    override fun onTranscript(text: String, isFinal: Boolean) = show(text)

    /**
     * A null result clears the view to an empty string.
     */
    override fun onResult(text: String?) = show(text.orEmpty())

    override fun onError(code: String) = show(code)
}
