package overlay

class ImageTrack : Track() {
    override val version: Int = 1

    override val category = Category.Image

    /** The background image of the frame (simple mode edits this one). */
    var isBackground: Boolean = false

    var mediaPath: String = ""

    /** Legacy content URI of old saves (JSON "media"); not copied. */
    var mediaUri: String = ""

    var x: Float = 0f

    var y: Float = 0f

    /** Size as fractions of the frame. */
    var w: Float = 0.5f

    var h: Float = 0.5f

    var keepAspectRatio: Boolean = true

    /** Set when the aspect ratio is to be taken again from the image (see ImageEditor). */
    var updateKeepAspectRatio: Boolean = false

    var rotate: Float = 0f

    var flipX: Boolean = false

    var flipY: Boolean = false

    /** -1..1 */
    var brightness: Float = 0f

    var contrast: Float = 0f

    var saturation: Float = 0f

    /** 0..1 */
    var alpha: Float = 1f

    /** 0 off, 1 add, 2 multiply. */
    var colorBalanceMode: Int = 0

    var colorBalanceR: Float = 0f

    var colorBalanceG: Float = 0f

    var colorBalanceB: Float = 0f

    /** Effects, 0f off and 1f on. */
    var sepia: Float = 0f

    var vintageFilter: Float = 0f

    var invertFilter: Float = 0f

    var grayscaleFilter: Float = 0f

    var binaryFilter: Float = 0f

    /**
     * name is not copied, so the target keeps its own; every other image field is.
     */
    fun copyFrom(src: ImageTrack, copyVisible: Boolean) {
        copyTrackFields(src, copyVisible)
        isBackground = src.isBackground
        mediaPath = src.mediaPath
        x = src.x
        y = src.y
        w = src.w
        h = src.h
        keepAspectRatio = src.keepAspectRatio
        rotate = src.rotate
        flipX = src.flipX
        flipY = src.flipY
        brightness = src.brightness
        contrast = src.contrast
        saturation = src.saturation
        alpha = src.alpha
        colorBalanceMode = src.colorBalanceMode
        colorBalanceR = src.colorBalanceR
        colorBalanceG = src.colorBalanceG
        colorBalanceB = src.colorBalanceB
        sepia = src.sepia
        vintageFilter = src.vintageFilter
        invertFilter = src.invertFilter
        grayscaleFilter = src.grayscaleFilter
        binaryFilter = src.binaryFilter
    }
}
