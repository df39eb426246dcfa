package app.media

/** Shape of one block of a Block spectrum. */
enum class BlockShape { Rectangle, RoundedRect, Oval }
