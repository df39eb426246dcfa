package app.media

/** Horizontal anchor of a caption's lines. */
enum class Anchor { Left, Center, Right }
