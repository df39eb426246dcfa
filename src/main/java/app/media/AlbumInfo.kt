package app.media

/** An album of the MediaStore; albums of one name on several volumes add their song counts. */
data class AlbumInfo(val album: String, val artist: String, var songCount: Int)
