package com.ixvinix.visualizationvideomaker.pixabay

import kotlinx.serialization.Serializable

/** Answer of the Pixabay image search; hits with a missing field are left out by the caller. */
@Serializable
data class PixabayEntity(
    val total: Int = 0,
    val totalHits: Int = 0,
    val hits: List<Hit>? = null,
) {
    @Serializable
    data class Hit(
        val id: Int? = null,
        val pageURL: String? = null,
        val previewURL: String? = null,
        val largeImageURL: String? = null,
        val views: Int? = null,
        val likes: Int? = null,
    )
}
