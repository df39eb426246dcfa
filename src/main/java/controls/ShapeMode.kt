package controls

/** The shape kind (shape type and keep-ratio) under the name that the shape editor's view model uses. */
typealias ShapeMode = app.ui.ShapeKind
