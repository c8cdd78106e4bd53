package analytics.bridge;

import analytics.connector.AnalyticsConnector;
import android.os.Bundle;

/** Sends Crashlytics events to Firebase Analytics through the Analytics Connector. */
public class AnalyticsConnectorBridge implements CrashlyticsEventLogger {

  private final AnalyticsConnector analyticsConnector;

  public AnalyticsConnectorBridge(AnalyticsConnector analyticsConnector) {
    this.analyticsConnector = analyticsConnector;
  }

  /** Sends a Crashlytics event to Analytics via the Analytics Connector. */
  @Override
  public void logCrashlyticsEvent(String name, Bundle parameters) {
    // Every event is logged with the fixed first argument "clx"; name and parameters pass through
    // unchanged.
    analyticsConnector.logEvent("clx", name, parameters);
  }
}
