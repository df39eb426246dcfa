package dg;

import android.app.Activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/** Hilt's ActivityComponentManager under the short name: {@code a} is generatedComponent. */
public class a_2 extends ActivityComponentManager {

    public a_2(Activity activity) {
        super(activity);
    }

    public Object a() {
        return generatedComponent();
    }
}
