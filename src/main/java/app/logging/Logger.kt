package app.logging

/** The app's logger, under the package the caption's outline pages import it from. */
typealias Logger = logging.Logger
