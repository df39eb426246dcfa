package app.billing

/**
 * The editor the home screen opens: the step-by-step simple editor or the full track list.
 */
enum class EditMode { Simple, Advanced }
