package com.ixvinix.visualizationvideomaker

/**
 * Non-fatal error of a circular buffer.
 */
class CircularBufferNoFatal(message: String) : Exception(message)
