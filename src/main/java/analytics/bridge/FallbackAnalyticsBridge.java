package analytics.bridge;

import android.os.Bundle;

import logging.LoggerProvider;

/** Used without Firebase Analytics; Crashlytics events are only logged as skipped. */
public class FallbackAnalyticsBridge implements CrashlyticsEventLogger {

  /** Drops the Crashlytics event and logs that it was skipped. */
  @Override
  public void logCrashlyticsEvent(String name, Bundle parameters) {
    // Name and parameters are ignored; every call writes the same info line.
    LoggerProvider.getLogger()
        .info("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
  }
}
