/*
 * Unchecked exception carrying only the given string as its message.
 */
package com.ixvinix.visualizationvideomaker

class BadTrackParams(json: String) : RuntimeException(json)
