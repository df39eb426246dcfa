package com.ixvinix.visualizationvideomaker

/**
 * Reported when Service is called in an invalid state.
 */
class IllegalServiceCall(message: String) : Exception(message)
