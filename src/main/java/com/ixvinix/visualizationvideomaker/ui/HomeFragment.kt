package com.ixvinix.visualizationvideomaker.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import base.EditMode
import app.billing.HiltHomeFragmentBase
import com.ixvinix.visualizationvideomaker.R
import d4.z_2
import app.databinding.TwoPaneBaseBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import util.findNavHostFragment
import util.logBackStack

class HomeFragment : HiltHomeFragmentBase() {
    private lateinit var binding: TwoPaneBaseBinding
    private val viewModel: HomeVm by viewModels()
    private lateinit var bottomNavController: z_2

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TwoPaneBaseBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        binding.homePlayerNavHost.findNavHostFragment(childFragmentManager).Z()
        bottomNavController = binding.homeUiNavHost.findNavHostFragment(childFragmentManager).Z()
        viewModel.pl.navControllerBinder.attach(bottomNavController)
        viewLifecycleOwner.lifecycleScope.launch {
            bottomNavController.i.x.collect {
                bottomNavController.logBackStack(it)
                viewModel.pl.editAdSchedule.onNavigated()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pl.stateStore.navRequest.filterNotNull().collect {
                // Cleared before handling so each request is acted on once and a later identical
                // request is still emitted again.
                viewModel.pl.stateStore.navRequest.value = null
                // Zero means no action, so the request is consumed without navigating.
                if (it.action != 0) {
                    try {
                        bottomNavController.k(it.action, it.bundle, null)
                    } catch (e: IllegalArgumentException) {
                        zi.a_2.a.k(e.toString())
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pl.stateStore.backRequest.filterNotNull().collect {
                viewModel.pl.stateStore.backRequest.value = null
                when (it) {
                    true -> {
                        // バックスタックにある編集画面まで戻る
                        if (runCatching {
                                bottomNavController.e(R.id.simple_edit_fragment)
                            }.isSuccess) bottomNavController.n(R.id.simple_edit_fragment, false)
                        if (runCatching {
                                bottomNavController.e(R.id.track_list_fragment)
                            }.isSuccess) bottomNavController.n(R.id.track_list_fragment, false)
                    }
                    false -> {
                        // 一つ戻る
                        bottomNavController.m()
                    }
                }
            }
        }
        return binding.root
    }

    override fun D() {
        super.D()
        // Unbinds the same controller that was attached when the view was created.
        viewModel.pl.navControllerBinder.detach(bottomNavController)
    }

    override fun J() {
        super.J()
        // With no current destination it is handled like the blank screen, so an editor is opened.
        val id = bottomNavController.f()?.D ?: R.id.blank_fragment
        val s = viewModel.pl.adController.editMode() == EditMode.Simple
        // Only the blank screen leads to an editor, chosen by edit mode; any other screen is left
        // as it is.
        val action: Int? = when (id) {
            R.id.blank_fragment -> {
                // 編集画面を表示
                if (s) R.id.action_to_simple_edit
                else R.id.action_to_track_list
            }
            // 何もしない
            else -> null
        }
        action?.let { bottomNavController.k(it, null, null) }
    }
}
