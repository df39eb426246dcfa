/*
 * Shows an OK/Cancel confirmation for discarding edits to one track and, on OK, restores that
 * track's settings from the repository's saved copy. H stores the track id from its arguments in
 * the view model, fills the shared OK/Cancel view model with the title and message, and inflates
 * the binding. It then starts two coroutines that collect the OK and cancel events. On OK, the
 * edited track is checked against the saved settings by type and id; when they match, the settings
 * are copied back and a track-change notification is sent, then h0 is called.
 */
package com.ixvinix.visualizationvideomaker.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixvinix.visualizationvideomaker.R
import common.BaseDialogFragment
import common.OkCancelDialogVm
import databinding.DialogOkCancelBinding
import event.notifyTrackChanged
import kotlinx.coroutines.launch
import settings.AudioTrackSettings
import settings.ImageTrackSettings
import settings.SpectrumTrackSettings
import settings.TextTrackSettings
import settings.VideoTrackSettings
import track.AudioTrackData
import track.ImageTrackData
import track.SpectrumTrackData
import track.TextTrackData
import track.VideoTrackData
import util.setupDialog

/**
 *　変更破棄のための確認ダイアログ
 */
class DiscardChangeConfirmationDialog : BaseDialogFragment() {

    private val vm: DiscardChangeConfirmationVm by viewModels()
    val hostVm: OkCancelDialogVm by viewModels()
    private lateinit var binding: DialogOkCancelBinding

    override fun H(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        // 変更の破棄対象のトラックのIDを取得
        val trackId = y_3?.getInt("track_id") ?: 0
        // The id is set only while still 0, so a retained view model keeps its id when the view is
        // recreated; a missing argument leaves 0.
        if (vm.trackId == 0) {
            vm.trackId = trackId
        }

        // ダイアログへ設定する文字列
        hostVm.setup(
            a0(),
            R.string.discard_changes,
            R.string.discard_change_confirmation_message
        )

        // フラグメントへバインドするインスタンス生成
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(m()),
            R.layout.dialog_ok_cancel, null, false
        )
        binding.lifecycleOwner = x()
        binding.vm = hostVm

        // ダイアログのVMが持つイベントと処理の関連付け

        // OKボタンが押された時の処理。
        // 確認したトラックデータに対して変更を取り消す。
        lifecycleScope.launch {
            hostVm.onOk.collect {
                // The edited track is looked up by id, but savedSettings is a single saved copy,
                // so it is applied only when its id matches.
                val editedTd = vm.trackDataRepository.getTrackData(vm.trackId)
                val orgTd = vm.trackDataRepository.savedSettings

                // Both the track type and the settings type must agree and the ids must match; for
                // example, an ImageTrackData paired with AudioTrackSettings matches no branch and
                // nothing is restored.
                if (editedTd is AudioTrackData && orgTd is AudioTrackSettings
                    && editedTd.id == orgTd.id) {
                    editedTd.settings.copyFrom(orgTd, true)
                    vm.trackDataRepository.updateNotifier.notifyTrackChanged(vm.trackDataRepository, editedTd)
                    h0()
                    // This ends handling of this one event only; collection goes on for later OK
                    // events.
                    return@collect
                }

                if (editedTd is ImageTrackData && orgTd is ImageTrackSettings
                    && editedTd.id == orgTd.id) {
                    editedTd.settings.copyFrom(orgTd, true)
                    vm.trackDataRepository.updateNotifier.notifyTrackChanged(vm.trackDataRepository, editedTd)
                    h0()
                    return@collect
                }

                if (editedTd is TextTrackData && orgTd is TextTrackSettings
                    && editedTd.id == orgTd.id) {
                    editedTd.settings.copyFrom(orgTd, true)
                    vm.trackDataRepository.updateNotifier.notifyTrackChanged(vm.trackDataRepository, editedTd)
                    h0()
                    return@collect
                }

                if (editedTd is SpectrumTrackData && orgTd is SpectrumTrackSettings
                    && editedTd.id == orgTd.id) {
                    editedTd.settings.copyFrom(orgTd, true)
                    vm.trackDataRepository.updateNotifier.notifyTrackChanged(vm.trackDataRepository, editedTd)
                    h0()
                    return@collect
                }

                if (editedTd is VideoTrackData && orgTd is VideoTrackSettings
                    && editedTd.id == orgTd.id) {
                    // The video branch uses copyAllFrom instead of copyFrom and does not return,
                    // so it reaches the h0 call below.
                    editedTd.settings.copyAllFrom(orgTd, true)
                    vm.trackDataRepository.updateNotifier.notifyTrackChanged(vm.trackDataRepository, editedTd)
                }

                // This is also reached when no branch matched, so h0 runs without any restore.
                h0()
            }
        }

        // キャンセルボタンが押された時の処理。
        // ただ単に変更破棄を取りやめ、ダイアログを閉じるのみ。
        lifecycleScope.launch {
            // Cancel leaves the track untouched and only calls h0.
            hostVm.onCancel.collect {
                h0()
            }
        }

        return binding.root
    }

    override fun T(view: View, bundle: Bundle?) {
        // 表示中のダイアログの設定
        val dialog = A0
        // When A0 is null, setupDialog is skipped.
        if (dialog != null) {
            setupDialog(dialog)
        }
    }
}
