/*
 * Holds a deferred analytics connector, assigned once at construction and exposed through a final
 * field.
 */
package crashlytics;

import analytics.AnalyticsConnector;
import deferred.Deferred;

public final class AnalyticsProviderHolder {
    public final Deferred<AnalyticsConnector> analyticsProvider;

    public AnalyticsProviderHolder(Deferred<AnalyticsConnector> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }
}
