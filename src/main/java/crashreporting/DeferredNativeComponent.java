/*
 * Stands in for a NativeComponent that arrives later through deferredProvider. The constructor
 * registers onNativeComponentReady, which stores provider.get() in an AtomicReference. Until that
 * happens, queries fall back to defaults: EMPTY_FILES for session files, and false for
 * availability and crash data. openSession never reads that reference. It registers its own
 * callback, and the session is opened on the component from the provider passed to that callback.
 */
package crashreporting;

import W6.F_2;
import W6.G_2;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Delegate between Crashlytics and a deferred native component implementation.
 *
 */
public final class DeferredNativeComponent implements NativeComponent {

  /**
   * Shared fallback, handed out while no delegate is set, whose every getter returns null.
   */
  private static final SessionFiles EMPTY_FILES = new EmptySessionFiles();

  /**
   * Null until onNativeComponentReady runs; being atomic, the stored component is visible to
   * readers on other threads.
   */
  private final AtomicReference<NativeComponent> delegate = new AtomicReference<>(null);
  private final m7.a_2<NativeComponent> deferredProvider;

  public DeferredNativeComponent(m7.a_2<NativeComponent> deferredProvider) {
    this.deferredProvider = deferredProvider;
    deferredProvider.a(this::onNativeComponentReady);
  }

  private void onNativeComponentReady(m7.b_2<NativeComponent> provider) {
    CrashlyticsLogger.getInstance().debug("Crashlytics native component now available.");
    delegate.set(provider.get());
  }

  private static void openSessionWhenReady(
      String sessionId,
      String appId,
      long startedAtSeconds,
      G_2 depositArgs,
      m7.b_2<NativeComponent> provider) {
    provider.get().openSession(sessionId, appId, startedAtSeconds, depositArgs);
  }

  @Override
  public SessionFiles getSessionFiles(String sessionId) {
    NativeComponent delegate = this.delegate.get();
    // Callers must expect null files from the fallback until the native component has been stored.
    return delegate == null ? EMPTY_FILES : delegate.getSessionFiles(sessionId);
  }

  @Override
  public boolean isNativeAvailable() {
    NativeComponent delegate = this.delegate.get();
    return delegate != null && delegate.isNativeAvailable();
  }

  @Override
  public void openSession(
      String sessionId, String appId, long startedAtSeconds, G_2 depositArgs) {
    CrashlyticsLogger.getInstance().verbose("Deferring native open session: " + sessionId);

    // Session id, app id, start time and deposit arguments are captured in the lambda so they can
    // be passed on when the callback runs.
    deferredProvider.a(
        provider ->
            openSessionWhenReady(sessionId, appId, startedAtSeconds, depositArgs, provider));
  }

  @Override
  public boolean hasCrashDataForSession(String sessionId) {
    NativeComponent delegate = this.delegate.get();
    return delegate != null && delegate.hasCrashDataForSession(sessionId);
  }

  private static final class EmptySessionFiles implements SessionFiles {
    @Override
    public File getMetadataFile() {
      return null;
    }

    @Override
    public File getSessionFile() {
      return null;
    }

    @Override
    public File getAppFile() {
      return null;
    }

    @Override
    public F_2.a_2 getFileStore() {
      return null;
    }

    @Override
    public File getDeviceFile() {
      return null;
    }

    @Override
    public File getMinidumpFile() {
      return null;
    }

    @Override
    public File getAnrFile() {
      return null;
    }
  }
}
