/*
 * Shows the popup menu taken from PopupDialogVm as a vertical list dialog and dismisses it on the
 * first event the menu emits. onCreateView binds the menu to the layout and to a PopupMenuAdapter,
 * then collects the menu's events on the view lifecycle. onDestroyView detaches the adapter again.
 */
package com.ixvinix.visualizationvideomaker.ui.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ListItemBindingBase
import app.ui.setupDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import popupmenu.PopupDialogBase
import popupmenu.PopupMenuAdapter

@AndroidEntryPoint
class PopupDialog : PopupDialogBase() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val vm: PopupDialogVm by viewModels()

    private lateinit var binding: ListItemBindingBase
    private lateinit var adapter: PopupMenuAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no menu in the state store, the base class builds the view and binding stays
        // uninitialized, which onDestroyView has to allow for.
        val menu = vm.menu ?: return super.onCreateView(inflater, container, savedInstanceState)

        binding = ListItemBindingBase.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            item = menu
        }
        adapter = PopupMenuAdapter(viewLifecycleOwner, menu)
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Any event from the menu closes the dialog
            vm.menu?.events?.collect {
                dismiss()
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The isInitialized check covers the path where no menu was present and binding was never
        // set.
        if (::binding.isInitialized) binding.recycler.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.let { setupDialog(it) }
    }
}
