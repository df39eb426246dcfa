package dg;

import androidx.fragment.app.Fragment;

/** Hilt's FragmentComponentManager under this name: see {@link managers.FragmentComponentManager}. */
public class FragmentComponentManager extends managers.FragmentComponentManager {

    public FragmentComponentManager(Fragment fragment) {
        super(fragment);
    }
}
