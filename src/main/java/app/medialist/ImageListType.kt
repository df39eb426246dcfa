package app.medialist

/** The lists of the image picker. */
enum class ImageListType { ALL, HISTORY, FOLDER }
