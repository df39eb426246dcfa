/*
 * Checks which device encoders can handle each video and audio preset. Each load method builds one
 * MediaFormat per preset, passes the list to probeEncoders, and keeps the resulting encoder list
 * and platform default name; a flag makes each probe run at most once per instance. probeEncoders
 * logs the default encoder's capabilities, then tests every regular encoder of the MIME type
 * against each format, finishing with a real configure call. The selected-name getters read a name
 * through the constructor's suppliers, load the matching list if needed, and return "" when that
 * name is not among the probed encoders.
 */
package app.billing.prefs

import timber.log.Timber
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.os.Build
import android.util.Range
import app.encoder.EncoderInfo
import app.encoder.FormatSupport
import app.media.AspectRatio
import encoder.AudioPresets
import encoder.EncodePreset
import encoder.PresetFactory
import encoder.VideoPresets

/**
 * The two suppliers give the currently chosen encoder names, the two name callbacks receive a
 * newly chosen name, and codecChangedCallback runs after either callback.
 */
class EncoderPresetProbe(
    private val codecChangedCallback: Function0<Unit>,
    private val videoPresetNameSupplier: Function0<String>,
    private val videoLogCallback: Function1<String, Unit>,
    private val audioPresetNameSupplier: Function0<String>,
    private val audioLogCallback: Function1<String, Unit>,
) {
    /**
     * Set before the probe runs, so repeated or nested loads return at once. Nothing clears these
     * flags, so the lists reflect the device as it was at the first load.
     */
    private var videoLoaded = false
    private var audioLoaded = false

    /**
     * Empty until the matching load method runs; each element is an EncoderInfo for one encoder
     * whose capability query succeeded, holding its per-preset FormatSupport entries.
     */
    var videoPresets: List<EncoderInfo> = emptyList()
    var audioPresets: List<EncoderInfo> = emptyList()
    /**
     * The platform default encoder name for the MIME type, or "" when creating that encoder
     * failed.
     */
    var videoEncoderName: String = ""
    var audioEncoderName: String = ""

    /**
     * log receives each line of the probe report; later calls never use their log, because the
     * probe does not run again.
     */
    fun loadVideoPresets(log: Function1<String, Unit>) {
        if (videoLoaded) return
        videoLoaded = true

        val formats = ArrayList<PresetFormatPair>()
        for (vp in VideoPresets.entries) {
            // Only the 16:9 entry of AspectRatio is used, so each video preset gives one format
            // per EncodePreset. With, say, 4 video presets and 3 encode presets, the list holds 12
            // formats, each named after its video preset.
            for (ar in AspectRatio.entries.filter { it == AspectRatio.ASPECT_16_9 }) {
                for (ep in EncodePreset.entries) {
                    formats.add(
                        PresetFormatPair(
                            vp.name,
                            PresetFactory.createVideoFormat(vp, vp.bitrate(), ar, ep.fps).apply {
                                setLong(MediaFormat.KEY_DURATION, 1000000)
                                setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 0)
                            },
                        ),
                    )
                }
            }
        }

        // probeEncoders takes the video path from this MIME argument, not from the formats.
        val result = probeEncoders(formats, MediaFormat.MIMETYPE_VIDEO_AVC, log)
        videoPresets = result.first
        videoEncoderName = result.second
    }

    /**
     * Like loadVideoPresets, but with one format per audio preset and no aspect or frame-rate
     * dimension, tested against AAC.
     */
    fun loadAudioPresets(log: Function1<String, Unit>) {
        if (audioLoaded) return
        audioLoaded = true

        val formats = ArrayList<PresetFormatPair>()
        for (ap in AudioPresets.entries) {
            formats.add(
                PresetFormatPair(
                    ap.name,
                    PresetFactory.createAudioFormat(ap, ap.bitrate()).apply {
                        setLong(MediaFormat.KEY_DURATION, 1000000)
                    },
                ),
            )
        }

        val result = probeEncoders(formats, MediaFormat.MIMETYPE_AUDIO_AAC, log)
        audioPresets = result.first
        audioEncoderName = result.second
    }

    /**
     * An empty supplied name is returned at once, without probing. A non-empty name is kept only
     * when it equals an EncoderInfo name from the probe. The first such call probes with a silent
     * log, so it can be slow. Example: the supplier gives "X" and no probed encoder is named "X",
     * so the result is "".
     */
    fun selectedVideoPreset(): String {
        val name = videoPresetNameSupplier()
        if (name.isNotEmpty()) {
            loadVideoPresets { }
            if (videoPresets.all { it.name != name }) return ""
        }
        return name
    }

    /**
     * Same rule as selectedVideoPreset, applied to the audio encoder list.
     */
    fun selectedAudioPreset(): String {
        val name = audioPresetNameSupplier()
        if (name.isNotEmpty()) {
            loadAudioPresets { }
            if (audioPresets.all { it.name != name }) return ""
        }
        return name
    }

    /** The chosen video encoder's name; "" (auto-detect) when none is chosen or it is gone. */
    val videoEncoder: String get() = selectedVideoPreset()

    /** The chosen audio encoder's name; "" (auto-detect) when none is chosen or it is gone. */
    val audioEncoder: String get() = selectedAudioPreset()

    /** The chosen video codec's name, as the resolution menu matches it against the probed encoders. */
    val codecName: String get() = selectedVideoPreset()

    /** Stores the chosen video encoder name in the settings and reports the change. */
    fun selectVideoEncoder(name: String) {
        // The name goes to the callback first and codecChangedCallback runs second, so the change
        // is reported only after the new name has been handed over.
        videoLogCallback(name)
        codecChangedCallback()
    }

    /** Stores the chosen audio encoder name in the settings and reports the change. */
    fun selectAudioEncoder(name: String) {
        audioLogCallback(name)
        codecChangedCallback()
    }

    /**
     * Links a probe format to the preset name that produced it, so each FormatSupport entry can
     * name its preset.
     */
    data class PresetFormatPair(
        val presetName: String,
        val format: MediaFormat,
    )

    companion object {
        /**
         * Returns the encoders whose capability query succeeded, together with the default encoder
         * name. For each encoder, a format is recorded as NotSupported when a capability check
         * fails or throws, Fatal when configure throws, and Supported when configure succeeds. An
         * encoder whose getCapabilitiesForType or fillCapabilities call throws is logged and left
         * out of the result.
         */
        fun probeEncoders(
            formats: ArrayList<PresetFormatPair>,
            mimeType: String,
            log: Function1<String, Unit>,
        ): Pair<List<EncoderInfo>, String> {
            // Only the exact AVC MIME type selects the video path; every other type takes the
            // audio path.
            val isVideo = mimeType == MediaFormat.MIMETYPE_VIDEO_AVC
            val screenName = if (isVideo) "Video" else "Audio"

            log("#################")
            log(" $screenName ENCODERS")
            log("#################")

            var defaultCodec: MediaCodec? = null
            var defaultName = ""
            try {
                // This codec is created only to learn the default name and log its capabilities.
                // It is released below whether or not that step succeeded.
                defaultCodec = MediaCodec.createEncoderByType(mimeType)
                defaultName = defaultCodec.name
            } catch (t: Throwable) {
                val msg = "Encoder creation failed $mimeType"
                log(msg)
                Timber.e(t, msg)
            }

            log("Default $defaultName")
            if (defaultCodec != null) {
                try {
                    val info = EncoderInfo(defaultName)
                    val codecInfo = defaultCodec.codecInfo
                    val caps = codecInfo.getCapabilitiesForType(mimeType)
                    fillCapabilities(info, caps, isVideo, log)
                } catch (t: Throwable) {
                    Timber.e(t)
                    log("ERROR: Default encoder does not support $mimeType")
                }
            }

            // A failure during release is logged as a warning, not thrown.
            defaultCodec?.runCatching { release() }?.onFailure { Timber.w(it) }

            log("#################")

            // REGULAR_CODECS lists the codecs meant for normal use; only encoders that declare
            // this exact MIME type are tested.
            val encoderList = MediaCodecList(MediaCodecList.REGULAR_CODECS)
            val encoderInfos =
                encoderList.codecInfos
                    .filter { info ->
                        info.isEncoder &&
                            info.supportedTypes.any { it == mimeType }
                    }
            val results = ArrayList<EncoderInfo>()
            for (info in encoderInfos) {
                val name = info.name
                val caps =
                    try {
                        info.getCapabilitiesForType(mimeType)
                    } catch (t: Throwable) {
                        Timber.e(t)
                        log("ERROR: getCapabilitiesForType() failed")
                        // continue skips this encoder, so it is missing from the result rather
                        // than listed with no support.
                        continue
                    }

                // "(*)" marks the platform default encoder in the log.
                log(if (name == defaultName) "$name (*)" else name)
                val ei = EncoderInfo(name)
                try {
                    fillCapabilities(ei, caps, isVideo, log)
                } catch (t: Throwable) {
                    Timber.e(t)
                    log("ERROR: getCapabilities() failed")
                    continue
                }

                for (pair in formats) {
                    val format = pair.format
                    val mime = format.getString(MediaFormat.KEY_MIME)
                    val sizeStr: String
                    val width: Int
                    val height: Int
                    val frameRate: Int
                    // Width, height and frame rate are read only for video; audio entries record 0
                    // for all three. A video log line looks like " •video/avc 1920-1080-30".
                    if (isVideo) {
                        width = format.getInteger(MediaFormat.KEY_WIDTH)
                        height = format.getInteger(MediaFormat.KEY_HEIGHT)
                        frameRate = format.getInteger(MediaFormat.KEY_FRAME_RATE)
                        sizeStr = " •$mime $width-$height-$frameRate"
                    } else {
                        sizeStr = " •$mime"
                        width = 0
                        height = 0
                        frameRate = 0
                    }

                    val supportList = ei.formatSupportStatusList
                    if (isVideo) {
                        // A throw inside the check counts as unsupported, through
                        // getOrDefault(false).
                        if (
                            !runCatching { caps.isFormatSupported(format) }
                                .onFailure {
                                    Timber.e(it)
                                    log("ERROR: isFormatSupported() failed")
                                }
                                .getOrDefault(false)
                        ) {
                            log("$sizeStr not supported")
                            supportList.add(
                                FormatSupport(
                                    FormatSupport.Status.NotSupported,
                                    pair.presetName,
                                    width,
                                    height,
                                    frameRate,
                                ),
                            )
                            continue
                        }
                        // Reached only after isFormatSupported passes. It checks the exact size
                        // and rate against the video capabilities, with the rate converted to
                        // Double.
                        if (
                            !runCatching {
                                caps.videoCapabilities
                                    .areSizeAndRateSupported(width, height, frameRate.toDouble())
                            }
                                .onFailure {
                                    Timber.e(it)
                                    log("ERROR: areSizeAndRateSupported() failed")
                                }
                                .getOrDefault(false)
                        ) {
                            supportList.add(
                                FormatSupport(
                                    FormatSupport.Status.NotSupported,
                                    pair.presetName,
                                    width,
                                    height,
                                    frameRate,
                                ),
                            )
                            log("$sizeStr size and frame rate not supported")
                            continue
                        }
                    } else {
                        if (
                            !runCatching { caps.isFormatSupported(format) }
                                .onFailure {
                                    Timber.e(it)
                                    log("ERROR: isFormatSupported() failed")
                                }
                                .getOrDefault(false)
                        ) {
                            supportList.add(
                                FormatSupport(
                                    FormatSupport.Status.NotSupported,
                                    pair.presetName,
                                    width,
                                    height,
                                    frameRate,
                                ),
                            )
                            continue
                        }
                    }
                    // The final check is a real configure in encode mode, with no surface and no
                    // crypto. The codec is released on both paths before the next format, so at
                    // most one test instance is open at a time.
                    val codec = MediaCodec.createByCodecName(info.name)
                    try {
                        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                    } catch (t: Throwable) {
                        codec.release()
                        supportList.add(
                            FormatSupport(FormatSupport.Status.Fatal, pair.presetName, width, height, frameRate),
                        )
                        log("$sizeStr configure exception ${t.message}")
                        continue
                    }
                    codec.release()
                    log("$sizeStr OK")
                    supportList.add(
                        FormatSupport(
                            FormatSupport.Status.Supported,
                            pair.presetName,
                            width,
                            height,
                            frameRate,
                        ),
                    )
                }

                // An encoder is added even when every one of its formats is unsupported.
                results.add(ei)
            }

            return Pair(results, defaultName)
        }

        /**
         * Mostly logging. For video it also copies the width, height, frame-rate and bitrate
         * ranges and the alignments into ei; for audio it copies only the bitrate range.
         */
        fun fillCapabilities(
            ei: EncoderInfo,
            cap: MediaCodecInfo.CodecCapabilities,
            isVideo: Boolean,
            log: Function1<String, Unit>,
        ) {
            val ec = cap.encoderCapabilities
            // maxSupportedInstances needs API 23 and qualityRange needs API 28, so older devices
            // skip those lines.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val s = cap.maxSupportedInstances
                log(" Max supported instances $s")
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val qr = ec.qualityRange
                log(" Quality range ${qr.lower} .. ${qr.upper}")
            }
            val cr = ec.complexityRange
            log(" Complexity range ${cr.lower} .. ${cr.upper}")
            if (isVideo) {
                val colorList = cap.colorFormats
                var c = ""
                for (x in colorList) {
                    // Each color format is written as lowercase hex followed by a space; for
                    // example, 255 gives "ff ".
                    c += String.format("%x ", x)
                }
                log(" Colors $c")

                val vc = cap.videoCapabilities
                run {
                    val wr = vc.supportedWidths
                    ei.widthRange = wr
                    val hr: Range<Int> = vc.supportedHeights
                    ei.heightRange = hr
                }
                ei.widthAlignment = vc.widthAlignment
                ei.heightAlignment = vc.heightAlignment
                run {
                    val fr: Range<Int> = vc.supportedFrameRates
                    ei.fpsRange = fr
                    val br: Range<Int> = vc.bitrateRange
                    ei.bitrateRange = br
                }
                log(" Width ${vc.supportedWidths} align=${vc.widthAlignment}")
                log(" Height ${vc.supportedHeights} align=${vc.heightAlignment}")
                log(" Bitrate ${vc.bitrateRange}")
                log(" Fps ${vc.supportedFrameRates}")
            } else {
                val ac = cap.audioCapabilities
                run {
                    val br: Range<Int> = ac.bitrateRange
                    ei.bitrateRange = br
                }
                log(" Bitrate ${ac.bitrateRange}")
            }
            // Profiles and levels are logged as raw integers.
            val list: Array<MediaCodecInfo.CodecProfileLevel> = cap.profileLevels
            for (pl in list) {
                log(" profile=${pl.profile} level=${pl.level}")
            }
        }

        // Joins encoder names; [S] marks the selected one, [D] the default, [E] an empty list.
        fun describePresets(
            selectedName: String,
            defaultName: String,
            presets: List<Any>,
        ): String {
            // Example: an empty list with default "A" gives "A[E]"; a list of A and B, with
            // selected "B" and default "A", gives "A[D], B[S]".
            if (presets.isEmpty()) {
                return defaultName + "[E]"
            }
            var s = ""
            for ((i, _pi) in presets.withIndex()) {
                // Every element must be an EncoderInfo; any other type makes this cast throw
                // ClassCastException.
                val pi = _pi as EncoderInfo
                if (i > 0) s += ", "
                s += pi.name
                if (pi.name == selectedName) s += "[S]"
                if (pi.name == defaultName) s += "[D]"
            }
            return s
        }
    }
}
