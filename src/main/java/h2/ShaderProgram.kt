package h2

/** A linked GL program; an id of 0 is none. */
open class ShaderProgram {
    @JvmField
    var programId = 0
}
