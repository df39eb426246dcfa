package app.media

/** How the spectrum bars are drawn. */
enum class BarType { Plain, Line, LineFill, Block, Fill }
