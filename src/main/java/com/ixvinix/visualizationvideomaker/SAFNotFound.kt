/*
 * Unchecked exception holding the given string as its message.
 */
package com.ixvinix.visualizationvideomaker

class SAFNotFound(json: String) : RuntimeException(json)
