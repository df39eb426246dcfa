/*
 * Exception that requires a non-null message, unlike its sibling exceptions.
 */
package com.ixvinix.visualizationvideomaker

class NoFatal(message: String) : Exception(message)
