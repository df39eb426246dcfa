package sg

open class a_2 : rg.a_2() {
    final override fun a(cause: Throwable, exception: Throwable) {
        // A null level, as off Android, counts as new enough and goes to addSuppressed.
        val sdkVersion = a_3.a
        // Below SDK level 19 the base implementation is used instead of addSuppressed
        if (sdkVersion != null && sdkVersion < 19) {
            super.a(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    // Android SDK level read by reflection; null when unavailable or not positive
    object a_3 {
        @JvmField
        val a: Int?

        init {
            val version = try {
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            } catch (e: Throwable) {
                null
            }
            a = if (version != null && version > 0) version else null
        }
    }
}
