/*
 * Runs one offline speech-recognition session on its own thread. It checks the entitlement, loads
 * a Vosk model and opens a 16 kHz mono 16-bit microphone, then feeds the audio to a Recognizer and
 * reports partial text, a final result or an error code to the listener. cancel(), the timer
 * executor and the worker thread stop recording from different threads, and they coordinate
 * through run.cancelled, run.timedOut, ended, stopping and the capture reference. Teardown shuts
 * down the timer executor and nothing resets stopping, so each engine supports a single start().
 */
package org.schabi.newpipe.limo.voice

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioDeviceInfo
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.SystemClock
import android.util.Log
import androidx.core.content.ContextCompat
import org.schabi.newpipe.limo.LimoEntitlement
import org.vosk.Model
import org.vosk.Recognizer
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.absoluteValue

internal class OfflineVoiceEngine(private val context: Context, private val listener: Listener) {
    private val run = VoiceRun()
    /**
     * Holds the record that recorder() opened, so that stopCapture() on another thread can reach
     * it. Teardown takes it with getAndSet(null), so only one caller releases it.
     */
    private val capture = AtomicReference<AudioRecord?>()
    /**
     * Set by teardown. After that, allowed() returns false and the pending 15-second timer does
     * nothing.
     */
    private val ended = AtomicBoolean()
    /**
     * Lets only the first stopCapture() call start a stop thread. It is never cleared.
     */
    private val stopping = AtomicBoolean()
    /**
     * Runs the 15-second timeout and the 2-second entitlement recheck on one daemon thread.
     */
    private val timers = Executors.newSingleThreadScheduledExecutor { Thread(it).apply { isDaemon = true } }


    /**
     * Returns true only when refresh succeeds and the cached entitlement allows use. If the
     * session was cancelled or ended, or the thread was interrupted during refresh, it returns
     * false quietly. Otherwise it reports onHit and cancels the whole session. Both the worker
     * thread and the timer thread call it.
     */
    fun allowed(): Boolean {
        if (run.cancelled.get()) {
            return false
        }
        // Refresh can take time, so the cancel and end state is read again after it.
        val refreshed = LimoEntitlement.refresh(context)
        if (run.cancelled.get() || ended.get() || Thread.currentThread().isInterrupted) {
            return false
        }
        if (refreshed && LimoEntitlement.isCachedAllowed(context)) {
            return true
        }
        listener.onHit()
        cancel()
        return false
    }

    /**
     * Marks the run cancelled, stops the current mic off-thread, and interrupts pending timer
     * tasks through shutdownNow.
     */
    fun cancel() {
        synchronized(run) { run.cancelled.set(true) }
        stopCapture()
        timers.shutdownNow()
    }

    /**
     * Tries three audio sources in order and returns the first one that initializes and reaches
     * recording state. It throws SecurityException without permission, InterruptedException once
     * run.mayRecord() is false, and MIC_INIT after every source fails. The buffer size is at least
     * 8192 bytes or twice the minimum, so a minimum of 1280 gives 8192.
     */
    @Throws(InterruptedException::class)
    fun recorder(): AudioRecord {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            throw SecurityException()
        }
        val min = AudioRecord.getMinBufferSize(
            16000,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
        )
        check(min > 0)
        val sources = listOf(
            MediaRecorder.AudioSource.VOICE_COMMUNICATION,
            MediaRecorder.AudioSource.VOICE_RECOGNITION,
            MediaRecorder.AudioSource.MIC,
        )
        for (source in sources) {
            if (!run.mayRecord()) {
                throw InterruptedException()
            }
            var record: AudioRecord? = null
            try {
                record = AudioRecord.Builder()
                    .setAudioSource(source)
                    .setAudioFormat(
                        AudioFormat.Builder()
                            .setSampleRate(16000)
                            .setChannelMask(AudioFormat.CHANNEL_IN_MONO)
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                            .build(),
                    )
                    .setBufferSizeInBytes(maxOf(min * 2, 8192))
                    .build()
                // A build can return an uninitialized record. The failed check is caught by the
                // generic catch below, which moves on to the next source.
                check(record.state == AudioRecord.STATE_INITIALIZED)
                // prefer the primary input bus, otherwise any built-in mic
                val mics = context.getSystemService(AudioManager::class.java)!!
                    .getDevices(AudioManager.GET_DEVICES_INPUTS)
                    .filter { it.isSource && it.type == AudioDeviceInfo.TYPE_BUILTIN_MIC }
                (mics.firstOrNull { it.address == "bus10_primary_input" } ?: mics.firstOrNull())
                    ?.let {
                        runCatching { record.setPreferredDevice(it) }
                    }
                // Published before recording starts, so a cancel or timeout during startup can
                // still stop this record.
                capture.set(record)
                // stop listening after 15 seconds
                timers.schedule(
                    Runnable {
                        // Once teardown has ended the session this does nothing. Otherwise it
                        // marks the timeout so the read loop exits, then stops the mic. Each
                        // source attempt schedules its own timer.
                        if (!ended.get()) {
                            run.timedOut.set(true)
                            stopCapture()
                        }
                    },
                    15L,
                    TimeUnit.SECONDS,
                )
                // Cancellation can arrive between scheduling and starting, so mayRecord is checked
                // on both sides of startRecording.
                if (!run.mayRecord()) {
                    throw InterruptedException()
                }
                record.startRecording()
                if (!run.mayRecord()) {
                    throw InterruptedException()
                }
                check(record.recordingState == AudioRecord.RECORDSTATE_RECORDING)
                Log.i(
                    TAG,
                    "listening source=$source sampleRate=${record.sampleRate} " +
                        "routedType=${record.routedDevice?.type ?: 0}",
                )
                return record
            } catch (err: SecurityException) {
                // Clears capture only while it still holds this record. If another thread already
                // cleared or replaced it, the loop exits and leaves that value alone.
                while (!capture.compareAndSet(record, null) && capture.get() === record) {
                    // retry until cleared or replaced
                }
                record?.release()
                throw err
            } catch (err: InterruptedException) {
                while (!capture.compareAndSet(record, null) && capture.get() === record) {
                    // retry until cleared or replaced
                }
                record?.release()
                throw err
            } catch (err: Exception) {
                // Any other failure, including the failed state checks, releases this record and
                // falls through to the next source.
                while (!capture.compareAndSet(record, null) && capture.get() === record) {
                    // retry until cleared or replaced
                }
                runCatching { record?.release() }
            }
        }
        error("MIC_INIT")
    }

    /**
     * Stops the current record on a new daemon thread so the caller does not wait. Releasing the
     * record is left to teardown.
     */
    fun stopCapture() {
        val record = capture.get() ?: return
        if (!stopping.compareAndSet(false, true)) {
            return
        }
        Thread(
            { runCatching { record.stop() } },
            "watchingg-mic-stop",
        ).also {
            it.isDaemon = true
            it.start()
        }
    }

    /**
     * The stage variable names the step in progress, and an unexpected failure reports it as the
     * error code.
     */
    fun start() {
        Thread(
            run@{
                var model: Model? = null
                var speech: Recognizer? = null
                var peak = 0
                var bytes = 0L
                var stage = "MODEL"

                // Marks the session ended, stops the timers, then takes the mic and stops and
                // releases it. Each close is wrapped so that one failure does not skip the rest.
                fun teardown() {
                    ended.set(true)
                    timers.shutdown()
                    val mic = capture.getAndSet(null)
                    runCatching { mic?.stop() }
                    runCatching { mic?.release() }
                    runCatching { speech?.close() }
                    runCatching { model?.close() }
                }

                fun finish() {
                    teardown()
                    Log.i(TAG, "released bytes=$bytes peak=$peak cancelled=${run.cancelled.get()}")
                }
                try {
                    if (!allowed() || !run.mayRecord()) {
                        return@run
                    }
                    Log.i(TAG, "preparing offline model")
                    // The callback returns true once mayRecord is false, which lets prepare
                    // abandon work early.
                    val model_path = VoiceText.prepare(context) { !run.mayRecord() }

                    if (!run.mayRecord()) {
                        return@run
                    }
                    model = Model(model_path.path)
                    if (!allowed() || !run.mayRecord()) {
                        return@run
                    }

                    stage = "MIC_INIT"
                    listener.onStatus(VoiceStatus.ListeningFor10s)
                    val mic = recorder()
                    if (!run.mayRecord()) {
                        return@run
                    }
                    // Uses the record's actual sample rate rather than assuming 16000.
                    speech = Recognizer(model, mic.sampleRate.toFloat())

                    listener.onStatus(VoiceStatus.Heard)
                    val start = SystemClock.elapsedRealtime()
                    // re-check the entitlement while listening
                    timers.scheduleWithFixedDelay(
                        { if (!run.cancelled.get()) allowed() }, 2L, 2L, TimeUnit.SECONDS,
                    )
                    // 3200 bytes is 1600 16-bit samples, or 100 ms at 16 kHz.
                    val audio = ByteArray(3200)
                    var finalText: String? = null
                    var last: String? = null

                    stage = "MIC_READ"

                    // Ends on cancel or timeout, on a final result, after 15 s, or after
                    // sampleRate*24 bytes. At 16000 Hz that limit is 384000 bytes, or 12 s of mono
                    // 16-bit audio.
                    while (run.mayRecord()) {
                        val read = mic.read(audio, 0, audio.size)
                        // A read can return after stopCapture, so the flags are checked before its
                        // data is used.
                        if (run.cancelled.get() || run.timedOut.get()) {
                            break
                        }
                        if (read < 0) {
                            error("MIC_READ")
                        }
                        if (read > 0) {
                            bytes += read
                            var i = 0
                            // Combines little-endian byte pairs into signed samples. For example,
                            // 0x00 and 0x80 give -32768, whose absolute value 32768 becomes the
                            // peak. An odd trailing byte is skipped.
                            while (i < read - 1) {
                                peak = maxOf(
                                    peak,
                                    ((audio[i].toInt() and 255) or (audio[i + 1].toInt() shl 8)).toShort().toInt().absoluteValue,
                                )
                                i += 2
                            }
                            // True means the recognizer closed an utterance. A non-empty final
                            // text ends listening, otherwise capture continues.
                            if (speech!!.acceptWaveForm(audio, read)) {
                                finalText = VoiceText.extract(speech!!.result, false)
                                if (finalText != null) {
                                    break
                                }
                            } else {
                                // Sends only partials that differ from the previous one.
                                VoiceText.extract(speech!!.partialResult, true)?.takeIf { it != last }?.let {
                                    listener.onTranscript(it, false)
                                    last = it
                                }
                            }
                        }
                        // enough audio captured or too much time elapsed
                        if (SystemClock.elapsedRealtime() - start >= 15000L || bytes >= mic.sampleRate * 24L) {
                            break
                        }
                    }
                    // Stops the mic before the remaining recognizer work is flushed. Release
                    // happens in finish.
                    stopCapture()
                    if (run.cancelled.get()) {
                        return@run
                    }
                    // Without an in-loop final text, the recognizer's final result is flushed. If
                    // that is also empty, last keeps the most recent partial.
                    val fi = finalText ?: VoiceText.extract(speech!!.finalResult, false)
                    if (fi != null) {
                        last = fi
                    }
                    if (!allowed()) {
                        return@run
                    }
                    // A peak of zero means every sample was zero, which reports MIC_SILENT even if
                    // text was recognized.
                    if (peak == 0) {
                        listener.onError("MIC_SILENT")
                    } else if (last != null) {
                        listener.onResult(last)
                    } else {
                        listener.onError("NO_MATCH")
                    }
                } catch (err: SecurityException) {
                    if (!run.cancelled.get()) {
                        listener.onError("MIC_PERMISSION")
                    }
                } catch (th: Throwable) {
                    if (!run.cancelled.get()) {
                        Log.w(TAG, "failure stage=$stage type=${th.javaClass.simpleName}")
                        listener.onError(if (th is LinkageError) "ENGINE_LOAD" else stage)
                    }
                } finally {
                    // Runs on every path, including the early returns, so the mic, recognizer and
                    // model are always released.
                    finish()
                }
            },
        ).start()
    }

    companion object {
        private const val TAG = "WatchinggVoice"
    }
}
