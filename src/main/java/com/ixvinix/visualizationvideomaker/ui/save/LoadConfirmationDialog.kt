package com.ixvinix.visualizationvideomaker.ui.save

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.dialog.OkCancelVm
import overlay.AudioTrack2
import overlay.LineParams
import overlay.ImageTrack
import overlay.Track
import app.track.TrackJsonCodec
import app.track.TrackListAutoSave
import app.track.TrackMediaCheck
import app.overlay.parse.ElementParser
import app.databinding.OkCancelDialogBinding
import app.billing.prefs.AppFile
import kotlinx.coroutines.launch
import org.json.JSONArray
import app.saveload.HiltLoadConfirmationDialog
import app.saveload.NavigateHomeAction
import java.io.File
import logging.Logger

class LoadConfirmationDialog : HiltLoadConfirmationDialog() {

    lateinit var binding: OkCancelDialogBinding

    // SaveLoadVm is scoped to the save/load nav graph; walk up the parent fragments until it is found.
    private val saveLoadVm: SaveLoadVm by lazy<SaveLoadVm> {
        // Starts at this fragment and moves to each parent in turn until a nav controller has a
        // back stack entry for nav_save_load.
        var fragment: Fragment? = this
        while (fragment != null) {
            try {
                try {
                    return@lazy ViewModelProvider(
                        fragment.findNavController().getBackStackEntry(R.id.nav_save_load),
                        defaultViewModelProviderFactory
                    )[SaveLoadVm::class.java]
                } catch (e: Throwable) {
                    fragment = fragment.parentFragment
                    continue
                }
            } catch (e: Throwable) {
                Logger.error(e)
                break
            }
        }
        // Reached when no fragment up to the root yields the view model, so the first access of
        // saveLoadVm throws.
        throw Exception("Cannot find ViewModel SaveLoadVm")
    }

    /**
     * Scoped to this dialog, so its confirm and cancel events belong to this dialog alone.
     */
    private val okCancelVm by viewModels<OkCancelVm>(
        ownerProducer = { this }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set up before the binding reads the view model, so the title and message are in place at
        // first bind.
        okCancelVm.setTexts(R.string.load, R.string.load_edit_confirmation)

        binding = OkCancelDialogBinding.inflate(inflater)
        // Needed so bound LiveData updates reach the layout while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVm(okCancelVm)

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            okCancelVm.okClicks.collect {
                with (saveLoadVm) {
                    var isSucceeded = false

                    // A blank file name skips loading entirely and falls through to the failure
                    // message.
                    if (fileName.isNotBlank()) {
                        // The selection is cleared before the file is read, so it is empty even
                        // when the load then fails.
                        clearSelection()
                        with (pl) {
                            val tracks: List<Track> = try {
                                val json = File(fileName).bufferedReader().use { it.readText() }

                                if (json.isNotBlank()) {
                                    // A file containing this marker is routed to ElementParser;
                                    // every other non-blank file goes to TrackJsonCodec.
                                    if (json.contains("gson_type_field")) {
                                        Logger.debug("DATA109 DETECTED")
                                        ElementParser.parseElements(json)
                                    } else {
                                        TrackJsonCodec.parseTracks(json)
                                    }
                                } else {
                                    listOf()
                                }
                            } catch (e: Throwable) {
                                Logger.error(e, "Load track file failed")
                                listOf()
                            }

                            val needsMediaPath = TrackMediaCheck.check(adManager.project, tracks)
                            // Without the required tracks nothing is created or saved and
                            // isSucceeded stays false.
                            if (TrackListAutoSave.hasRequiredTracks(tracks)) {
                                // Fill in missing local paths for content:// media referenced by the saved file.
                                if (needsMediaPath) {
                                    with (AppFile(fileName)) {
                                        try {
                                            val jsonArray = JSONArray(readText())
                                            for (i in 0 until jsonArray.length()) {
                                                jsonArray.getJSONObject(i).apply {
                                                    val type = this.optString("type", "")

                                                    // orgKey and keyPath must stay paired per type:
                                                    // "media" with "mediaPath", "customTexture" with
                                                    // "customTexturePath". Other types map to a blank
                                                    // key and are skipped.
                                                    val orgKey =
                                                        when (type) {
                                                            "Image",
                                                            "Audio" -> "media"
                                                            "Spectrum" -> "customTexture"
                                                            else -> ""
                                                        }
                                                    val keyPath =
                                                        when (type) {
                                                            "Image",
                                                            "Audio" -> "mediaPath"
                                                            "Spectrum" -> "customTexturePath"
                                                            else -> ""
                                                        }

                                                    if (orgKey.isNotBlank()) {
                                                        val orgValue = optString(orgKey, "")
                                                        val orgValuePath = optString(keyPath, "")

                                                        when {
                                                            orgValue.isBlank() -> Logger.warn("orgMedia is blank")
                                                            !orgValue.startsWith("content://") -> Logger.warn("orgMedia is not start with 'content://'")
                                                            orgValuePath.isBlank() -> {
                                                                // A reference with no matching track leaves the
                                                                // entry unchanged.
                                                                when (type) {
                                                                    "Spectrum" -> tracks.filterIsInstance<LineParams>().firstOrNull { it.customTextureUri == orgValue }?.let { media ->
                                                                        put(keyPath, media.customTexturePath)
                                                                        Logger.info("customTexturePath added to JSON " + type + " " + media.customTexturePath)
                                                                    }
                                                                    "Audio" -> tracks.filterIsInstance<AudioTrack2>().firstOrNull { it.mediaUri == orgValue }?.let { media ->
                                                                        put(keyPath, media.mediaPath)
                                                                        Logger.info("mediaPath added to JSON " + type + " " + media.mediaPath)
                                                                    }
                                                                    "Image" -> tracks.filterIsInstance<ImageTrack>().firstOrNull { it.mediaUri == orgValue }?.let { media ->
                                                                        put(keyPath, media.mediaPath)
                                                                        Logger.info("mediaPath added to JSON " + type + " " + media.mediaPath)
                                                                    }
                                                                }
                                                            }
                                                            else -> {
                                                                Logger.warn("orgMediaPath already set")
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            // The array is written back with two-space indentation
                                            // whether or not any entry changed.
                                            val text = jsonArray.toString(2)
                                            Logger.debug(text)
                                            writeText(text, false)
                                        } catch (e: Throwable) {
                                            Logger.error(e, "addMediaPath failed")
                                        }
                                    }
                                }

                                // Tracks are created before being auto-saved and set, so both
                                // calls receive the same created instances.
                                val createdTracks = tracks.map { adManager.createTrack(it) }

                                adManager.autoSave(createdTracks)
                                adManager.setTracks(createdTracks)

                                isSucceeded = true
                            }
                        }
                    }

                    // The file name is cleared on success and on failure alike, so a repeated
                    // confirm without a new selection does not reload the same file.
                    fileName = ""

                    if (isSucceeded) {
                        val home = NavigateHomeAction(this)
                        Handler(Looper.getMainLooper()).post { home() }
                    } else {
                        with (pl) {
                            logMessage("Load failed")
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            okCancelVm.cancelClicks.collect {
                dismiss()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The sheet opens fully expanded.
        (dialog as? BottomSheetDialog)?.behavior?.let {
            it.state = BottomSheetBehavior.STATE_EXPANDED
            it.skipCollapsed = true
        }
    }
}
