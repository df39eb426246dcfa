package databinding

/** The About screen's binding under the name the screen uses. */
typealias AboutFragmentBinding = app.databinding.AboutBindingBase
