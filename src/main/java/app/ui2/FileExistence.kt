package app.ui2

/** Whether a picker list has entries, before and after it was loaded. */
enum class FileExistence { UNKNOWN, EXISTS, NOT_EXISTS }
