package analytics.bridge;

import android.os.Bundle;

/** Receives Firebase Analytics events. */
public interface AnalyticsEventListener {
  /** Called with the name and parameters of an analytics event. */
  void logEvent(String name, Bundle parameters);
}
