/*
 * Exception with no message or cause, so only its type identifies the failure.
 */
package com.ixvinix.visualizationvideomaker

class TreeDocFailed : Exception()
