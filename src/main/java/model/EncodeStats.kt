package model

/** The encode summary under the package the result screen imports it from. */
typealias EncodeStats = mediaengine.EncodeStats
