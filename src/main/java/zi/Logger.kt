package zi

/** The app's logger under the name the output files import it by. */
typealias Logger = logging.Logger
