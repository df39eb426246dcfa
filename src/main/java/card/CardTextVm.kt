package card

/**
 * The texts and click handlers of one text card (holder_oss_item). An empty action text hides the
 * action button.
 */
class CardTextVm(
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
    @JvmField val actionText: String?,
    @JvmField val footer: String?,
) {
    @JvmField var onActionClick: (() -> Unit)? = null
    @JvmField var onSubtitleClick: (() -> Unit)? = null
}
