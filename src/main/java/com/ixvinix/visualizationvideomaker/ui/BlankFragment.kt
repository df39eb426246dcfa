/*
 * Only inflates its layout, with no logic of its own; when HomeFragment resumes with this
 * destination showing, it moves on to an edit screen.
 */
package com.ixvinix.visualizationvideomaker.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixvinix.visualizationvideomaker.R

class BlankFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.blank_fragment, group, false)
}
