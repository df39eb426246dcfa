package app.medialist

/** The lists of the audio picker; the names are also the "media_list_type" navigation argument. */
enum class AudioListType { ALL, HISTORY, FOLDER, ALBUM, ARTIST }
