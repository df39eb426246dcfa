package errorui

/** The encode error screen's Hilt base under the name the screen gives it. */
typealias InjectableErrorFragment = app.ui.fragment.InjectableFragment
