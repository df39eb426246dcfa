package com.ixvinix.visualizationvideomaker

/**
 * ApplicationのonCreate()が2回呼ばれたときに記録される例外。
 */
class AppAlreadyRunning(json: String) : RuntimeException(json)
