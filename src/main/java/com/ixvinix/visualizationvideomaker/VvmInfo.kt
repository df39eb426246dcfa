/*
 * Unchecked exception carrying only the given string as its message.
 */
package com.ixvinix.visualizationvideomaker

class VvmInfo(json: String) : RuntimeException(json)
