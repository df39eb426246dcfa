package app.ui

import androidx.annotation.StringRes

/**
 * A notice that media permissions are missing: the message to show, and what a tap on it does
 * (ask for the permissions).
 */
class PermissionNotice(
    @StringRes val messageRes: Int,
    val onClick: () -> Unit
)
