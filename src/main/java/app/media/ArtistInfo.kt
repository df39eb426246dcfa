package app.media

/** An artist of the MediaStore; artists of one name on several volumes add their song counts. */
data class ArtistInfo(val artist: String, var songCount: Int)
