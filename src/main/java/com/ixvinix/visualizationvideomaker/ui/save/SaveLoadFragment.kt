package com.ixvinix.visualizationvideomaker.ui.save

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.button.MaterialButton
import com.ixvinix.visualizationvideomaker.R
import app.ui.animateView
import app.ui.observeOnce
import app.coroutine.signal
import app.databinding.SaveLoadBinding2
import kotlinx.coroutines.launch
import app.saveload.HiltSaveLoadFragment
import app.saveload.SaveLoadAdapter
import app.editimage.init.ToggleGroupListener
import app.saveload.refreshListAsync
import logging.Logger
import kotlin.math.max
import kotlin.math.round

class SaveLoadFragment : HiltSaveLoadFragment() {

    /**
     * The ViewModel is scoped to the nav_save_load graph, so every destination in that graph
     * shares one instance.
     */
    val viewModel by navGraphViewModels<SaveLoadVm>(R.id.nav_save_load) { defaultViewModelProviderFactory }

    lateinit var binding: SaveLoadBinding2
    lateinit var adapter: SaveLoadAdapter

    companion object {
        const val FIRST_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        observeOnce(viewLifecycleOwner) {
            viewModel.modified = false
            viewModel.items.value = emptyList()
            viewModel.saveEvents.signal(viewModel.viewModelScope)
        }

        binding = SaveLoadBinding2.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVm(viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.modeToggle.addOnButtonCheckedListener(ToggleGroupListener(1, this))

        viewLifecycleOwner.lifecycleScope.launch {
            // The checked state is applied only when the button is a MaterialButton, which has
            // isChecked.
            viewModel.selectAllState
                .collect { s -> binding.thirdButton.let { btn -> if (btn is MaterialButton) btn.isChecked = s } }
        }

        adapter = SaveLoadAdapter(this, viewLifecycleOwner, viewModel)
        // One grid column per ~380 units of screen width, at least one
        val span = max(1, round(viewModel.pl.purchaseManager.getDpWidth() / 380f).toInt())
        // For example, a width of 1140 gives round(3.0) = 3 columns, and a width of 100 rounds to
        // 0, which max raises to 1.
        binding.recyclerView.apply { layoutManager = GridLayoutManager(requireContext(), span) }.adapter = adapter

        // The list stays hidden behind the progress indicator until the items flow emits, and the
        // items collector below swaps the two.
        binding.recyclerView.visibility = View.INVISIBLE
        binding.progressIndicator.visibility = View.VISIBLE

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.hasSelection
                .collect {
                    if (it) {
                        animateView(binding.emptyLayout, R.anim.scale_exit, View.GONE, {}, {})
                        animateView(binding.contentLayout, R.anim.scale_enter, View.VISIBLE, {}, {})
                    } else {
                        animateView(binding.emptyLayout, R.anim.scale_pop_enter, View.VISIBLE, {}, {})
                        animateView(binding.contentLayout, R.anim.scale_pop_exit, View.GONE, {}, {})
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.restoreEvents.collect {
                // navigate throws IllegalArgumentException when the action or destination cannot
                // be reached from the current one. It is logged so this collector keeps running
                // for later events.
                try {
                    findNavController().navigate(it)
                } catch (e: IllegalArgumentException) {
                    Logger.log(e.toString())
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.items.collect {
                binding.recyclerView.visibility = View.VISIBLE
                binding.progressIndicator.visibility = View.INVISIBLE
                adapter.list = it
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.toastEvents.collect { binding.recyclerView.scrollToPosition(FIRST_INDEX) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.saveEvents.collect {
                try {
                    findNavController().navigateUp()
                } catch (e: IllegalArgumentException) {
                    Logger.log(e.toString())
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter keeps the RecyclerView from holding an adapter built with this
        // fragment and its view lifecycle owner after the view is gone.
        binding.recyclerView.adapter = null
        // The toggle listener was created with this fragment, so it is removed along with the
        // view.
        binding.modeToggle.clearOnButtonCheckedListeners()
    }

    override fun onResume() {
        super.onResume()
        // The refresh runs only while modified is false, and the delayed callback sets it to true
        // first, so later resumes do not reload the list until something resets the flag.
        if (!viewModel.modified) {
            Handler(Looper.getMainLooper()).postDelayed({
                viewModel.modified = true
                viewModel.viewModelScope.launch {
                    viewModel.refreshListAsync(false)
                }
            }, 150)
        }
    }
}
