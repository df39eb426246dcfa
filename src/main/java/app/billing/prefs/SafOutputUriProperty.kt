package app.billing.prefs

import android.content.Intent
import android.net.Uri
import com.google.android.gms.internal.ads.xk
import kotlin.reflect.KProperty

class SafOutputUriProperty(private val store: PrefStore) {
    private val key = "output_saf_uri"
    operator fun getValue(thisRef: Any, property: KProperty<*>): Uri? {
        // A missing or blank stored value yields null without touching the content resolver.
        val uriString = store.prefs.getString(key, "") ?: ""

        val platform = store.platform
        // Read and write permission is retaken on every read; if that throws, the error is logged
        // and null is returned instead of the stored URI.
        return uriString.nullIfBlank()?.let(Uri::parse)?.let { uri ->
            uri.runCatching {
                platform.context.contentResolver.takePersistableUriPermission(
                    this,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                platform.context.takePersistableUriPermissionsCompat(
                    this
                )
                log.i("output_saf_uri=${xk.m(this)}")
                this
            }
                .onFailure { log.e("Cannot handle SAF ${xk.m(uri)}") }
                .getOrNull()
        }
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Uri?) {
        val platform = store.platform
        with(store.prefs.edit()) {
            log.i("Save SAF=".plus(value))
            log.i("Save SAF=${value?.let { xk.m(it) }}")
            // Null is stored as "", which getValue reads back as null.
            putString(key, value?.toString() ?: "")
            apply()
            // The update event is emitted asynchronously after apply, so listeners may run before
            // the write reaches disk.
            CoroutineLauncher.launch(platform) {
                log.i("updateEvent ${property.name}")
                store.updates.emit(true)
            }
        }
    }
}
