package logging

/** The app's logger under the name the encode service calls it by. */
typealias AppLog = Logger
