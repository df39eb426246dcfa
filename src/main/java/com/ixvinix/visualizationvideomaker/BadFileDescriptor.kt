/*
 * Exception whose only content is an optional, possibly null message.
 */
package com.ixvinix.visualizationvideomaker

class BadFileDescriptor(message: String?): Exception(message)
