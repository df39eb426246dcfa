/*
 * Keeps one AudioPlayer in step with the project's audio track, and mirrors the player's reports
 * into flows the screens read. Two collectors feed follow: the first audio item of each new track
 * list, and each changed audio item. follow builds a load request from the track's path, its range
 * in microseconds and its volume. An equal request is ignored, a change of volume alone only sets
 * the gain, an empty path releases the player, and anything else pauses and hands the request to
 * the player. The listener callbacks then set the loading flag, status, lengths and position, and
 * emit ticks and resyncs for the preview.
 */
package audio

import app.audio.AudioSource
import app.billing.prefs.AppController
import app.spectrum.visual.AudioItem
import audioplayer.AudioPlayer
import audioplayer.PcmGain
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mediaengine.AudioEngine

/**
 * The app's one audio player and what the screens see of it: whether a song is loaded ([status]),
 * playing or paused, its position and length (ms). It follows the audio track of the track list:
 * a new media path or range loads the song into the player, a new volume changes its gain.
 * The player reports on its own thread; the flows are safe to set from there.
 */
class AudioEditState(val pl: AppController, engine: AudioEngine) : AudioPlayer.AudioEventListeners {

    /**
     * Unknown until the first load finishes. SampleAudio when no path is set, Selected when the
     * player opened the file, and Error when it could not or when the player reports an error.
     */
    enum class ExportStatus { Unknown, Selected, SampleAudio, Error }

    @JvmField
    val player = AudioPlayer(engine)

    val status = MutableStateFlow(ExportStatus.Unknown)

    /** [status] under the name the track list's header binding reads. */
    @JvmField
    val exportStatus = status

    /** The player holds a playable song. */
    val hasSource = MutableStateFlow(false)
    val isPaused = MutableStateFlow(true)
    val isLoading = MutableStateFlow(false)

    /** The play controls are usable (a song is loaded). */
    val isEnabled = MutableStateFlow(false)

    val positionMs = MutableStateFlow(0L)
    val position: StateFlow<Long> get() = positionMs

    /** Length of the played range. */
    val duration = MutableStateFlow(0L)

    /** Length of the whole song (ms), whatever range of it is played. */
    val mediaDuration = MutableStateFlow(0L)

    /** Each position report of the player (ms); the preview picks its render mode on each. */
    val renderTick = MutableSharedFlow<Long>(extraBufferCapacity = 1)

    /** The song was loaded again or rewound (ms); the preview restarts its analysis on each. */
    val renderSync = MutableSharedFlow<Long>(extraBufferCapacity = 1)

    /** The followed audio track, its volume, its file name and whether it is shown. */
    val audio = MutableStateFlow<AudioItem?>(null)
    val volume = MutableStateFlow(0f)
    val title = MutableStateFlow("")
    val visibility = MutableStateFlow(false)

    /** The editor state of the audio track that the player follows. */
    var trackState: AudioItem? = null
        private set

    /**
     * The last request handed to the player. Each new request is compared with it, so repeated
     * emissions of the same track do not reload the song.
     */
    private var loaded: AudioPlayer.SourceChangeRequestToken? = null

    init {
        player.audioEventListener = this
        // Both collectors run in pl's scope, and both call follow, so one change may reach follow
        // twice; the comparison with loaded then drops the second call.
        pl.launch {
            pl.adManager.tracksFlow.collect { list ->
                list.filterIsInstance<AudioItem>().firstOrNull()?.let { follow(it) }
            }
        }
        pl.launch {
            pl.adManager.changesFlow.collect { if (it is AudioItem) follow(it) }
        }
    }

    private fun follow(item: AudioItem) {
        trackState = item
        val track = item.audioTrack
        audio.value = item
        volume.value = track.volume
        // Takes only the file name from the path; an empty path gives an empty title.
        title.value = java.io.File(track.mediaPath).name
        visibility.value = track.isVisible
        // The track stores its range in ms and the player takes microseconds, so 1500..9000 ms
        // becomes 1500000..9000000.
        val request = AudioPlayer.SourceChangeRequestToken(
            track.mediaPath, track.startMs * 1000, track.endMs * 1000, track.volume
        )
        val last = loaded
        // Relies on the token's value equality: the same path, range and volume means there is
        // nothing to do.
        if (request == last) return
        // Recorded before any branch runs, so the next request is compared with this one even if
        // loading it fails.
        loaded = request
        // The copy with the new volume equals the request only when path, start and end are
        // unchanged. For example, a change from 0 to 0.5 on the same song sets a gain of 2^0.5,
        // about 1.41, with no reload.
        if (last != null && last.copy(volume = request.volume) == request) {
            // Only the volume changed: the song stays, its gain follows.
            player.volume = PcmGain.volumeToGain(request.volume)
            return
        }
        if (request.path.isEmpty()) {
            // No song chosen: the preview shows the sample spectrum.
            status.value = ExportStatus.SampleAudio
            release()
            return
        }
        // Stays true until onSourceLoaded or onError clears it.
        isLoading.value = true
        // Pausing first stops the old song before the new request is queued; signalResume then
        // wakes the player to take pendingSourceChange.
        pause()
        player.pendingSourceChange.set(request)
        player.signalResume()
    }

    /**
     * Sets isPaused at once rather than waiting for onPaused, so the controls flip straight away.
     */
    fun pause() {
        player.pausePlayback()
        isPaused.value = true
    }

    /**
     * A seek that plays on is about to start (the range screen's step buttons): the screens show
     * the player as playing from now on.
     */
    fun beginSeek() {
        // Only the flag changes here; the caller starts the seek itself.
        isPaused.value = false
    }

    /** Ends the short preview that the range screen's step buttons play. */
    fun callEngine() {
        pause()
    }

    /** Stops playing and drops the song (on the play thread). */
    fun release() {
        // The shutdown flag is set after pausing, and signalResume wakes the player so it acts on
        // the flag.
        player.pausePlayback()
        player.shutdownRequested = true
        player.signalResume()
    }

    override fun onSourceLoaded(source: AudioSource) {
        isLoading.value = false
        // The player marks a source it could open with isLoaded.
        hasSource.value = source.isLoaded
        isEnabled.value = source.isLoaded
        // Source lengths are in microseconds; for example 185000000 µs becomes 185000 ms.
        duration.value = source.rangeLength / 1000
        mediaDuration.value = source.durationUs / 1000
        // An empty path reads as SampleAudio, and a set path that failed to open reads as Error.
        status.value = when {
            source.path.isEmpty() -> ExportStatus.SampleAudio
            source.isLoaded -> ExportStatus.Selected
            else -> ExportStatus.Error
        }
        // Resyncs at the current position, so the preview restarts its analysis on the new song.
        renderSync.tryEmit(positionMs.value)
    }

    /**
     * duration follows rangeUs on every report, so a changed range shows without waiting for a
     * reload.
     */
    override fun onPositionChanged(positionUs: Long, rangeUs: Long) {
        positionMs.value = positionUs / 1000
        duration.value = rangeUs / 1000
        // tryEmit never suspends the player's thread. With one extra slot, a tick is dropped when
        // a collector has not yet taken the previous one.
        renderTick.tryEmit(positionMs.value)
    }

    /**
     * Any error, fatal or not, ends loading and marks the status Error; the play flags are left to
     * the other callbacks.
     */
    override fun onError(error: Throwable, fatal: Boolean) {
        isLoading.value = false
        status.value = ExportStatus.Error
    }

    override fun onPaused() {
        isPaused.value = true
        renderTick.tryEmit(positionMs.value)
    }

    /**
     * The position returns to 0, and the preview resyncs from the start.
     */
    override fun onReset() {
        positionMs.value = 0L
        renderSync.tryEmit(0L)
    }

    override fun onStateChanged(positionUs: Long, isReady: Boolean, isPaused: Boolean) {
        positionMs.value = positionUs / 1000
        hasSource.value = isReady
        // this is needed because the parameter of the same name shadows the flow.
        this.isPaused.value = isPaused
        renderTick.tryEmit(positionMs.value)
    }
}
