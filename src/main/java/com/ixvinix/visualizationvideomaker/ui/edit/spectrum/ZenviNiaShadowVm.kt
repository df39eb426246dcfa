/*
 * Holds the shadow settings of one spectrum track and the controls the shadow screen binds to.
 * shadowParams starts as a placeholder and loadShadowParams replaces it with the track's visual.
 * Every control reads and writes through lambdas over shadowParams, so the swap retargets all of
 * them. refreshState copies the visual's current values into the controls. A collector on the
 * track list emits navigateUpEvents once the visual is removed.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.spectrum

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.prefs.AppController
import app.colorgrid.ColorPickerViewModel
import app.ui.SliderViewModel
import com.ixvinix.visualizationvideomaker.R
import logging.Logger
import mediaengine.AudioEngine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import overlay.LineParams
import obvelin.TouchPadAction
import obvelin.TouchPadControls
import app.spectrum.visual.SpectrumVisual
import zenvinia.ShadowFlagCollector
import zenvinia.SpectrumShadowOffsetAdjuster

// 編集画面でのシャドウの編集 (スペクトラムの編集のサブ画面)
class ZenviNiaShadowVm(engine: AudioEngine, pl: AppController) : ViewModel() {

    // プロパティ
    val preferences: AppController = pl
    /**
     * Placeholder with id 0 and a no-op callback, used until loadShadowParams finds the real
     * track.
     */
    var shadowParams = SpectrumVisual(LineParams().apply { id = 0 }) { _, _ -> }
    @JvmField
    val selectedTab = MutableStateFlow(ZenviNiaShadowFragment.DEFAULT_TAB_INDEX)
    /**
     * Back presses relayed from the fragment. This is a plain MutableSharedFlow with no replay, so
     * an emit with no collector is dropped.
     */
    val tabEvents = MutableSharedFlow<Unit>()
    val navigateUpEvents = MutableSharedFlow<Unit>()
    // 矢印パッドの表示状態
    @JvmField
    val isArrowPadVisible = MutableStateFlow(false)
    /**
     * Passed to the offset pad as a property reference, so the pad works on the property itself
     * rather than a copied value.
     */
    var shadowOffsetArrowPadDisplayed = false

    // 画面のコントロールに紐付けるクラスのインスタンス
    @JvmField
    val shadowOffsetPad = TouchPadControls(
        viewModelScope, pl,
        ::shadowOffsetArrowPadDisplayed,
        { shadowParams.shadowX },
        { shadowParams.shadowY },
        { x, y ->
            SpectrumShadowOffsetAdjuster(this)(x, y)
        },
        null, false,
        menuItems = listOf(
            TouchPadAction(TouchPadAction.Id.Reset) {
                shadowParams.shadowX = 0f
                shadowParams.shadowY = 0f
                // Refreshing after the reset makes the pad and the other controls show the zeroed
                // offset.
                refreshState()
            }
        )
    )
    /**
     * Blur runs from 0 to 20 in steps of 1 and is stored as whole pixels; toInt truncates, so 3.0
     * becomes 3.
     */
    @JvmField
    val blurSlider = SliderViewModel(
        pl.getString(R.string.shadow_blur),
        minValue = 0f, maxValue = 20f, step = 1f, initialValue = 3f, valueOffset = 1f,
        valueProvider = { shadowParams.shadowRadiusPx.toFloat() },
        onValueChange = { shadowParams.shadowRadiusPx = it.toInt() },
        onDragFinished = null,
        labelFormat = "%.0f"
    )
    /**
     * Edits the visual's shadowColor; the second argument of the change callback is ignored.
     */
    @JvmField
    val colorController = ColorPickerViewModel(
        pl, { shadowParams.shadowColor }, { color, _ -> shadowParams.shadowColor = color }
    )

    // 初期化済みかどうかのフラグ
    var isLoaded = false

    // トラックのスペクトラムのデータを読み込む (読み込み済みなら状態を更新するだけ)
    fun loadShadowParams(trackId: Int) {
        // A recreated view calls this again, and the flag stops the collectors from being launched
        // a second time.
        if (isLoaded) refreshState()
        else {
            // The flag is set before the lookup, so a failed lookup is not retried and the
            // placeholder stays.
            isLoaded = true

            // トラック ID に合わせたスペクトラムのデータを取得する
            val visual = preferences.adManager.findTrackById(trackId) as? SpectrumVisual
            // The safe cast also yields null when the track exists but is not a SpectrumVisual.
            if (visual != null) {
                shadowParams = visual
                refreshState()
                // The shadow switch turns the track's shadow on and off.
                viewModelScope.launch { ShadowFlagCollector(this@ZenviNiaShadowVm).collect() }
            } else {
                // 取得できなかったときのエラー処理
                Logger.warn("「スペクトラムの影のタブ」のテーマ読み込み失敗")
            }

            // This collector starts even when the lookup failed; the placeholder is then in no
            // list, so the first list emitted closes the screen.
            viewModelScope.launch {
                // トラックが削除されたら画面を閉じる
                preferences.adManager.tracksFlow.collect { list ->
                    // Compared by identity: the screen closes only when this exact visual has
                    // left the track list.
                    if (list.none { it === shadowParams }) navigateUpEvents.emit(Unit)
                }
            }
        }
    }

    // 画面の状態を最新の値に更新する
    fun refreshState() {
        // Mirrors the visual's flag into the StateFlow that the fragment uses to enable the offset
        // tab.
        isArrowPadVisible.value = shadowParams.shadowOffsetArrowPadDisplayed
        // Also called from the fragment's onResume, so a start can happen while the controller is
        // already started.
        colorController.start()
        shadowOffsetPad.initialize()
    }
}
