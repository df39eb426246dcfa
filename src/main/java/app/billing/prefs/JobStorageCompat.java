/*
 * Static pass-throughs for a LocaleList's hash code, a StorageVolume's UUID and adding a
 * content-URI trigger to a JobInfo.Builder, with no extra checks or state.
 */
package app.billing.prefs;

import android.app.job.JobInfo;
import android.os.LocaleList;
import android.os.storage.StorageVolume;

public final class JobStorageCompat {
    public static int localeListHashCode(LocaleList localeList) {
        return localeList.hashCode();
    }

    public static String getUuid(StorageVolume storageVolume) {
        return storageVolume.getUuid();
    }

    /**
     * Changes the given builder in place and returns nothing.
     */
    public static void addTriggerContentUri(JobInfo.Builder builder,
            JobInfo.TriggerContentUri triggerContentUri) {
        builder.addTriggerContentUri(triggerContentUri);
    }
}
