/*
 * Declares an exception that carries only the message string handed to its constructor.
 */
package com.ixvinix.visualizationvideomaker

class NoCodecException(s: String) : Exception(s)
