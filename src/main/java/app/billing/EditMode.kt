package app.billing

/** The editor the app opens (pref "edit_mode"). */
enum class EditMode { Simple, Advanced }
