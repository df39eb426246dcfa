package app.colorgrid.model

/** One solid swatch of the colour grid. */
class SolidColor(val color: Int)
