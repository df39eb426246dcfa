package com.ixvinix.visualizationvideomaker.ui.edit.shape

import app.databinding.AbstractRecyclerListBinding
import app.databinding.ColorPanelBinding
import com.google.android.material.button.MaterialButtonToggleGroup

// The library's and the colour panel's members under the names that the shape screens use.

/** addOnButtonCheckedListener. */
fun MaterialButtonToggleGroup.addListener(listener: MaterialButtonToggleGroup.OnButtonCheckedListener) =
    addOnButtonCheckedListener(listener)

/** clearOnButtonCheckedListeners. */
fun MaterialButtonToggleGroup.release() = clearOnButtonCheckedListeners()

/** The colour history list. */
val ColorPanelBinding.colorList get() = rvColorHistory

/** The included grid lists. */
val ColorPanelBinding.listsInclude get() = toolbarBinding
val AbstractRecyclerListBinding.primaryList get() = firstList
val AbstractRecyclerListBinding.secondaryList get() = secondList
