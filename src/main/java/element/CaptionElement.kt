package element

import app.media.Anchor

/** The caption track, under the package the preset thumbnails import it from. */
typealias CaptionElement = overlay.CaptionElement

/** The anchor as the preset thumbnails set it: -1 left, 0 centre, 1 right. */
var CaptionElement.alignment: Int
    get() = anchor.ordinal - 1
    set(value) { anchor = Anchor.entries[value + 1] }
