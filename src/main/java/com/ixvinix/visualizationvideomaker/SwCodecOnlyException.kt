/*
 * Declares an exception that carries only the message string handed to its constructor.
 */
package com.ixvinix.visualizationvideomaker

class SwCodecOnlyException(s: String) : Exception(s)
