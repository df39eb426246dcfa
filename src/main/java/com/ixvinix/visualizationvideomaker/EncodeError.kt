/*
 * Unchecked exception whose message is exactly the string passed in.
 */
package com.ixvinix.visualizationvideomaker

class EncodeError(json: String) : RuntimeException(json)
