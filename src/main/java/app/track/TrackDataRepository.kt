package app.track

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import app.billing.prefs.AppController
import app.billing.prefs.TrackPresetLoader
import media.bitmap.BitmapUtils
import app.coroutine.emitOn
import app.media.AspectRatio
import app.spectrum.visual.AudioItem
import app.spectrum.visual.AudioTrackState
import app.spectrum.visual.CaptionItem
import app.spectrum.visual.ImageEditor
import app.spectrum.visual.OptionEditor
import app.spectrum.visual.SpectrumVisual
import app.spectrum.visual.VisualTrack
import overlay.AudioTrack2
import overlay.BackgroundTrack
import overlay.CaptionElement
import overlay.ImageTrack
import overlay.LineParams
import overlay.RectangleParams
import overlay.Track
import com.ixvinix.visualizationvideomaker.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter

/**
 * Manages video editor track data, including loading, saving, and track manipulation.
 */
class TrackDataRepository(pl: AppController) {

    private val appContext = pl.context
    @JvmField
    val project = pl

    // Current track list
    val tracksFlow = MutableStateFlow<List<AudioTrackState>>(emptyList())

    /** [tracksFlow], under the name the pattern preset row's binding reads. */
    @JvmField
    val elements = tracksFlow

    // Flow for track change notifications
    val changesFlow = MutableSharedFlow<AudioTrackState>()

    // Copy of the track data currently being edited
    var currentTrackData: Track? = null

    // Whether track changes are emitted to changesFlow
    var emitEnabled = true

    // Auto-save handler
    private val handler = Handler(Looper.getMainLooper())
    private val autoSaveDelay = 500L

    private val host = pl

    /**
     * Both collectors share one handler, so any list replacement or track change cancels the
     * pending save and restarts the 500 ms wait. A burst of edits therefore causes one write, 500
     * ms after the last one.
     */
    init {
        pl.launch {
            tracksFlow.collect {
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    autoSaveCurrent()
                }, autoSaveDelay)
            }
        }
        pl.launch {
            changesFlow.collect {
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    autoSaveCurrent()
                }, autoSaveDelay)
            }
        }
    }

    /**
     * Set the media path for a track.
     */
    fun setMediaPath(h: AudioTrackState, path: String) {
        when (h) {
            is AudioItem -> {
                // The start and end times belong to the old media, so they are reset only when the
                // path really changes. Setting the same path again does nothing and emits nothing.
                if (h.audioTrack.mediaPath != path) {
                    h.audioTrack.mediaPath = path
                    h.audioTrack.startMs = 0
                    h.audioTrack.endMs = 0
                    h.notifyChange("setMedia")
                }
            }

            is ImageEditor -> {
                h.imageTrack.mediaPath = path
                h.notifyChange("setMedia")
            }

            is SpectrumVisual -> {
                h.trackL.customTexturePath = path
                h.notifyChange("setMedia")
            }
        }
    }

    /** Adds a track editor to the list, as [insertTrack] does. */
    fun add(h: AudioTrackState) = insertTrack(h)

    /**
     * Insert a new track at the appropriate position.
     * Tracks go before the first visual track; audio goes one position earlier,
     * and the background image track goes to the end.
     */
    fun insertTrack(h: AudioTrackState) {
        // Example: with [background, audio, caption, visual, image], the first visual is at 3. A
        // caption goes in at 3, ahead of the visual, and an audio track goes in at 2. With no
        // visual track, the insert point is the list size.
        val trackList = tracksFlow.value
        val visIndex = trackList.indexOfFirst { it.kind == AudioTrackState.EditorKind.Visual }

        // Insert before the first visual track, or at the end if there is none
        var insertIndex = if (visIndex != -1) visIndex?: trackList.size else trackList.size
        if (h is AudioItem) {
            // maxOf keeps the index at 0 or above when the first visual track sits at position 0.
            insertIndex = maxOf(0, insertIndex - 1)
        } else if (h is ImageEditor && h.isBackground) {
            insertIndex = trackList.size
        }

        val newList = trackList.toMutableList()
        newList.add(insertIndex, h)
        setTracks(newList.toList())
    }

    /**
     * Store a copy of the given track's data as the current track data.
     */
    fun setCurrentTrackData(data: AudioTrackState) {
        // This holds a copy, so edits to currentTrackData leave the live track unchanged until it
        // is copied back. Unknown editor types give null.
        currentTrackData = when (data) {
            is AudioItem -> AudioTrack2().also { it.copyFrom(data.audioTrack, true) }
            is ImageEditor -> ImageTrack().also { it.copyFrom(data.imageTrack, true) }
            is CaptionItem -> CaptionElement().also { it.copyFrom(data.captionTrack, true) }
            is VisualTrack -> RectangleParams().also { it.copyFrom(data.track as RectangleParams, true) }
            is SpectrumVisual -> LineParams().also { it.copyFrom(data.trackL, true) }
            else -> null
        }
    }

    /**
     * Clear modified and pending flags, emitting a change for each affected track.
     */
    fun resetModifiedFlags() {
        tracksFlow.value.forEach { track ->
            if (track.track.modified || track.track.pending) {
                track.track.modified = false
                track.track.pending = false
                emitChange(track)
            }
        }
    }

    /**
     * Create default track set.
     */
    fun createDefaultTracks(): ArrayList<AudioTrackState> {
        // The editor callbacks built below route to emitChange. Turning emitting off stops the new
        // defaults from each sending a change while the list is being built. It is turned back on
        // before returning.
        emitEnabled = false
        val list = ArrayList<AudioTrackState>()
        val defaultPreset = TrackPresetLoader(project).loadPresets()
            .find { it.label == "Default" }

        val defaultPresetTracks = defaultPreset?.tracks

        if (defaultPresetTracks != null) {
            val background = OptionEditor(BackgroundTrack()) { item, key -> emitChange(item) }
            list.add(background)
            val audio = AudioItem(AudioTrack2()) { item, key -> emitChange(item) }
            audio.makeImmovable()
            list.add(audio)
            // Only caption and line entries are taken from the preset; other track types in it are
            // skipped. Each entry is copied, so the preset objects are never edited.
            defaultPresetTracks.forEach {
                if (it is CaptionElement) {
                    val cap = CaptionElement()
                    cap.copyFrom(it, false)
                    list.add(CaptionItem(cap) { item, key -> emitChange(item) })
                } else if (it is LineParams) {
                    val cap = LineParams()
                    cap.copyFrom(it, false)
                    list.add(SpectrumVisual(cap) { item, key -> emitChange(item) })
                }
            }
            // The background image track always goes last, in both branches, which matches where
            // insertTrack puts background images.
            val image = ImageEditor(ImageTrack()) { item, key -> emitChange(item) }
            image.toBackground()
            list.add(image)
        }
        else {
            val background = OptionEditor(BackgroundTrack()) { item, key -> emitChange(item) }
            list.add(background)
            val audio = AudioItem(AudioTrack2()) { item, key -> emitChange(item) }
            audio.makeImmovable()
            list.add(audio)
            val image = ImageEditor(ImageTrack()) { item, key -> emitChange(item) }
            image.toBackground()
            list.add(image)
        }
        emitEnabled = true
        return list
    }

    fun setTracks(newTracks: List<AudioTrackState>) {
        tracksFlow.value = newTracks
    }

    fun clearTracks() = setTracks(emptyList())

    /**
     * Called each time the track list screen is shown: the list shows the tracks as they are now,
     * so the modified and pending marks of earlier edits are cleared.
     */
    fun onTrackListCreated() = resetModifiedFlags()

    /**
     * The encoder reads the tracks from the auto-save file, so the current list is written at
     * once rather than after the auto-save delay.
     */
    fun onEncodeRequested() {
        handler.removeCallbacksAndMessages(null)
        autoSaveCurrent()
    }

    /** Same as [emitChange]; the key of the changed value is not needed here. */
    fun emitModified(h: AudioTrackState, key: String) = emitChange(h)

    fun emitChange(h: AudioTrackState) {
        // While emitting is turned off, changes are dropped rather than queued.
        if (!emitEnabled) return
        changesFlow.emitOn(host, h)
    }

    /** Shows or hides the edit boundary around the track (the renderer draws it around a selected track). */
    fun update(h: AudioTrackState, showBoundary: Boolean) {
        h.isSelected = showBoundary
    }

    /**
     * Find a track by ID.
     */
    /** Turns the track on or off (the spectrum editor's enable toggle). */
    fun setEnabled(h: AudioTrackState, enabled: Boolean) {
        h.isEnabled = enabled
    }

    fun findTrackById(id: Int): AudioTrackState? {
        return tracksFlow.value.find {
            it.track.id == id
        }
    }

    fun getDefaultStyle(): AspectRatio {

        // The first background track decides the ratio. Without one, the default ratio is used.
        return tracksFlow.value.map { it.track }.filterIsInstance<BackgroundTrack>().firstOrNull()?.aspectRatio ?: AspectRatio.defaultRatio()
    }

    /**
     * Returns an empty string when there is no audio track.
     */
    fun getMediaPath(): String {
        return (tracksFlow.value.find {
            it is AudioItem
        } as AudioItem?)?.audioTrack?.mediaPath?: ""
    }


    fun getBackgroundColor(): Int {
        return tracksFlow.value.map {
            it.track
        }.filterIsInstance<BackgroundTrack>().firstOrNull()?.backgroundColor ?: Color.BLACK
    }

    fun findVideoTrack(): ImageEditor? {
        return tracksFlow.value.find { it is ImageEditor && it.isBackground } as ImageEditor?
    }

    fun getTrackData(): ArrayList<Track> {
        return ArrayList(tracksFlow.value.map {
            it.track
        })
    }

    fun findImageTrack(): SpectrumVisual? {
        return tracksFlow.value.find {it is SpectrumVisual } as SpectrumVisual?
    }

    fun addCaptionTrack(): CaptionItem {
        val el = CaptionElement()
        el.text = project.getStringRes(R.string.default_caption)
        val captionTrack = CaptionItem(el) { item, key ->
            emitChange(item)
        }
        insertTrack(captionTrack)
        return captionTrack
    }

    fun createTrack(g: Track) : AudioTrackState {
        return when(g) {
            is AudioTrack2 -> AudioItem(g) { item, key ->
                emitChange(item)
            }
            is ImageTrack -> ImageEditor(g) { item, key ->
                emitChange(item)
            }
            is CaptionElement -> CaptionItem(g) { item, key ->
                emitChange(item)
            }
            is RectangleParams -> VisualTrack(g) { item, key ->
                emitChange(item)
            }
            is LineParams -> SpectrumVisual(g) { item, key ->
                emitChange(item)
            }
            is BackgroundTrack -> OptionEditor(g) { item, key ->
                emitChange(item)
            }
            else -> throw Exception("Wrong track data")
        }
    }

    fun maximizeImage(h: AudioTrackState) {
        if (h is ImageEditor && h.isBackground) {
            // Reading the image size runs off the main thread. Sizes that are missing or zero are
            // skipped, so the aspect calculation never gets a zero dimension.
            CoroutineScope(Dispatchers.Default).launch {
                val path = h.imageTrack.mediaPath
                val size = BitmapUtils.getImageSize(path)
                if (size != null && size.width > 0 && size.height > 0) {
                    h.maximizeIfBackground(getDefaultStyle().ratio(), size.width, size.height)
                }
            }
        }
    }

    /**
     * The audio track, the spectrum track and the background image track are reset in place rather
     * than dropped. After removeTrack the list still holds them, and only other tracks leave the
     * list.
     */
    fun removeTrack(track: AudioTrackState) {
        if (track is AudioItem) {
            track.makeImmovable()
            track.updateSnapshot(track.createSnapshot())
        }
        else if (track is SpectrumVisual) {
            // Copying from a fresh LineParams returns the spectrum settings to their defaults
            // while the track object stays the same.
            track.trackL.copyFrom(LineParams(), false)
            track.notifyChange("toReset")
            track.updateSnapshot(track.createSnapshot())
        }
        else if (track is ImageEditor && track.isBackground) {
            track.toBackground()
            track.updateSnapshot(track.createSnapshot())
        } else {
            val newTracks = tracksFlow.value.toMutableList().apply { remove(track) }
            setTracks(newTracks.toList())
        }
    }

    fun autoSaveCurrent() {
        autoSave(tracksFlow.value)
    }

    fun autoSave(trackList: List<AudioTrackState>) {
        // The lock stops two auto-saves from writing tracklist.json at the same time.
        synchronized(this) {
            // Tracks still waiting for their media are left out.
            val tracks = trackList.filter { it.isReady }
            val trackData = ArrayList(tracks.map {
                it.track
            })

            // The file is written only when the saveable tracks include the required ones.
            // Otherwise the last good auto-save stays on disk.
            if (TrackListAutoSave.hasRequiredTracks(trackData)) {
                try {
                    val jsonString = TrackJsonCodec.tracksToJson(2, trackData)
                    val saveFile = project.getInternalFile("tracklist.json")
                    saveFile.writeText(jsonString, false)
                } catch (ex: Throwable) {
                    Timber.e(ex, "autoSave failed")
                }
            }
        }
    }

    fun saveTrackList() {
        saveTrackList(project, ArrayList(tracksFlow.value.map { it.track }))
    }

    private fun saveTrackList(project: AppController, trackData: ArrayList<Track>) {
        try {
            // One timestamp names both the JSON file and the screenshot, so the two files in
            // saved_track_list form a matching pair.
            val currentTime = System.currentTimeMillis().toString()
            val dir = project.getInternalFile("saved_track_list").apply { createDirectory() }
            val file = File(dir.path, "$currentTime.json")
            val ssFile = project.getInternalFile("saved_track_list").apply { createDirectory() }
            val ssFile2 = File(ssFile.path, "$currentTime.jpg")

            // Write the track list as JSON
            val jsonString = TrackJsonCodec.tracksToJson(2, trackData)
            FileOutputStream(file, false).use { stream ->
                OutputStreamWriter(stream).use { writer ->
                    writer.write(jsonString)
                    writer.write("\n")
                }
            }

            val cacheDirPath = appContext.cacheDir.canonicalPath
            val cacheDir = File(cacheDirPath)
            if (!cacheDir.exists()) cacheDir.mkdir()
            val imageFile = File(cacheDirPath, "tmp_screenshot.jpg")

            // Copy the cached screenshot next to the saved JSON file
            imageFile.inputStream().use { inputStream ->
                ssFile2.outputStream().use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
        } catch (ex: Throwable) {
            Timber.e(ex, "Save track file failed")
        }

    }

    fun setBackgroundColor(backgroundColor: Int) {
        (tracksFlow.value.find {
            it is OptionEditor
        } as OptionEditor?)?.let {
            it.backgroundColor = backgroundColor
        }
    }

    fun setOthersFlag(src: AudioTrackState, flag: Boolean) {
        for (h in tracksFlow.value) {
            // The audio track and the source track keep their own flag; every other track gets the
            // new value.
            if (h is AudioItem || h == src) {
                continue
            }
            h.flag = flag
        }
    }

    /** Flags every track but [src] and the audio track (see [setOthersFlag]). */
    fun setFlag(src: AudioTrackState, flag: Boolean) = setOthersFlag(src, flag)

}
