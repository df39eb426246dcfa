/*
 * Static one-line wrappers around newer Android platform calls. They read an app's minimum SDK,
 * build a MediaCodec encryption pattern, cast an object to LocaleList, read a storage volume's
 * description and set a job's content-update delay.
 */
package app.billing.prefs;

import android.app.job.JobInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.media.MediaCodec;
import android.os.LocaleList;
import android.os.storage.StorageVolume;

public final class ApiLevelCompat {
    public static int getMinSdkVersion(ApplicationInfo applicationInfo) {
        return applicationInfo.minSdkVersion;
    }

    /**
     * Both counts go straight to the Pattern constructor, in encrypt-then-skip order.
     */
    public static MediaCodec.CryptoInfo.Pattern newCryptoPattern(int blocksToEncrypt, int blocksToSkip) {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }

    /**
     * Unchecked cast: an argument that is not a LocaleList throws ClassCastException, and null
     * comes back as null.
     */
    public static LocaleList toLocaleList(Object object) {
        return (LocaleList) object;
    }

    public static String getDescription(StorageVolume storageVolume, Context context) {
        return storageVolume.getDescription(context);
    }

    public static void setTriggerContentUpdateDelay(JobInfo.Builder builder, long delayMillis) {
        builder.setTriggerContentUpdateDelay(delayMillis);
    }
}
