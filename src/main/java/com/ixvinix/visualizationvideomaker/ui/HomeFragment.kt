/*
 * Hosts two nested navigation panes and drives the lower one from requests held in the shared app
 * controller. Creating the view binds the view model, attaches the share controller to the lower
 * nav controller and starts three collectors tied to the view lifecycle: one for back stack
 * changes, one for navigation requests, one for back requests. Each request is reset to null once
 * read. On resume, a lower pane that shows the blank fragment, or no destination at all, is sent
 * to the edit screen for the current edit mode.
 */
package com.ixvinix.visualizationvideomaker.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.billing.EditMode
import app.billing.HiltHomeFragmentBase
import com.ixvinix.visualizationvideomaker.R
import androidx.navigation.NavController
import app.databinding.TwoPaneBaseBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.ui.findNavHostFragment
import app.ui.logBackStack
import timber.log.Timber

class HomeFragment : HiltHomeFragmentBase() {
    private lateinit var binding: TwoPaneBaseBinding
    private val viewModel: HomeVm by viewModels()
    /**
     * Nav controller of the lower pane; it is set in onCreateView before any collector, onResume
     * or onDestroyView uses it.
     */
    private lateinit var bottomNavController: NavController

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TwoPaneBaseBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        binding.homePlayerNavHost.findNavHostFragment(childFragmentManager).navController
        bottomNavController = binding.homeUiNavHost.findNavHostFragment(childFragmentManager).navController
        // Paired with the detach in onDestroyView, so each view's controller is attached only
        // while that view exists.
        viewModel.pl.shareController.attach(bottomNavController)
        viewLifecycleOwner.lifecycleScope.launch {
            bottomNavController.currentBackStack.collect {
                logBackStack(bottomNavController, it)
                // Each back stack change, including the first value on collection, is reported to
                // the ad schedule.
                viewModel.pl.editAdSchedule.onNavigated()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pl.stateStore.navRequest.filterNotNull().collect {
                // Clearing the value consumes the request, so a later collector, such as one for a
                // recreated view, does not act on it again.
                viewModel.pl.stateStore.navRequest.value = null
                // An action id of 0 means there is nothing to navigate to.
                if (it.action != 0) {
                    try {
                        // navigate throws IllegalArgumentException when the action cannot be taken
                        // from the current destination; the request is then only logged.
                        bottomNavController.navigate(it.action, it.bundle, null)
                    } catch (e: IllegalArgumentException) {
                        Timber.w(e.toString())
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
                                bottomNavController.getBackStackEntry(R.id.simple_edit_fragment)
                            }.isSuccess) bottomNavController.popBackStack(R.id.simple_edit_fragment, false)
                        if (runCatching {
                                bottomNavController.getBackStackEntry(R.id.track_list_fragment)
                            }.isSuccess) bottomNavController.popBackStack(R.id.track_list_fragment, false)
                    }
                    false -> {
                        // 一つ戻る
                        bottomNavController.navigateUp()
                    }
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.pl.shareController.detach(bottomNavController)
    }

    override fun onResume() {
        super.onResume()
        // A missing destination counts as the blank fragment, so an empty pane also gets an edit
        // screen.
        val id = bottomNavController.currentDestination?.id ?: R.id.blank_fragment
        val s = viewModel.pl.adController.editMode == EditMode.Simple
        val action: Int? = when (id) {
            R.id.blank_fragment -> {
                // 編集画面を表示
                if (s) R.id.action_to_simple_edit
                else R.id.action_to_track_list
            }
            // 何もしない
            else -> null
        }
        action?.let { bottomNavController.navigate(it, null, null) }
    }
}
