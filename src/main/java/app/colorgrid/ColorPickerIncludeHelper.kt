/*
 * Wires a color panel's views to a ColorPickerViewModel. It sets the rail's starting page, sends
 * rail selections to the view model, and launches collectors in the owner's lifecycleScope that
 * copy the picker color, group list, color list and history into the views until that scope is
 * cancelled. Each call adds another item decoration and another set of collectors, so call bind
 * once per binding.
 */
package app.colorgrid

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.prefs.AppController
import app.databinding.ColorPanelBinding
import app.ui.SpacingItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.ixvinix.visualizationvideomaker.R
import kotlinx.coroutines.launch

object ColorPickerIncludeHelper {
    fun bind(
        appController: AppController,
        lifecycleOwner: LifecycleOwner,
        viewModel: ColorPickerViewModel,
        binding: ColorPanelBinding
    ) {
        binding.navigationRail.let {
            // Used as a value, this when needs a branch for every Page; pages is read once here,
            // not followed.
            it.selectedItemId = when (viewModel.pages.value) {
                ColorPickerViewModel.Page.Picker -> R.id.color_picker_page_picker
                ColorPickerViewModel.Page.Grid -> R.id.color_picker_page_grid
                ColorPickerViewModel.Page.History -> R.id.color_picker_page_history
                ColorPickerViewModel.Page.ColorCode -> R.id.color_picker_page_color_code
            }
            // The view model is the listener, so rail taps reach it directly.
            it.setOnItemSelectedListener(viewModel)
        }

        lifecycleOwner.lifecycleScope.launch {
            viewModel.pickerColor.collect {
                binding.colorPicker.color = it
            }
        }

        binding.toolbarBinding.let {
            // mediateGrid fills firstList with groups and secondList with colors.
            mediateGrid(appController, lifecycleOwner, viewModel, it.firstList, it.secondList)
        }

        binding.rvColorHistory.let { rv ->
            rv.addItemDecoration(SpacingItemDecoration(rv, 2f))
            // Four history swatches per row.
            rv.layoutManager = GridLayoutManager(appController.context, 4)
            // Without an animator, whole-list replacements from the collector below show no change
            // animations.
            rv.itemAnimator = null

            val adapter =
                HistoryColorAdapter(lifecycleOwner, viewModel, viewModel.history.historyState.value)
            rv.adapter = adapter

            lifecycleOwner.lifecycleScope.launch {
                viewModel.history.historyState.collect {
                    adapter.list = it
                    // Newest entry is first; keep it in view.
                    if (it.isNotEmpty()) {
                        rv.scrollToPosition(0)
                    }
                }
            }
        }
    }

    /**
     * Gives each list a flex layout and a fresh adapter, then keeps that adapter's list set to the
     * latest groups for rv1 or colors for rv2 while the owner's scope is active.
     */
    fun mediateGrid(
        appController: AppController,
        lifecycleOwner: LifecycleOwner,
        viewModel: ColorPickerViewModel,
        rv1: RecyclerView,
        rv2: RecyclerView
    ) {
        val context = appController.context

        rv1.let { rv ->
            rv.layoutManager = FlexboxLayoutManager(context)
            val adapter = GroupColorAdapter(lifecycleOwner)

            rv.adapter = adapter

            lifecycleOwner.lifecycleScope.launch {
                viewModel.groups.collect {
                    adapter.list = it
                }
            }
        }

        rv2.let { rv ->
            rv.layoutManager = FlexboxLayoutManager(context)
            val adapter = ColorGridAdapter(lifecycleOwner)

            rv.adapter = adapter

            lifecycleOwner.lifecycleScope.launch {
                viewModel.colors.collect {
                    adapter.list = it
                }
            }
        }
    }

    /** Undoes [bind]: the lists drop their adapters, which hold the lifecycle owner. */
    fun tearDown(binding: ColorPanelBinding) {
        binding.rvColorHistory.adapter = null
        binding.toolbarBinding.firstList.adapter = null
        binding.toolbarBinding.secondList.adapter = null
    }
}
