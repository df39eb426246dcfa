/*
 * Hosts the player screen: it inflates the player layout, configures the OpenGL visualizer with
 * the view model's engine, FFT buffer and rendering quality, sizes the player from saved settings
 * and wires the seek bar and touch listeners. View model state reaches the UI through collector
 * jobs, each launched in the view lifecycle scope so they stop when the view is destroyed.
 * updateScreenSize fills the size bounds that resizePlayerView and applyPlayerSize read, so it has
 * to run before them. applyRenderMode switches the visualizer between sample, paused and playing
 * rendering from the mediator's source, paused and position state.
 */
package com.ixvinix.visualizationvideomaker.ui.player

import android.annotation.SuppressLint
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.PlayerBinding
import app.media.PlaybackMode
import app.media.ResolutionOption
import app.player.ControlStateCollectorJob
import app.player.PlayerHiltFragment
import app.player.PlayerTouchListener
import app.player.PlayingStateCollectorJob
import app.player.PositionCollectorJob
import app.player.ProgressCombineCollectorJob
import app.player.RenderSyncCollectorJob
import app.player.ScreenshotCollectorJob
import app.player.SelectionCollector
import app.player.TapSelectCollectorJob
import app.player.TouchHandler
import app.player.TrackListCollector
import app.player.TrackListCollectorJob
import app.player.collectViewModelIsRendering
import app.player.collectViewModelSettings
import app.render.FpsOverlayRenderer
import app.ui.dpToPx
import app.ui.isPortrait
import audioplayer.SeekHandle
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.engine.VisualizationView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.max
import kotlin.math.min

class PlayerFragment : PlayerHiltFragment() {

    /**
     * Display size in pixels, refreshed by updateScreenSize.
     */
    var screenWidth = 0
    var screenHeight = 0
    /**
     * Clamp bounds for the player: in portrait they bound its height, in landscape its width;
     * after updateScreenSize playerMinWidth never exceeds playerMaxWidth.
     */
    var playerMaxWidth = 0
    var playerMinWidth = 0
    var touchStartX = 0f
    var touchStartY = 0f

    val viewModel: PlayerVm by viewModels()

    lateinit var binding: PlayerBinding
    val touchListener = TouchHandler()
    val isRendering = MutableStateFlow(false)
    val isVisualizing = MutableStateFlow(false)
    /**
     * Bridges visualizer events: visualizing changes are written to the view model's flow, and a
     * render start sets this fragment's isRendering.
     */
    val renderCallback = object : VisualizationView.RenderCallback {
        override fun onVisualizingChanged(visualizing: Boolean) {
            viewModel.isVisualizing.value = visualizing
        }

        override fun onRenderStarted() {
            isRendering.value = true
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // setup the view model fields
        viewModel.isLandscape.value = !viewModel.pl.context.isPortrait()
        viewModel.aspectIconRes.value = if (viewModel.pl.context.isPortrait()) {
            R.drawable.ic_vertical_align_center
        } else {
            R.drawable.ic_vertical_align_center_r90
        }

        // setup binding
        binding = PlayerBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.playerVm = viewModel

        // setup ui
        val quality = viewModel.settingsRepository.takeIf { it.hasPendingWrite }?.let {
            it.hasPendingWrite = false
            ResolutionOption.Draft.also { res -> it.renderingQuality = res }
        } ?: viewModel.settingsRepository.renderingQuality
        binding.visualizer.apply {
            val renderEngine = viewModel.engine
            val fftBuffer = viewModel.mediator.player.fftBuffer
            settings = viewModel.settingsRepository
            this.quality = quality
            renderCallback = this@PlayerFragment.renderCallback
            // The overlay renderer is built from the same engine, FFT buffer and quality as the
            // view.
            renderingEngine = FpsOverlayRenderer(
                renderEngine, fftBuffer, quality, viewModel.trackManager.getDefaultStyle()
            )
            // GLSurfaceView needs the config chooser before setRenderer and the render mode after
            // it; this asks for 8 bits per RGBA channel with no depth or stencil buffer. Rendering
            // starts on demand only, and applyRenderMode changes it later.
            setEGLConfigChooser(8, 8, 8, 8, 0, 0)
            setRenderer(this)
            renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
        }
        Timber.i("Initialized")
        // Needs the inflated binding for the visualizer's aspect ratio, and must run before
        // applyPlayerSize, which reads the bounds it sets.
        updateScreenSize()
        applyPlayerSize()

        // setup touch event listeners
        touchListener.scope = viewLifecycleOwner.lifecycleScope
        binding.visualizer.apply { setOnTouchListener(touchListener) }
        binding.controlsBinding.seekBar.apply {
            setOnSeekBarChangeListener(seekBarListener)
            // The seek bar starts with an empty range.
            max = 0
            progress = 0
        }
        binding.controlsBinding.root.apply {
            setOnTouchListener(seekBarTouchListener)
        }

        // setup state/progress change event listeners
        viewLifecycleOwner.lifecycleScope.launch { this@PlayerFragment.collectViewModelSettings() }
        viewLifecycleOwner.lifecycleScope.launch { PlayingStateCollectorJob(this@PlayerFragment).collect(this) }
        viewLifecycleOwner.lifecycleScope.launch { ControlStateCollectorJob(this@PlayerFragment).collect(this) }
        viewLifecycleOwner.lifecycleScope.launch { ProgressCombineCollectorJob(this@PlayerFragment).collect(this) }
        viewLifecycleOwner.lifecycleScope.launch { RenderSyncCollectorJob(this@PlayerFragment).collect(this) }
        viewLifecycleOwner.lifecycleScope.launch { PositionCollectorJob(this@PlayerFragment).collect(this) }
        viewLifecycleOwner.lifecycleScope.launch { TrackListCollectorJob(this@PlayerFragment).collect(this) }
        viewLifecycleOwner.lifecycleScope.launch { TrackListCollector.collect(this@PlayerFragment) }
        viewLifecycleOwner.lifecycleScope.launch { SelectionCollector.collect(this@PlayerFragment) }
        viewLifecycleOwner.lifecycleScope.launch { this@PlayerFragment.collectViewModelIsRendering() }
        viewLifecycleOwner.lifecycleScope.launch { ScreenshotCollectorJob(this@PlayerFragment).collect(this) }
        viewLifecycleOwner.lifecycleScope.launch { TapSelectCollectorJob(this@PlayerFragment).collect(this) }

        // setup other stuffs
        viewModel.pl.stateStore.takeIf { it.resumeOnProjectOpen }?.let {
            it.resumeOnProjectOpen = false
            // wake the paused audio player only if its lock is free right now
            viewModel.mediator.player.apply {
                // The paused flag changes and signalAll runs while the lock is held, waking
                // threads waiting on resumeCondition.
                if (lock.tryLock()) {
                    paused = false
                    resumeCondition.signalAll()
                    lock.unlock()
                }
            }
        }

        return binding.root
    }

    /**
     * Tears down view-bound state: resets the visualizing flag, detaches the render callback only
     * when the view still holds this fragment's callback, leaving any other one in place, and
     * marks encoding inactive in the state store.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isVisualizing.value = false
        binding.visualizer.apply {
            if (renderCallback == this@PlayerFragment.renderCallback) {
                renderCallback = null
            }
        }
        viewModel.pl.stateStore.encodingActive.value = false
    }

    /**
     * Records the playback start time, reading the player's state before mediator.pause() runs: a
     * paused player or unloaded source stores 0, otherwise the current wall-clock time. The
     * visualizer is then hidden until onResume shows it again.
     */
    override fun onPause() {
        super.onPause()
        viewModel.pl.stateStore.startTimeMs =
            viewModel.mediator.player.let {
                if (it.paused || !it.sourceInfo.isLoaded) {
                    0L
                } else {
                    System.currentTimeMillis()
                }
            }
        viewModel.mediator.pause()
        binding.visualizer.visibility = View.INVISIBLE
    }

    override fun onResume() {
        super.onResume()
        binding.visualizer.visibility = View.VISIBLE
    }

    //region Player size
    fun updateScreenSize() {
        // Portrait: max is the screen width divided by the visualizer's aspect ratio and min a
        // tenth of it, e.g. width 1080 and ratio() 1.5 give 720 and 72. Landscape: max is 80% of
        // the screen width, min seven times 48dp in pixels. The last step keeps the lower bound
        // from passing the upper one.
        screenWidth = viewModel.pl.context.resources.displayMetrics.widthPixels
        screenHeight = viewModel.pl.context.resources.displayMetrics.heightPixels

        if (viewModel.pl.context.isPortrait()) {
            playerMaxWidth =
                (screenWidth.toFloat() / binding.visualizer.aspectRatio.ratio()).toInt()
            playerMinWidth = playerMaxWidth / 10
        } else {
            playerMaxWidth = (screenWidth * 0.8).toInt()
            playerMinWidth = (requireContext().dpToPx(48f) * 7).toInt()
        }
        playerMinWidth = min(playerMinWidth, playerMaxWidth)
    }

    /**
     * Clamps the requested size and applies it to the container: portrait keeps the full screen
     * width and clamps the height between playerMinWidth and playerMaxWidth, landscape keeps the
     * full screen height and clamps the width. The result is saved as a fraction of
     * playerMaxWidth, e.g. with max 720 a newHeight of 900 clamps to 720 and stores 1.0, while 360
     * stores 0.5. The layout is only touched when the size differs, with the visualizer flagged as
     * resizing and refreshed around the change.
     */
    fun resizePlayerView(newWidth: Int, newHeight: Int) {
        val width: Int
        val height: Int
        if (viewModel.pl.context.isPortrait()) {
            width = screenWidth
            height = min(playerMaxWidth, max(playerMinWidth, newHeight))
        } else {
            width = min(playerMaxWidth, max(playerMinWidth, newWidth))
            height = screenHeight
        }
        if (viewModel.pl.context.isPortrait()) {
            viewModel.settingsRepository.portraitPlayerSize =
                height.toFloat() / playerMaxWidth
        } else {
            viewModel.settingsRepository.landscapePlayerSize =
                width.toFloat() / playerMaxWidth
        }
        if (binding.containerLayout.width != width || binding.containerLayout.height != height) {
            binding.visualizer.apply {
                resizing = true
                refresh()
            }
            binding.containerLayout.apply {
                layoutParams.apply {
                    this.width = width
                    this.height = height
                }
                requestLayout()
            }
            binding.visualizer.apply {
                resizing = false
                refresh()
            }
        }
    }

    /**
     * Restores the saved size by multiplying the stored fraction by playerMaxWidth;
     * resizePlayerView clamps it and stores the fraction again, and updateScreenSize must have run
     * first.
     */
    fun applyPlayerSize() {
        if (viewModel.pl.context.isPortrait()) {
            val height: Int =
                (viewModel.settingsRepository.portraitPlayerSize * playerMaxWidth).toInt()
            resizePlayerView(screenWidth, height)
        } else {
            val width: Int =
                (viewModel.settingsRepository.landscapePlayerSize * playerMaxWidth).toInt()
            resizePlayerView(width, screenHeight)
        }
    }
    //endregion

    val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        // Taken when a drag starts and passed to seek when it ends.
        private var seekHandle: SeekHandle? = null
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Only user drags update the label, so progress set from code leaves it alone;
            // progress is scaled by 1000 to the unit that updateTimeLabel and seek take.
            if (fromUser) {
                viewModel.updateTimeLabel(progress * 1_000L)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            seekHandle = viewModel.mediator.player.prepareSeek()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            viewModel.mediator.player.seek(seekHandle, seekBar.progress * 1_000L)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    val seekBarTouchListener = PlayerTouchListener(this)

    companion object {

        const val INITIAL_STATE = 0

        // Static entry point for Java callers, delegating to the instance method.
        @JvmStatic
        fun applyRenderMode(fragment: PlayerFragment) = fragment.applyRenderMode()
    }

    /**
     * Chooses the visualizer mode from mediator state, checked in order: no source shows the
     * sample; paused shows the paused frame once the position is past 0 ms and the sample before
     * that; anything else plays. The first two render only on demand and call refresh after
     * switching, while playing releases the track source, marks its painter for reset and renders
     * continuously.
     */
    fun applyRenderMode() {
        run {
            val vm = viewModel
            // change render mode by playback status
            when {
                !vm.mediator.hasSource.value -> { // show sample
                    binding.visualizer.apply {
                        playbackMode = PlaybackMode.ShowSample
                        renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
                        refresh()
                    }
                }

                vm.mediator.isPaused.value -> { // pause
                    binding.visualizer.apply {
                        playbackMode = if (vm.mediator.positionMs.value > 0) {
                            PlaybackMode.Paused
                        } else {
                            PlaybackMode.ShowSample // not started yet
                        }
                        renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
                        refresh()
                    }
                }

                else -> { // playing
                    binding.visualizer.apply {
                        playbackMode = PlaybackMode.Playing
                        renderingEngine.apply {
                            trackSource.release()
                            trackSource.painterNeedsReset = true
                        }
                        renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY
                    }
                }
            }
        }
    }
}
