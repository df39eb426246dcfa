package app.media

/** How the spectrum bars are drawn. */
enum class BarType { Plain, Block, Line, LineFill, Fill }
