package about

/** The About screen's Hilt base under the name the screen extends. */
typealias QueryScope = sydatix.HiltAboutFragment
