/*
 * Shows the font families available for one track and turns the view model's one-shot signals into
 * navigation or a document picker. On the first view creation it builds the family list from the
 * font manager's fonts and stores it in the shared view model. From then on the view model's list
 * flow feeds the adapter. Collectors tied to the view lifecycle handle the open-document,
 * navigate-to-type and close signals, and a picked document is passed to ImportFontTask. The back
 * button goes through the same close signal, so every way of closing ends in one navigation
 * action.
 */
package com.ixvinix.visualizationvideomaker.ui.picker_font

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.DismissBackCallback
import com.ixvinix.visualizationvideomaker.R
import app.coroutine.signal
import app.databinding.FontPickerBinding2
import androidx.fragment.app.Fragment
import fontpicker.FontFamilyItem
import fontpicker.FontItemClickListener
import fontpicker.FontPickerAdapter
import kotlinx.coroutines.launch
import app.billing.TypeFaceData
import logging.Logger

class FontPickerFamilyFragment : Fragment() {

    companion object {
        private const val ZERO = 0
    }

    /**
     * The view model is scoped to the font picker nav graph, so the track id and the built list
     * outlive this fragment while the user moves to the type screen and back.
     */
    val viewModel: FontPickerVm by hiltNavGraphViewModels(R.id.nav_font_picker)

    /**
     * The launcher is registered as a field initializer because result launchers must be
     * registered before the fragment starts. A cancelled pick, or a result without a document URI,
     * does nothing.
     */
    private val importFontLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val intent = result.data ?: return@registerForActivityResult
        ImportFontTask(this, intent.data ?: return@registerForActivityResult)()
    }

    private lateinit var binding: FontPickerBinding2
    private lateinit var adapter: FontPickerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            DismissBackCallback { viewModel.closeSignal.signal(viewModel.viewModelScope) }
        )

        // Id of the track the chosen font is applied to; an already set id is kept
        val trackId = arguments?.getInt("track_id") ?: ZERO
        // getInt returns 0 for a missing key, so a call without a track argument leaves the stored
        // id at 0.
        if (viewModel.trackId == ZERO) {
            viewModel.trackId = trackId
        }

        binding = FontPickerBinding2.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        adapter = FontPickerAdapter(viewLifecycleOwner, viewModel)
        binding.mView.layoutManager = LinearLayoutManager(requireContext())
        binding.mView.adapter = adapter
        viewModel.apply {
            // The list is built only once per view model, and a recreated view reuses it.
            if (fontList.value.isEmpty()) {
                val list = mutableListOf<FontFamilyItem>()
                val fontManager = viewModel.fontManager
                // Only fonts with a "Regular" or empty suffix become rows, sorted by base name.
                // moreThanOne counts every font sharing that base name: a family with Regular and
                // Bold files gives 2, so true, while a single unsuffixed file gives 1, so false.
                fontManager.fonts.filter {
                    it.suffix == "Regular" || it.suffix.isEmpty()
                }.sortedBy { it.baseName }.forEach {
                    val name = it.baseName
                    val moreThanOne = fontManager.fonts.filter { f -> name == f.baseName }.size >= 2
                    list.add(
                        FontFamilyItem(
                            familyName = it.baseName,
                            name = it.baseName,
                            suffix = it.suffix,
                            moreThanOne = moreThanOne,
                            tfSpec = TypeFaceData(
                                fontManager,
                                it.baseName, it.suffix, false, false
                            ),
                            listener = FontItemClickListener(viewModel)
                        )
                    )
                }
                fontList.value = list
            }
        }
        // Each new list value replaces the adapter items, including values the view model sets
        // later.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.fontList.collect {
                adapter.items = it
            }
        }

        // This collector uses the view's lifecycle, so it ends when the view is destroyed and a
        // recreated view starts its own.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.openDocumentFlow.collect {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "font/*"
                importFontLauncher.launch(intent)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigateToTypeFlow.collect {
                // navigate throws IllegalArgumentException when the action is not reachable from
                // the current destination, for example on a repeated signal after navigation
                // already happened. The exception is logged instead of crashing the app.
                try {
                    findNavController().navigate(
                        R.id.action_to_type,
                        null,
                        null
                    )
                } catch (e: IllegalArgumentException) {
                    Logger.warn(e.toString())
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.closeSignal.collect {
                try {
                    findNavController().navigate(
                        R.id.action_close_font_picker,
                        null,
                        null
                    )
                } catch (e: IllegalArgumentException) {
                    Logger.warn(e.toString())
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter was built with this view's lifecycle owner, so it is detached from the
        // RecyclerView together with the destroyed view.
        binding.mView.adapter = null
    }
}
