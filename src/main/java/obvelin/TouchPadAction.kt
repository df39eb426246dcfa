package obvelin

/**
 * An entry of the touch pad's menu: which item it is and what it does when chosen.
 */
class TouchPadAction(val id: Id, val action: () -> Unit) {

    enum class Id {
        VerticalCenter,
        HorizontalCenter,
        KeepAspectRatio,
        KeepCircleRatio,
        Reset,
        Maximize,
        FitWidth,
        FitHeight
    }
}
