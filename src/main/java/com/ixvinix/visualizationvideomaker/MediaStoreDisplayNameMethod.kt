/*
 * Unchecked exception holding the given string as its message.
 */
package com.ixvinix.visualizationvideomaker

class MediaStoreDisplayNameMethod(json: String) : RuntimeException(json)
