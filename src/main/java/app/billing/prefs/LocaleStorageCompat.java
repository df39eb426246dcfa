/*
 * Static wrappers that return a LocaleList's size, cast any object to StorageVolume, and give the
 * FORMAT locale category.
 */
package app.billing.prefs;

import android.os.LocaleList;
import android.os.storage.StorageVolume;

import java.util.Locale;

public final class LocaleStorageCompat {
    public static int size(LocaleList localeList) {
        return localeList.size();
    }

    /**
     * A wrong type throws ClassCastException, and null stays null.
     */
    public static StorageVolume toStorageVolume(Object object) {
        return (StorageVolume) object;
    }

    public static Locale.Category getFormatCategory() {
        return Locale.Category.FORMAT;
    }
}
