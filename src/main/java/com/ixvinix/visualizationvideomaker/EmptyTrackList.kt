package com.ixvinix.visualizationvideomaker

/**
 * Error for an empty track list.
 */
class EmptyTrackList(message: String) : Exception(message)
