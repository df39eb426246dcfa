package dg;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** Hilt's FragmentComponentManager under the short name: {@code a} is generatedComponent, static {@code c} findActivity. */
public class f_2 extends FragmentComponentManager {

    public f_2(Fragment fragment) {
        super(fragment);
    }

    public Object a() {
        return generatedComponent();
    }

    public static Context c(Context context) {
        return findActivity(context);
    }
}
