/*
 * Builds the encode-settings screen state held by a DraroVanVm in one suspend pass. On the first
 * call it loads video and audio presets on the IO dispatcher, logs the collector output, and sets
 * the no-presets and software-only flags. Later calls reuse the stored collector. It then fills
 * the highlighted texts, measures the audio range once, estimates the output size and checks free
 * space at the save location. loadState blocks re-entry and ends at Ready, or at AudioError with a
 * delayed progress reset and message.
 */
package com.ixvinix.visualizationvideomaker.ui.encode_settings

import android.os.Handler
import android.os.Looper
import android.system.Os
import androidx.core.os.postDelayed

import app.audio.AudioSource
import app.output.MediaStoreOutputFile
import app.output.SafOutputFile

import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanVm.LoadState

import encoder.PresetFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import logging.Logger
import mediaengine.formatToTwoDecimalPlaces

suspend fun fetchAsync(vm: DraroVanVm) {
    // Returning while Loading stops an overlapping call from building a second collector or
    // writing the shared view-model fields at the same time.
    if (vm.loadState.value == LoadState.Loading) return
    vm.loadState.value = LoadState.Loading
    // A non-null collector skips the whole IO block, so the earlier preset lists and flags are
    // kept.
    if (vm.encoderInfoCollector == null) {
        withContext(Dispatchers.IO) {
            vm.encoderInfoCollector =
                vm.appController.adController.codecSettings(vm::onCodecChanged)
            // The log file is cleared once, then every collector message is appended to it
            val logFile = vm.appController.getInternalFile("encoders.log")
            logFile.deleteFile()
            fun log(message: String) {
                Logger.logInfo(message)
                logFile.append(message)
            }
            vm.encoderInfoCollector!!.loadVideoPresets(::log)
            vm.encoderInfoCollector!!.loadAudioPresets(::log)
            vm.videoPresetList = vm.encoderInfoCollector!!.videoPresets
            vm.audioPresetList = vm.encoderInfoCollector!!.audioPresets
            vm.noPresets.value =
                vm.videoPresetList.isEmpty() || vm.encoderInfoCollector!!.audioPresets.isEmpty()
            // True when every video preset name either has a software prefix (OMX.google.,
            // c2.android.) or has no OMX./c2. prefix at all, ignoring case. For example,
            // "c2.qti.avc.encoder" makes it false, while "OMX.google.h264.encoder" keeps it true.
            // An empty list also yields true.
            vm.softwareOnly.value = vm.encoderInfoCollector!!.videoPresets.all {
                (it.name.startsWith("OMX.google.", true) || it.name.startsWith(
                    "c2.android.",
                    true
                )
                        || !(it.name.startsWith("OMX.", true) || it.name.startsWith(
                    "c2.",
                    true
                )))
            }
            // The codec-change handler runs only after the preset lists are assigned, so it sees
            // the loaded presets.
            vm.onCodecChanged()
        }
    }

    // The terms prompt is shown while the stored agreed version is below this threshold.
    vm.tosRequired.value =
        vm.appController.adController.agreedTosVersion < 20220511
    vm.checkNotificationPermission()
    vm.tosText.value =
        highlightTerm(
            vm.appController.getStringRes(R.string.please_check_the_terms_of_service),
            vm.appController.getStringRes(R.string.terms_of_service),
            vm.highlightColor
        )
    vm.adText.value = highlightTerm(
        vm.appController.getStringRes(R.string.video_ad_notification),
        vm.appController.getStringRes(R.string.buy_premium),
        vm.highlightColor
    )
    vm.notificationText.value = highlightTerm(
        vm.appController.getStringRes(R.string.notification_permission_alert),
        vm.appController.getStringRes(R.string.open_notification_settings),
        vm.highlightColor
    )

    val ctl = vm.draroVan
    val presetName = PresetFactory.getLabel(
        ctl.videoPreset,
        vm.appController.adManager.getDefaultStyle()
    )
    val bitrate = "${ctl.videoBitrate / 1000} kbps"
    val fps = "${ctl.videoFps} fps"
    vm.qualityText.value = highlightString(
        vm.appController,
        vm.appController.getStringRes(R.string.quality),
        "$presetName, $fps",
        vm.highlightColor
    )
    vm.bitrateText.value = highlightString(
        vm.appController,
        vm.appController.getStringRes(R.string.bitrate),
        bitrate,
        vm.highlightColor
    )

    if (vm.audioItem == null) {
        vm.loadState.value = LoadState.AudioError
        // The progress reset and error message are posted to the main looper 500 ms later instead
        // of running at once.
        Handler(Looper.getMainLooper()).postDelayed(500) {
            vm.setProgress(-1)
            vm.appController.logMessage("A track error has occurred. Please try again.")
        }
        return
    }
    // The duration is measured only while it is still 0, so later calls reuse it. It is the
    // rangeLength of an AudioSource built from the track's start and end, converted from ms to µs.
    if (vm.audioDurationUs == 0L) {
        try {
            vm.audioDurationUs = vm.audioItem!!.let {
                AudioSource(
                    vm.audioEngine,
                    it.audioTrack.let { ti ->
                        // A track without a path falls back to the bundled sample audio
                        if (ti.mediaPath.isBlank()) "file:///android_asset/Wisdom in the Sun.mp3" else ti.mediaPath
                    },
                    it.audioTrack.startMs * 1000L,
                    it.audioTrack.endMs * 1000L
                )
            }.rangeLength
        } catch (e: Throwable) {
            // Any failure here ends the pass in AudioError and leaves the duration at 0, so the
            // next call tries again.
            Logger.logError(e)
            vm.loadState.value = LoadState.AudioError
            Handler(Looper.getMainLooper()).postDelayed(500) {
                vm.setProgress(-1)
                vm.appController.logMessage("A audio error has occurred. Please try again.")
            }
            return
        }
    }

    val durationSec = vm.audioDurationUs / 1000000f
    // Bitrates are bits per second, so dividing by 8 gives bytes per second. For example,
    // 4,000,000 + 128,000 bps over 60 s gives 516,000 × 60 = 30,960,000 bytes.
    val estimatedFileSize =
        (ctl.videoBitrate
                + ctl.audioBitrate) / (8f) * durationSec
    vm.estimatedFileSize.value = estimatedFileSize.toLong().formatToTwoDecimalPlaces()

    val uri = ctl.outputSAFUri
    // Without a SAF uri the MediaStore target is used. The storage object only names the
    // destination and supplies a descriptor for fstatvfs, and it is discarded in finally.
    val storage =
        if (uri == null) MediaStoreOutputFile(vm.appController, "dummy")
        else SafOutputFile(
            vm.appController,
            "dummy",
            uri
        )
    val saveTo =
        highlightString(
            vm.appController,
            vm.appController.getStringRes(R.string.save_to), storage.getStorageName(),
            vm.highlightColor
        )
    vm.saveToText.value = saveTo
    var freeSpace: Long = -1
    try {
        // Placeholders are set first, so a throw from getFileDescriptor leaves "?" and no
        // low-storage warning.
        vm.freeSpaceText.value = "?"
        vm.lowStorage.value = false
        val fd = storage.getFileDescriptor()
        // A failed fstatvfs leaves -1, which falls outside the 1.. range, so lowStorage stays
        // false.
        freeSpace = try {
            val stat = Os.fstatvfs(fd)
            stat.f_bavail * stat.f_bsize
        } catch (e: Throwable) {
            Logger.logError(e)
            -1
        }
        vm.freeSpaceText.value = freeSpace.formatToTwoDecimalPlaces()
        // Warn when the known free space is at most 30 MiB
        vm.lowStorage.value = freeSpace in 1L..31457280L
    } catch (e: Throwable) {
        Logger.logError(e)
    } finally {
        storage.discard()
    }

    // Ready is reached only when every step succeeded, because the error paths return earlier.
    vm.loadState.value = LoadState.Ready
}
