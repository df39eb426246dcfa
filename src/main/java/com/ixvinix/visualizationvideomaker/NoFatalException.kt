/*
 * Unchecked exception that carries only the message it is given.
 */
package com.ixvinix.visualizationvideomaker

class NoFatalException(message: String) : RuntimeException(message)
