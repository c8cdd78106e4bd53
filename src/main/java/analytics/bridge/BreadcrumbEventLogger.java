package analytics.bridge;

import android.os.Bundle;

import breadcrumbs.BreadcrumbSink;
import breadcrumbs.BreadcrumbSinkRegistrar;
import logging.LoggerProvider;

import org.json.JSONException;
import org.json.JSONObject;

/** Forwards Firebase Analytics events to the registered breadcrumb sink. */
public class BreadcrumbEventLogger
    implements AnalyticsEventListener, BreadcrumbSinkRegistrar {

  /**
   * Stays null until setBreadcrumbSink is called; events logged before then are dropped.
   */
  private BreadcrumbSink breadcrumbSink;

  /** Converts analytics information into a breadcrumb message. */
  private static String toJsonPayload(String name, Bundle parameters) throws JSONException {
    JSONObject jsonParameters = new JSONObject();
    for (String key : parameters.keySet()) {
      // Each bundle value is put as-is; org.json rejects a non-finite number with JSONException,
      // which logEvent catches.
      jsonParameters.put(key, parameters.get(key));
    }

    JSONObject jsonAnalyticsMessage = new JSONObject();
    jsonAnalyticsMessage.put("name", name);
    jsonAnalyticsMessage.put("parameters", jsonParameters);
    return jsonAnalyticsMessage.toString();
  }

  /**
   * Implementation of {@link BreadcrumbSinkRegistrar} that tracks the sink to receive breadcrumb
   * messages.
   */
  @Override
  public void setBreadcrumbSink(BreadcrumbSink breadcrumbSink) {
    this.breadcrumbSink = breadcrumbSink;
    LoggerProvider.getLogger()
        .info("Registered Firebase Analytics event receiver for breadcrumbs");
  }

  /**
   * Implementation of {@link AnalyticsEventListener#logEvent} that forwards Firebase Analytics
   * events to breadcrumbs.
   */
  @Override
  public void logEvent(String name, Bundle parameters) {
    // Without a registered sink the event is dropped silently.
    if (breadcrumbSink != null) {
      try {
        // The breadcrumb is the fixed prefix followed by the JSON object holding name and
        // parameters.
        String breadcrumb = "$A$:" + toJsonPayload(name, parameters);
        breadcrumbSink.leaveBreadcrumb(breadcrumb);
      } catch (JSONException e) {
        LoggerProvider.getLogger()
            .warning("Unable to serialize Firebase Analytics event to breadcrumb.");
      }
    }
  }
}
