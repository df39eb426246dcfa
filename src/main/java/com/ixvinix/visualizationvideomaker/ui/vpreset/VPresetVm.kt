package com.ixvinix.visualizationvideomaker.ui.vpreset

import alpha.AlphaPresetType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import mediaengine.AudioEngine
import audio.AudioParams
import app.colorgrid.ColorPickerViewModel
import com.ixvinix.visualizationvideomaker.R
import app.billing.prefs.AppController
import app.billing.prefs.TrackPresetLoader
import app.media.FftBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.ui2.PresetItem
import app.preset.AlphaPresetItem
import app.preset.AlphaProvider
import app.preset.AlphaUpdater
import app.preset.GradientApplier
import app.preset.GradientColorUpdater
import app.preset.NoOpCallback
import app.preset.PresetColorProvider
import app.preset.PatternPresetItemModel
import app.preset.PresetThumbnailLoader
import app.preset.PresetThumbnailSaver
import app.render.EncoderRenderer
import app.spectrum.visual.SpectrumVisual
import overlay.BackgroundTrack
import overlay.LineParams
import app.ui.SliderViewModel
import app.coroutine.signal
import app.track.TrackHolder

class VPresetVm(engine: AudioEngine, val pl: AppController) : ViewModel() {

    /** [pl], under the name the pattern preset row's binding reads. */
    @JvmField
    val controller: AppController = pl

    private val trackCount = pl.adManager.tracksFlow.value.size
    internal val renderer = EncoderRenderer(engine, FftBuffer(AudioParams()))
    private var backedUp = false
    val backup = LineParams()
    internal var spectrum = SpectrumVisual(
        LineParams().apply {
            id = -1
        },
        NoOpCallback
    )
    private var showFiltered = false

    /**
     * True when the presets are shown filtered to their spectrum (see [initialize]): applying one
     * then leaves the captions of the track list as they are.
     */
    @JvmField
    var keepCaptions = false

    /** Indices of the preset rows marked as selected; cleared once a preset is applied. */
    @JvmField
    val selection: MutableSet<Int> = mutableSetOf()

    /** The spectrum track a pattern preset is applied to. */
    fun getPatternElement(): SpectrumVisual = spectrum

    /** After a preset is applied the track no longer matches the backup, so the next [initialize] takes a new one. */
    fun onPresetApplied() {
        backedUp = false
    }

    // track presets
    private val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /** True once the presets have loaded (the same flow as loading), as the preset tabs' binding reads it. */
    @JvmField val loaded: MutableStateFlow<Boolean> = loading

    /** The loading flag, for the pager binding that shows the pager once the presets are loaded. */
    fun getLoading(): MutableStateFlow<Boolean> = loading
    private val thumbnailCache = TrackPresetLoader(pl)
    private var presetItems: List<PresetItem>? = null
    val tracks: MutableStateFlow<List<PatternPresetItemModel>> = MutableStateFlow(emptyList())

    // alpha presets
    val presets: MutableStateFlow<List<AlphaPresetItem>> = MutableStateFlow(emptyList())
    private val events: MutableSharedFlow<Unit> = MutableSharedFlow()

    /** Signalled after a preset is applied, so the host screen refreshes its controls. */
    val refreshRequest: MutableSharedFlow<Unit> = MutableSharedFlow()

    /** The spectrum track the alpha preset rows edit. */
    @JvmField
    val trackHolder = TrackHolder(this)

    /** Fired by a preset row once its preset is applied: the host screen refreshes its controls. */
    @JvmField
    val closeEvent = CloseEvent()

    inner class CloseEvent {
        fun fire() = refreshRequest.signal(viewModelScope)
    }

    // alpha panel(transparency slider)
    @JvmField
    internal val transparencySlider = SliderViewModel(
        title = pl.getStringRes(R.string.transparency),
        minValue = 0f,
        maxValue = 1f,
        step = (1f / 255f),
        initialValue = 1f,
        valueOffset = 100f,
        valueProvider = AlphaProvider(this),
        onValueChange = AlphaUpdater(this)
    )

    // color panel
    val trackPanel = ColorPickerViewModel(
        pl,
        PresetColorProvider(this),
        GradientColorUpdater(this),
        GradientApplier(this),
        isPresetColors = true
    )

    override fun onCleared() {
        renderer.run {
            // Setting running and calling notifyAll under encoderLock wakes any encoder thread
            // waiting on the lock so it does not stay blocked after the VM is gone.
            synchronized(encoderLock) {
                released = true
                running = true
                encoderLock.notifyAll()
            }
        }
        Logger.log("Spectrum VM cleared ${this.hashCode()}")
    }

    fun initialize(showFiltered: Boolean) {
        this.showFiltered = showFiltered
        keepCaptions = showFiltered
        // The run block's result is ignored; also runs whether or not a visual was found, so both
        // panels refresh each time.
        pl.adManager.findImageTrack()?.run {
            spectrum = this
        }.also {
            transparencySlider.refresh()
            trackPanel.start()
        }
        // The backup is taken only on the first initialize, so later calls keep the track state
        // from when this VM was first set up.
        if (!backedUp) {
            backedUp = true
            backup.copyFrom(spectrum.trackL, false)
            Logger.log("Spectrum backed up")
        }

        // Once a load has started, loading stays true until reset, so repeat calls skip reloading
        // presets.
        if (loading.value) return

        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                thumbnailCache.loadPresets().also {
                    presetItems = it
                    val items = it.map { p ->
                        val hash = if (this@VPresetVm.showFiltered) p.spectrumJsonStrHash else p.jsonStrHash
                        val label = run {
                            if (!this@VPresetVm.showFiltered) return@run p
                            // Filtered mode keeps only the background and line tracks, so each
                            // preview shows just the spectrum.
                            val tracks = p.tracks.filter {
                                it is BackgroundTrack || it is LineParams
                            }
                            PresetItem(p.label, tracks, p.jsonStrHash, p.spectrumJsonStrHash, p.fixedColor, p.doNotNormalizeAlpha)
                        }
                        return@map PatternPresetItemModel(
                            viewModelScope,
                            hash,
                            label,
                            PresetThumbnailLoader(thumbnailCache),
                            PresetThumbnailSaver(thumbnailCache)
                        )
                    }
                    tracks.value = items
                    loadPresets()
                }
            }
            // This is set after the withContext block finishes, so a second initialize made while
            // loading is still running can start another load.
            loading.value = true
        }
    }

    fun loadPresets() {
        // Each alpha preset is keyed by its type's hash, and underscores in the name are shown as
        // spaces.
        val list = AlphaPresetType.all().mapIndexed { _, type ->
            AlphaPresetItem(
                viewModelScope,
                type.hashCode(),
                type.name.replace('_', ' '),
                type.alphaValues(),
                spectrum.trackL
            )
        }
        presets.value = list
    }

    fun reset() {
        // Cancelling child jobs stops pending loads and thumbnail work, so flags and lists can be
        // cleared and a new load can start.
        viewModelScope.coroutineContext.cancelChildren()
        loading.value = false
        tracks.value = emptyList()
        presets.value = emptyList()
    }
}
