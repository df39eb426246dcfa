/*
 * Gathers the app's persisted settings behind Kotlin properties, each delegated to PrefStore under
 * its own key with a default, plus a few in-memory flags and derived values. Many properties have
 * a second name that only reads or writes another one, so both names always stay in step. Raw JSON
 * and encoder-name strings sit behind DoNotAccessDirectly names and are reached through small
 * adapters. codecSettings builds an EncoderPresetProbe, textHistoryStore builds a SearchHistory,
 * and the color history goes through ColorHistoryReader and ColorHistoryWriter. These readers turn
 * a null stored string into empty text.
 */
package app.search

import android.net.Uri
import android.content.SharedPreferences
import android.provider.Settings
import androidx.preference.PreferenceManager
import app.billing.EditMode
import app.billing.prefs.AppController
import app.billing.prefs.EditorPutInt
import app.billing.prefs.EncoderPresetProbe
import app.billing.prefs.PrefStore
import app.billing.prefs.PrefsGetInt
import app.billing.prefs.SafOutputUriProperty
import app.billing.prefs.SafUriSetProperty
import app.billing.prefs.SharedPrefsGetBoolean
import app.billing.prefs.SharedPrefsPutBoolean
import app.media.ResolutionOption
import app.medialist.AudioListType
import app.medialist.ImageListType
import com.ixvinix.visualizationvideomaker.ui.ThemeSettings
import encoder.AudioPresets
import encoder.PresetFactory
import encoder.VideoPresets
import obvelin.TouchPadSensitivity

class AppSettings(controller: AppController) {

    /**
     * True only when the system setting firebase.test.lab holds exactly the string true, so a
     * missing setting gives false. It serves only as the default of showFpsOnPreview.
     */
    private val isFirebaseTestLab: Boolean =
            "true" == Settings.System.getString(controller.context.contentResolver, "firebase.test.lab")

    /**
     * The context's default SharedPreferences, used directly rather than through keyValueStore;
     * preferences2 returns this same object.
     */
    val preferences = PreferenceManager.getDefaultSharedPreferences(controller.context)

    val keyValueStore = PrefStore(controller)

    val settingsStore = keyValueStore.updates

    var editMode by keyValueStore.EnumPrefDelegate("edit_mode", EditMode.Simple, EditMode::class.java)

    var darkMode by keyValueStore.EnumPrefDelegate("dark_mode", ThemeSettings.defaultMode, ThemeSettings.ThemeMode::class.java)

    var agreedTosVersion: Int by keyValueStore.PrefDelegate("agreed_tos_version", 0, PrefsGetInt.GET_INT::invoke, EditorPutInt.PUT_INT::invoke, true)

    var showEditBoundary: Boolean by keyValueStore.PrefDelegate("show_edit_boundary", true, SharedPrefsGetBoolean, SharedPrefsPutBoolean, true)

    var portraitPlayerSize by keyValueStore.floatPref("portrait_player_size", 1f)

    var landscapePlayerSize by keyValueStore.floatPref("landscape_player_size", 0.8f)

    var showFpsOnPreview: Boolean by keyValueStore.PrefDelegate("show_fps", isFirebaseTestLab, SharedPrefsGetBoolean, SharedPrefsPutBoolean, true)

    var allowSwipeToMove: Boolean by keyValueStore.PrefDelegate("allow_swipe_to_move", true, SharedPrefsGetBoolean, SharedPrefsPutBoolean, true)

    var allowPinchToResize: Boolean by keyValueStore.PrefDelegate("allow_pinch_to_resize", false, SharedPrefsGetBoolean, SharedPrefsPutBoolean, true)

    var touchPadSensitivity by keyValueStore.EnumPrefDelegate("touch_pad_sensitivity", TouchPadSensitivity.Medium, TouchPadSensitivity::class.java)

    /** Whether system audio files are listed; the audio picker's options menu shows it checked. */
    fun isSystemFilesMenuEnabled(): Boolean = showSystemAudio

    var showSystemAudio: Boolean by keyValueStore.PrefDelegate("show_system_audio", false, SharedPrefsGetBoolean, SharedPrefsPutBoolean, true)

    var showSystemImages: Boolean by keyValueStore.PrefDelegate("show_system_images", false, SharedPrefsGetBoolean, SharedPrefsPutBoolean, true)

    var audioListType by keyValueStore.EnumPrefDelegate("audio_list_type", AudioListType.ALL, AudioListType::class.java)


    var imageListType by keyValueStore.EnumPrefDelegate("image_list_type", ImageListType.ALL, ImageListType::class.java)

    var showEncodingDetails: Boolean by keyValueStore.PrefDelegate("show_encoding_details", false, SharedPrefsGetBoolean, SharedPrefsPutBoolean, true)

    /** [showEncodingDetails]: whether the encoding screen always opens with its details expanded. */
    var alwaysExpand: Boolean
        get() = showEncodingDetails
        set(value) { showEncodingDetails = value }

    var renderingQuality by keyValueStore.EnumPrefDelegate("rendering_quality", ResolutionOption.defaultOption(), ResolutionOption::class.java)

    var videoPreset by keyValueStore.EnumPrefDelegate("video_preset", DEFAULT_VIDEO_PRESET, VideoPresets::class.java)

    /** [videoPreset] under the name the bitrate dialog's binding reads. */
    val preset: VideoPresets get() = videoPreset

    /**
     * Defaults to the bitrate of DEFAULT_VIDEO_PRESET, not of the current videoPreset, and is
     * stored under its own key, so changing videoPreset leaves this value as it was.
     */
    var videoBitrate: Int by keyValueStore.PrefDelegate("video_bitrate", DEFAULT_VIDEO_PRESET.bitrate(), PrefsGetInt.GET_INT::invoke, EditorPutInt.PUT_INT::invoke, true)

    /**
     * The default comes from PresetFactory.defaultFps(), evaluated once when this object is built.
     */
    var videoFps: Int by keyValueStore.PrefDelegate("video_fps", PresetFactory.defaultFps(), PrefsGetInt.GET_INT::invoke, EditorPutInt.PUT_INT::invoke, true)

    /** [videoPreset] and [videoFps] under the names the resolution menu reads. */
    val resolution: VideoPresets get() = videoPreset
    val frameRate: Int get() = videoFps


    /**
     * Not persisted: it is fixed at the bitrate of DEFAULT_AUDIO_PRESET and computed once per
     * instance.
     */
    val audioBitrate = DEFAULT_AUDIO_PRESET.bitrate()

    var purchaseCacheIsAdFree: Boolean by keyValueStore.PrefDelegate("purchase_cache_is_ad_free", false, SharedPrefsGetBoolean, SharedPrefsPutBoolean, true)

    var orderIdCache by keyValueStore.stringPref("order_id_cache")

    var orderIdCacheUpdateMs by keyValueStore.longPref("order_id_cache_updated_ms")

    var serviceKilledNotice: Boolean by keyValueStore.PrefDelegate("service_killed_notice", false, SharedPrefsGetBoolean, SharedPrefsPutBoolean, true)

    /**
     * This flag and _successfulVideoCreation pass false, not true, as the last PrefDelegate
     * argument, unlike the other PrefDelegate fields here.
     */
    internal var renderException: Boolean by keyValueStore.PrefDelegate("render_exception", false, SharedPrefsGetBoolean, SharedPrefsPutBoolean, false)

    internal var _successfulVideoCreation: Int by keyValueStore.PrefDelegate("successful_video_creation", 0, PrefsGetInt.GET_INT::invoke, EditorPutInt.PUT_INT::invoke, false)

    /**
     * A read-only view of the count; writes go through incrementSuccessfulVideoCreation.
     */
    val successfulVideoCreation: Int get() = _successfulVideoCreation

    /**
     * Set at start-up after a recorded render exception: write = lower the preview quality once,
     * read = show the render notice once. Kept in memory only.
     */
    var hasPendingWrite = false
    var hasPendingRead = false

    var outputSAFUri by SafOutputUriProperty(keyValueStore)

    var outputSAFUriList by SafUriSetProperty(keyValueStore)

    /** [outputSAFUri] and [outputSAFUriList] under the names the folder row binding uses. */
    var outputSafUri: Uri?
        get() = outputSAFUri
        set(value) {
            outputSAFUri = value
        }
    var safUris: Set<Uri>
        get() = outputSAFUriList
        set(value) {
            outputSAFUriList = value
        }

    /**
     * The same SharedPreferences object as preferences, under a second name.
     */
    val preferences2: SharedPreferences
        get() = preferences

    /**
     * Raw JSON of recent color indexes, which ColorHistoryReader and ColorHistoryWriter read and
     * write for IntHistory.
     */
    var colorHistoryDoNotAccessDirectly by keyValueStore.stringPref("color_history")

    /**
     * The raw text behind the SearchHistory that textHistoryStore builds.
     */
    var textHistoryDoNotAccessDirectly by keyValueStore.stringPref("input_caption_history")

    var selectedAudioHistoryDoNotAccessDirectly by keyValueStore.stringPref("selected_audio_history")

    var selectedImageHistoryDoNotAccessDirectly by keyValueStore.stringPref("selected_image_history")

    /** Base URL of the Pixabay image search API; blank means the public one. */
    var pixabayBaseUrlDoNotAccessDirectly by keyValueStore.stringPref("pixabay_base_url")

    /**
     * A blank or whitespace-only stored value falls back to the built-in endpoint. For example, an
     * empty string yields the default, while any other text is used exactly as stored.
     */
    val pixabayBaseUrl: String
        get() = pixabayBaseUrlDoNotAccessDirectly.ifBlank { "https://pixabay.com/api/" }

    /** The Pixabay API key the searches send; empty until one is set. */
    var pixabayApiKey by keyValueStore.stringPref("pixabay_api_key")

    /**
     * The controller given at construction, handed to every SearchHistory that textHistoryStore
     * builds.
     */
    val store: AppController = controller


    /**
     * Each call builds a new EncoderPresetProbe over the two private encoder-name preferences. The
     * getters turn a null stored name into empty text, and the setters write straight back. Those
     * fields are private and used nowhere else in this class, so this probe is the way to reach
     * them. codecChangedCallback is passed through unchanged.
     */
    fun codecSettings(codecChangedCallback: () -> Unit): EncoderPresetProbe =
            EncoderPresetProbe(codecChangedCallback,
                    {
                        val s = videoEncoderNameDoNotAccessDirectly
                        s ?: ""
                    },
                    {
                        videoEncoderNameDoNotAccessDirectly = it
                    },
                    {
                        val s = audioEncoderNameDoNotAccessDirectly
                        s ?: ""
                    },
                    {
                        audioEncoderNameDoNotAccessDirectly = it
                    }
            )

    /**
     * Returns a fresh SearchHistory on each call, all backed by the same input_caption_history
     * value; a null stored value reaches it as empty text.
     */
    fun textHistoryStore(): SearchHistory {
        return SearchHistory(store, {
            val s = textHistoryDoNotAccessDirectly
            s ?: ""
        }, {
            textHistoryDoNotAccessDirectly = it
        })
    }

    // The names the encode worker and the result screen call these by.
    fun getTreeUri() = outputSAFUri
    fun incrementEncodeCount() = incrementSuccessfulVideoCreation()

    /**
     * The ++ reads the stored count through the delegate, adds one and writes the result back; a
     * stored 4, for example, becomes 5.
     */
    fun incrementSuccessfulVideoCreation() {
        _successfulVideoCreation++
    }

    private var videoEncoderNameDoNotAccessDirectly by keyValueStore.stringPref("video_encoder_name")

    private var audioEncoderNameDoNotAccessDirectly by keyValueStore.stringPref("audio_encoder_name")

    internal var encodeErrorMessageDoNotAccessDirectly by keyValueStore.stringPref("encode_error_message")

    /**
     * The stored message, or empty text when none is stored.
     */
    val encodeErrorMessage: String
        get() {
            val s = encodeErrorMessageDoNotAccessDirectly
            return if (s != null) {
                s
            } else ""
        }

    companion object {

        /**
         * Also the source of videoBitrate's default, so changing it moves both defaults together.
         */
        private val DEFAULT_VIDEO_PRESET = VideoPresets.H264AVC_720P

        private val DEFAULT_AUDIO_PRESET = AudioPresets.HE_AAC_V1_44100HZ_STEREO

        /**
         * Builds a probe whose change callback is NoOpAction.EMPTY, for callers with nothing to
         * run on change.
         */
        fun defaultCodecSettings(settings: AppSettings): EncoderPresetProbe {
            return settings.codecSettings(NoOpAction.EMPTY)
        }
    }

    // Other names that callers use for the members above.
    val isAllowSwipeToMove get() = allowSwipeToMove
    val isAllowPinchToResize get() = allowPinchToResize
}
