/*
 * Holds three mutable float channel values, each starting at zero.
 */
package app.media

class Color3 {
    var red = 0f
    var green = 0f
    var blue = 0f
}
