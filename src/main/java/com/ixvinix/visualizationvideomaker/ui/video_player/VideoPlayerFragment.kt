/*
 * Plays the video passed as the "uri" argument in an ExoPlayer bound to both player and control
 * views, keeping position and playing state in a fragment-scoped ViewModel so they outlive view
 * recreation. onCreateView either autostarts on first load or snapshots the stored state. A
 * coroutine copies the position every 50 ms and a listener records isPlaying. onResume applies the
 * snapshot, onPause stops, and onDestroyView cancels polling and releases the player.
 */
package com.ixvinix.visualizationvideomaker.ui.video_player

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import base.BaseFragment
import com.ixvinix.visualizationvideomaker.R
import app.databinding.PlayerBaseBinding
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.observeOnce
import kotlinx.coroutines.delay as sleep

@OptIn(UnstableApi::class)
class VideoPlayerFragment : BaseFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var binding: PlayerBaseBinding
    private lateinit var player: ExoPlayer

    /**
     * position is written by the poll loop and isPlaying by the listener; the saved fields are a
     * snapshot taken when the view is rebuilt.
     */
    class PlaybackViewModel : ViewModel() {
        var isPlaying: Boolean = false
        var position: Long = 0
        var resumePending: Boolean = false
        var wasPlayingBeforePause: Boolean = false
        var savedPosition: Long = 0
        /**
         * Stays true only until the first onCreateView, the only time playback starts
         * automatically.
         */
        var firstLoad: Boolean = true
    }

    private val viewModel: PlaybackViewModel by viewModels()

    private val playbackViewModel: PlaybackViewModel
        get() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        observeOnce(this, viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        // API 33 added the typed getParcelable; older releases use the deprecated form with a safe
        // cast, so a missing or mistyped argument gives null.
        val uri = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("uri", Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Uri>("uri") as? Uri
        }

        binding = PlayerBaseBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner

        player = ExoPlayer.Builder(requireContext()).build()

        binding.playerView.player = player
        binding.controlView.player = player

        if (uri != null) {
            player.setMediaItem(MediaItem.fromUri(uri))
        }
        player.prepare()
        if (playbackViewModel.firstLoad) {
            player.playWhenReady = true
            playbackViewModel.firstLoad = false
        } else {
            // Example: rebuilt at 12340 ms while playing gives savedPosition 12340 and
            // wasPlayingBeforePause true, applied in onResume.
            playbackViewModel.resumePending = true
            playbackViewModel.wasPlayingBeforePause = playbackViewModel.isPlaying
            playbackViewModel.savedPosition = playbackViewModel.position
        }

        // Poll the playback position every 50 ms so it survives recreation
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            while (true) {
                // ExoPlayer is read on the thread it was built on, here main, so each read hops to
                // Main.
                withContext(Dispatchers.Main) {
                    playbackViewModel.position = player.currentPosition
                }
                sleep(50)
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        if (playbackViewModel.resumePending) {
            // Cleared first so the snapshot is applied at most once per view.
            playbackViewModel.resumePending = false
            player.seekTo(playbackViewModel.savedPosition)
            if (playbackViewModel.wasPlayingBeforePause) {
                player.play()
            }
        }
        player.addListener(playerListener)
    }

    override fun onPause() {
        super.onPause()
        // Removing the listener before stop keeps stop from overwriting isPlaying with false,
        // preserving the pre-pause state.
        player.removeListener(playerListener)
        player.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cancelled before release so the loop never reads a released player.
        viewLifecycleOwner.lifecycleScope.coroutineContext.cancel()
        player.release()
        binding.playerView.player = null
    }

    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            playbackViewModel.isPlaying = isPlaying
        }
    }
}
