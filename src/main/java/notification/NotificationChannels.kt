package notification

/** The app's notification channels under the name the encode result and error screens give them. */
typealias NotificationChannels = ff.NotificationChannelSpec
