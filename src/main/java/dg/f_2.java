package dg;

import androidx.fragment.app.Fragment;

/** Hilt's FragmentComponentManager under the short name: {@code a} is generatedComponent, static {@code c} findActivity. */
public class f_2 extends managers.FragmentComponentManager {

    public f_2(Fragment fragment) {
        super(fragment);
    }

    public Object a() {
        return generatedComponent();
    }
}
