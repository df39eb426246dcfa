/*
 * An enum with a single value, the confirmation asked before a delete.
 */
package videolibrary

/** Confirmations the video library asks for before acting. */
enum class ConfirmationType {
    DeleteConfirmation,
}
