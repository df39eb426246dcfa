/*
 * Holds four network flags: connection, validation, metering and not roaming.
 */
package work.constraints2

internal data class NetworkState(
    val isConnected: Boolean,
    val isValidated: Boolean,
    val isMetered: Boolean,
    val isNotRoaming: Boolean
)
