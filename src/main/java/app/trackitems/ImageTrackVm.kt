package app.trackitems

import android.content.Context
import app.billing.prefs.MediaStoreResolver
import app.spectrum.visual.AudioTrackState
import app.spectrum.visual.ImageEditor
import app.ui.DiffItem
import com.ixvinix.visualizationvideomaker.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * List item for an image track. The flows are seeded from the editor once at construction, and
 * fetchFields fills in the image details later.
 */
abstract class ImageTrackVm(
    val item: ImageEditor,
    val scope: CoroutineScope,
    val mediaLib: MediaStoreResolver
) : TrackActions() {

    override val type = TrackItemType.Image

    override val id = item.track.id

    val ready: Boolean = item.isReady

    /**
     * Captured once at construction, so a later change to item.isReady is not reflected here.
     */
    override val exportable = ready

    val pathBlank = MutableStateFlow(item.imageTrack.mediaPath.isBlank())

    /**
     * false while the track has no image path.
     */
    @JvmField
    val pathValid = MutableStateFlow(item.imageTrack.mediaPath.isNotBlank())

    val flagFlow = MutableStateFlow(item.isMuted)

    /** Whether the track is selected, for the row's arrows. */
    @JvmField
    val isSelected = MutableStateFlow(item.isSelected)

    /**
     * true if the image info could not be loaded
     */
    @JvmField
    val hasError = MutableStateFlow(false)

    /**
     * true when the track's text is shown; an image track has no font, so it stays false.
     */
    @JvmField
    val fontTrack = MutableStateFlow(false)

    @JvmField
    val errorMessage = MutableStateFlow("")

    @JvmField
    val enabled = MutableStateFlow(item.isEnabled)

    @JvmField
    val label = MutableStateFlow(item.isBackground)

    val path = MutableStateFlow(item.imageTrack.mediaPath)

    /**
     * The file name of [path]
     */
    @JvmField
    val fileName = MutableStateFlow("")

    /**
     * The message of width and height of the image
     */
    @JvmField
    val dimensions = MutableStateFlow("")

    /**
     * Set to [path] once the image info has been loaded.
     */
    @JvmField
    val displayPath = MutableStateFlow("")

    /**
     * Identity is the track id alone, so a rebuilt item for the same track is treated as the same
     * row.
     */
    override fun isSameItem(other: DiffItem): Boolean =
        other is ImageTrackVm && other.id == id

    /**
     * Only enabled, path and hasError are compared; changes to fileName, dimensions or displayPath
     * alone do not count as a content change.
     */
    override fun hasSameContent(other: DiffItem): Boolean = other is ImageTrackVm &&
            id == other.id &&
            enabled.value == other.enabled.value &&
            path.value == other.path.value &&
            hasError.value == other.hasError.value

    /**
     * A blank path skips the lookup entirely, so fileName, dimensions and displayPath stay empty
     * and hasError stays false.
     */
    override fun fetchFields(context: Context) {
        if (item.imageTrack.mediaPath.isBlank()) {
            attached = true
        } else {
            // Set before the coroutine starts, so a later refresh pass that filters on attached
            // will not launch a second lookup.
            attached = true
            scope.launch {
                // The media lookup runs off the caller's dispatcher; the flows are then written
                // back in the scope's own context.
                val imageInfo = withContext(Dispatchers.Default) {
                    mediaLib.findImage(path.value)
                }
                if (imageInfo != null) {
                    fileName.value = imageInfo.fileName()
                    dimensions.value =
                        context.getString(R.string.image_w_h).format(imageInfo.width, imageInfo.height)
                    displayPath.value = path.value
                } else {
                    // If the media lookup finds nothing, the name is still taken from the raw path
                    // so the row can show something; any failure falls back to an empty name.
                    fileName.value = try {
                        val file = File(path.value)
                        file.name
                    } catch (t: Throwable) {
                        Logger.logError(t)
                        ""
                    }
                    errorMessage.value = context.getString(R.string.media_file_error_message)
                    hasError.value = true
                }
                attached = true
            }
        }
    }

    override val track: AudioTrackState
        get() = item
}
