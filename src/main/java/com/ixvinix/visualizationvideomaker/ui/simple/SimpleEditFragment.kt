/*
 * Hosts the simple editor as a row of tabs over a nested navigation host, where each tab except
 * the last navigates to one edit page and the last starts encoding. The view model is scoped to
 * the nav_simple_edit graph, so pageIndex outlives this view and is used to restore the selected
 * tab and to step back one tab on back press. The nested nav controller is attached to the shared
 * controller while the view exists and detached in onDestroyView. Storage or media permissions are
 * checked again on every resume.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.simple.SimpleEditFragmentBase
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.google.android.material.tabs.TabLayout
import com.ixvinix.visualizationvideomaker.R
import app.databinding.SimpleEditBaseBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import audio.AudioEditState.ExportStatus
import app.billing.prefs.isAndroid11OrLater
import app.billing.prefs.isAndroid13OrLater
import app.ui.checkPermissions
import app.ui.findNavHostFragment
import app.ui.isPortrait
import app.ui.logBackStack
import app.ui.observeOnce
import app.ui2.TabItem

@AndroidEntryPoint
class SimpleEditFragment : SimpleEditFragmentBase() {
    private lateinit var binding: SimpleEditBaseBinding

    private val viewModel: SimpleEditVm by hiltNavGraphViewModels(R.id.nav_simple_edit)

    private lateinit var simpleEditPagesNavController: NavController

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // back press for exit behavior
        observeOnce(viewLifecycleOwner) {
            // On the first page, back closes the activity; otherwise selecting the previous tab
            // fires tabListener, which stores the new index and navigates to that page.
            if (viewModel.pageIndex == 0) {
                requireActivity().finish()
            } else {
                val prevPageIndex = viewModel.pageIndex - 1
                binding.editTabs.selectTab(binding.editTabs.getTabAt(prevPageIndex), true)
            }
        }

        // isEnabled follows orientation: true in portrait, false otherwise.
        viewModel.isEnabled.value = viewModel.pl.context.isPortrait()

        binding = SimpleEditBaseBinding.inflate(inflater, null, false).apply {
            viewLifecycleOwner.also {
                lifecycleOwner = it
            }
            vm = viewModel
            // The nested controller comes from the content fragment's nav host; it must be set
            // here, before the collector and onDestroyView use it.
            simpleEditPagesNavController =
                contentFragment.findNavHostFragment(childFragmentManager).navController
            viewModel.pl.shareController.attach(simpleEditPagesNavController)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each change to the nested back stack is logged and refreshes the temporary ad-free
            // state.
            simpleEditPagesNavController.currentBackStack.collect {
                logBackStack(simpleEditPagesNavController, it)

                viewModel.pl.editAdSchedule.updateTempAdFree()
            }
        }

        EditPage.entries.forEach { editPage ->
            binding.editTabs.apply {
                newTab().also { newTab ->
                    newTab.text = this@SimpleEditFragment.resources.getText(editPage.tabItem.textId)
                    // Only the first tab added is selected; the listener is not attached yet, so
                    // this causes no navigation.
                    addTab(newTab, tabCount == 0)
                }
            }
        }

        // The saved page is selected before the listener is attached, so restoring the tab does
        // not navigate again.
        binding.editTabs.selectTab(binding.editTabs.getTabAt(viewModel.pageIndex), true)
        binding.editTabs.addOnTabSelectedListener(tabListener)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Pairs with the attach in onCreateView, so the shared controller does not keep a
        // controller from a destroyed view.
        simpleEditPagesNavController.let { viewModel.pl.shareController.detach(it) }
    }

    /** Check permissions at every resume event to reflect the revoking. */
    override fun onResume() {
        super.onResume()
        // Android 13 and later use the three media permissions, Android 11 and 12 only read
        // storage, and older versions read and write storage.
        val permissions =
            if (isAndroid13OrLater()) {
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO,
                )
            } else if (isAndroid11OrLater()) {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            } else {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        // An empty result counts as granted; otherwise pendingRequest is true only if every
        // returned item's check() passes, for example false when one of three fails.
        viewModel.pendingRequest.value =
            requireActivity().checkPermissions(permissions)
                .takeIf { it.isNotEmpty() }
                ?.all { it.check() }
                ?: true
    }

    private val tabListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            val pageIndex = tab.position
            // getOrNull ignores positions with no matching entry.
            EditPage.entries.getOrNull(pageIndex)?.let {
                if (it.action != R.id.action_to_simple_edit_last) {
                    viewModel.pageIndex = pageIndex
                    simpleEditPagesNavController.navigate(it.action)
                } else {
                    // the last tab is not a page: restore the previous tab and go to encoding
                    binding.editTabs.apply {
                        // The listener is removed while the previous tab is reselected, so the
                        // reselection does not re-enter this method and navigate.
                        removeOnTabSelectedListener(tabListener)
                        selectTab(getTabAt(viewModel.pageIndex), true)
                        addOnTabSelectedListener(tabListener)
                    }
                    // Encoding starts only when the export status is Selected or SampleAudio; any
                    // other status only shows a message.
                    viewModel.run {
                        // check if already selected
                        if (
                            mediator.status.value != ExportStatus.Selected &&
                            mediator.status.value != ExportStatus.SampleAudio
                        ) {
                            pl.logMessage(
                                pl.getStringRes(R.string.audio_file_must_be_selected)
                            )
                        } else {
                            pl.adManager.onEncodeRequested()

                            pl.navigate(R.id.action_to_encode_settings, null, null)
                        }
                    }
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) = Unit

        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    }

    /**
     * Entry order sets both the tab order and the position that onTabSelected maps back to an
     * entry, so reordering changes which page each tab opens.
     */
    private enum class EditPage(val tabItem: TabItem, val action: Int) {
        Audio(TabItem(R.string.audio), R.id.action_to_simple_edit_audio),
        BgImage(TabItem(R.string.background), R.id.action_to_simple_edit_bg_image),
        Visualization(TabItem(R.string.preset), R.id.action_to_simple_edit_visualization),
        Caption(TabItem(R.string.text), R.id.action_to_simple_edit_caption),
        Last(TabItem(R.string.create_video), R.id.action_to_simple_edit_last)
    }
}
