/*
 * Pairs a menu id with the callback that runs when that entry is chosen. Action and Kind expose
 * the same enum constants as static Java fields, so that binding code and shape code can refer to
 * them.
 */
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

    /** The ids under the name the bindings use. */
    object Action {
        @JvmField val VerticalCenter = Id.VerticalCenter
        @JvmField val HorizontalCenter = Id.HorizontalCenter
        @JvmField val KeepAspectRatio = Id.KeepAspectRatio
        @JvmField val KeepCircleRatio = Id.KeepCircleRatio
        @JvmField val Reset = Id.Reset
        @JvmField val Maximize = Id.Maximize
        @JvmField val FitWidth = Id.FitWidth
        @JvmField val FitHeight = Id.FitHeight
    }

    /** The ids under the name the shape screens use. */
    object Kind {
        /**
         * Kind exposes only three of the ids. Each of its fields is the same enum constant as the
         * matching field in Action.
         */
        @JvmField val VerticalCenter = Id.VerticalCenter
        @JvmField val HorizontalCenter = Id.HorizontalCenter
        @JvmField val Reset = Id.Reset
    }
}
