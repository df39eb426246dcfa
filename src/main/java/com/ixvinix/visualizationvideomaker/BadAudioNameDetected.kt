/*
 * Exception that carries a caller-supplied message, which may be null.
 */
package com.ixvinix.visualizationvideomaker

class BadAudioNameDetected(errorMessage: String?) : Exception(errorMessage)
