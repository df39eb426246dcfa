// Stand-in for Play in-app update's AppUpdateInfo: no update is available.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateInfo {
    AppUpdateInfo() {}

    public int updateAvailability() {
        return UpdateAvailability.UPDATE_NOT_AVAILABLE;
    }

    public int availableVersionCode() {
        return 0;
    }
}
