/*
 * Declares an exception type that carries no message and no cause.
 */
package com.ixvinix.visualizationvideomaker

class EncodeNoFatalError : Exception()
