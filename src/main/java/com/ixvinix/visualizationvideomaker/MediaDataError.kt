/*
 * Unchecked exception; the constructor taking an Int keeps only the message.
 */
package com.ixvinix.visualizationvideomaker

class MediaDataError : RuntimeException {
    constructor(message: String) : super(message)
    constructor(message: String?, code: Int) : super(message)
}
