/*
 * Exception that passes its nullable message straight to Exception.
 */
package com.ixvinix.visualizationvideomaker

class InvalidFinalFilename(errorMessage: String?) : Exception(errorMessage)
