package obvelin

/** One extra button of a touch pad (centre, keep ratio, reset...) and what it does. */
class TouchPadAction(val id: Id, val action: () -> Unit) {
    enum class Id {
        VerticalCenter, HorizontalCenter, KeepAspectRatio, KeepCircleRatio, Reset, Maximize, FitWidth, FitHeight
    }
}
