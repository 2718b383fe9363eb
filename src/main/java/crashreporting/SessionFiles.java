package crashreporting;

import W6.F_2;

import java.io.File;

/** Provides access to files of a particular session */
public interface SessionFiles {
  /**
   * Any getter may return null, as the placeholder in DeferredNativeComponent does.
   */
  File getMetadataFile();

  File getSessionFile();

  File getAppFile();

  F_2.a_2 getFileStore();

  File getDeviceFile();

  File getMinidumpFile();

  File getAnrFile();
}
