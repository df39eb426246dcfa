/*
 * A ContextWrapper whose base is the context Hilt's FragmentComponentManager builds for the given
 * fragment, from either a plain context or a layout inflater. Every Context call on this object
 * goes through to that built context.
 */
package managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** Hilt's fragment context wrapper under this name (the real one is final: this wraps it). */
public class ComponentContextWrapper extends ContextWrapper {

    public ComponentContextWrapper(Context base, Fragment fragment) {
        super(FragmentComponentManager.createContextWrapper(base, fragment));
    }

    public ComponentContextWrapper(LayoutInflater inflater, Fragment fragment) {
        super(FragmentComponentManager.createContextWrapper(inflater, fragment));
    }
}
