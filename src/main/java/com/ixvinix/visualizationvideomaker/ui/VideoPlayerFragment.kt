/*
 * Plays the video whose Uri arrives in the "uri" argument, using an ExoPlayer bound to the
 * layout's player view. Playback state is kept in a fragment-scoped ViewModel so that it survives
 * view recreation. The first onCreateView starts playback directly, and later ones stage a resume
 * that onResume applies. A listener attached between onResume and onPause records the playing
 * flag. A coroutine samples the position every 50 ms until the view is destroyed.
 */
package com.ixvinix.visualizationvideomaker.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.ixvinix.visualizationvideomaker.databinding.VideoPlayerFragmentBinding
import com.ixvinix.visualizationvideomaker.R
import helper.LifecycleHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 引数"uri"で渡された動画を再生させる
 */
class VideoPlayerFragment : BaseFragment() {

    /**
     * Manage Player
     */
    private lateinit var player: Player

    /**
     * Manage video playing status
     */
    private val playerViewModel: PlayerViewModel by viewModels()

    private lateinit var binding: VideoPlayerFragmentBinding

    /**
     * 再生状態をViewModelに保存するlistener
     */
    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Runs only while the listener is attached, from onResume to onPause, so the stop() in
            // onPause is not recorded here.
            playerViewModel.playWhenReady = isPlaying
        }
    }

    /**
     * Covers the typed getParcelable(String) call, which is deprecated since API 33.
     */
    @Suppress("deprecation")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LifecycleHelper.addOnBackPressedCallback(this, viewLifecycleOwner, onBackPressedAction = {
            findNavController().navigateUp()
        })
        // This is null when there are no arguments or no "uri" entry, and the player then gets no
        // media item.
        val uri = arguments?.getParcelable<Uri>("uri")
        binding = DataBindingUtil.inflate(
            inflater, R.layout.video_player_fragment, container, false
        )

        binding.lifecycleOwner = viewLifecycleOwner

        player = ExoPlayer.Builder(requireContext()).build()
        binding.playerView.player = player
        if (uri != null) {
            val mediaItem = MediaItem.fromUri(uri)
            player.setMediaItem(mediaItem)
        }
        player.prepare()
        // True only for the first view created with this ViewModel, and cleared at once so later
        // recreations take the resume path.
        if (playerViewModel.autoPlay) {
            player.playWhenReady = true
            playerViewModel.autoPlay = false
        } else {
            // Copies the last recorded state for onResume; for example, savedPosition 12340 while
            // playing becomes a seek to 12340 followed by play().
            playerViewModel.resumePending = true
            playerViewModel.wasPlayingOnPause = playerViewModel.playWhenReady
            playerViewModel.resumePosition = playerViewModel.savedPosition
        }
        // 再生位置を定期的に保存する
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            while (true) {
                // The player is read on the main thread, the same thread it was built on.
                withContext(Dispatchers.Main) {
                    playerViewModel.savedPosition = player.currentPosition
                }
                // The stored position can lag the real one by roughly 50 ms.
                delay(50L)
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the polling loop before the player is released.
        viewLifecycleOwner.lifecycleScope.coroutineContext.cancel()
        player.release()
        binding.playerView.player = null
    }

    override fun onPause() {
        super.onPause()
        // Detached before stop() so the resulting isPlaying=false does not overwrite the stored
        // playing flag.
        player.removeListener(playerListener)
        player.stop()
    }

    override fun onResume() {
        super.onResume()
        with(playerViewModel) {
            if (resumePending) {
                resumePending = false
                // Restores the position captured in onCreateView, then plays only if the video was
                // playing at that time.
                player.seekTo(resumePosition)
                if (wasPlayingOnPause) player.play()
            }
        }
        // Re-attached on every resume, matching its removal in onPause.
        player.addListener(playerListener)
    }

    /**
     * Keeps the playback state across view recreation.
     */
    class PlayerViewModel : ViewModel() {

        /**
         * Whether the player is playing
         */
        var playWhenReady = false

        /**
         * For saving playing progress
         */
        var savedPosition = 0L

        /**
         * Whether the playback state should be restored on resume
         */
        var resumePending = false

        /**
         * Whether user is playing video or paused before going back.
         */
        var wasPlayingOnPause = false

        /**
         * User's paused video position
         */
        var resumePosition = 0L

        /**
         * Whether to initialize autoplay function for video or not
         */
        var autoPlay = true
    }
}
