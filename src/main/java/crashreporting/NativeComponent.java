/*
 * Session-keyed contract for native crash data: file lookup, availability, opening sessions and
 * checking recorded crashes.
 */
package crashreporting;

import W6.G_2;

/**
 * Interface for native component specific operations.
 *
 */
public interface NativeComponent {
  SessionFiles getSessionFiles(String sessionId);

  boolean isNativeAvailable();

  void openSession(String sessionId, String appId, long timestamp, G_2 args);

  boolean hasCrashDataForSession(String sessionId);
}
