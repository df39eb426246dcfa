/*
 * Whether the store offers an update, and the store's version code.
 */
package app.billing.prefs

data class StoreVersionInfo(val hasUpdate: Boolean, val storeVersionCode: Long)
