/*
 * Static setters that write injected values into a GarrimexMessagingService:
 * setNotificationHandler stores the DorsalinPushParser in dorsalinPayloadParser, and setTokenStore
 * stores the Tracker in tracker.
 */
package cz.garrimex.hry.push;

import tracking.Tracker;

/**
 * Sets the injected fields of a {@link GarrimexMessagingService}.
 */
public final class GarrimexMessagingServiceFields {
  public static void setNotificationHandler(GarrimexMessagingService instance,
                                            DorsalinPushParser notificationHandler) {
    instance.dorsalinPayloadParser = notificationHandler;
  }

  public static void setTokenStore(GarrimexMessagingService instance, Tracker tokenStore) {
    instance.tracker = tokenStore;
  }
}
