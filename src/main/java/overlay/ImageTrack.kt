package overlay

class ImageTrack : Track() {
    override val kind: Int = 1

    override val category = Category.Image

    var flipped: Boolean = false

    var path: String = ""

    var name: String = ""

    var offsetX: Float = 0f

    var offsetY: Float = 0f

    var pivotX: Float = 0.5f

    var pivotY: Float = 0.5f

    var fitEnabled: Boolean = true

    var blurRadius: Float = 0f

    var lockAspect: Boolean = false

    var mirrored: Boolean = false

    var brightness: Float = 0f

    var contrast: Float = 0f

    var saturation: Float = 0f

    var scale: Float = 1f

    var filterId: Int = 0

    var rotation: Float = 0f

    var cropLeft: Float = 0f

    var cropTop: Float = 0f

    var cropRight: Float = 0f

    var cropBottom: Float = 0f

    /**
     * opacity, scaleX and scaleY start at 0, while scale starts at 1.
     */
    var opacity: Float = 0f

    var scaleX: Float = 0f

    var scaleY: Float = 0f

    /**
     * Starts visible.
     */
    private var visible: Boolean = true

    override fun isVisible(): Boolean {
        return visible
    }

    override fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    /**
     * name is not copied, so the target keeps its own; every other image field is.
     */
    fun copyFrom(src: ImageTrack, copyVisible: Boolean) {
        copyTrackFields(src, copyVisible)
        flipped = src.flipped
        path = src.path
        offsetX = src.offsetX
        offsetY = src.offsetY
        pivotX = src.pivotX
        pivotY = src.pivotY
        fitEnabled = src.fitEnabled
        blurRadius = src.blurRadius
        lockAspect = src.lockAspect
        mirrored = src.mirrored
        brightness = src.brightness
        contrast = src.contrast
        saturation = src.saturation
        scale = src.scale
        filterId = src.filterId
        rotation = src.rotation
        cropLeft = src.cropLeft
        cropTop = src.cropTop
        cropRight = src.cropRight
        cropBottom = src.cropBottom
        opacity = src.opacity
        scaleX = src.scaleX
        scaleY = src.scaleY
    }
}
