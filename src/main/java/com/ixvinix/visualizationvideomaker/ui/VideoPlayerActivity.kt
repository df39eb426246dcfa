/*
 * Plays the video whose URI comes as the starting Intent's data. onCreate builds a
 * SimpleExoPlayer, attaches it to the layout's player view and prepares a progressive media
 * source, and playback starts as soon as the source is ready. The user agent sent for loading
 * names the app version, the Android release and ExoPlayer's version. The player sits in a
 * nullable field so onDestroy can release it.
 */
package com.ixvinix.visualizationvideomaker.ui

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.google.android.exoplayer2.ExoPlayerLibraryInfo
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.ExoMediaCrypto
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.ixvinix.visualizationvideomaker.R

/**
 * 動画プレイヤー Activity。
 */
class VideoPlayerActivity : AppCompatActivity() {
    /**
     * Video player.
     */
    private var player: SimpleExoPlayer? = null

    /**
     * This Activity will get parameter from Intent which is used to start this Activity, and
     * prepare video player using these parameters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)

        // Without a data URI the layout is shown empty and no player is built, so player stays
        // null and the release in onDestroy is skipped.
        val videoUri = intent.data ?: return
        player = SimpleExoPlayer.Builder(this).build()
        val playerView: SimpleExoPlayerView = findViewById(R.id.exo_player)
        playerView.setPlayer(player)

        // "?" stays when the package lookup throws NameNotFoundException, so the user agent is
        // still built.
        var appVersion = "?"
        try {
            val packageName = this.packageName
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            appVersion = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            // do nothing
        }
        // For app version 1.0 on Android 10 this gives "com.ixvinix.visualizationvideomaker/1.0
        // (Linux;Android 10) " followed by ExoPlayer's version string.
        val userAgent = "com.ixvinix.visualizationvideomaker/$appVersion " +
                "(Linux;Android ${Build.VERSION.RELEASE}) ${ExoPlayerLibraryInfo.VERSION_SLASHY}"
        val dataSourceFactory = DefaultDataSourceFactory(this, userAgent)
        val extractorsFactory = DefaultExtractorsFactory()
        // The dummy DRM session manager gives no DRM support, so this source is set up for
        // unencrypted media only.
        val drmSessionManager = DrmSessionManager.getDummyDrmSessionManager<ExoMediaCrypto>()
        val loadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()
        // After every 1048576 bytes (1024 × 1024) it reads, the source checks whether it should
        // keep loading.
        val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .setDrmSessionManager(drmSessionManager)
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .setContinueLoadingCheckIntervalBytes(1048576)
                .createMediaSource(videoUri)
        player?.prepare(videoSource)
        player?.playWhenReady = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The field is not cleared after release, so the released player must not be used again.
        player?.release()
    }
}
