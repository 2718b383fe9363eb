package app.keystore;

/**
 * Interface for device/OS capability queries.
 */
public interface KeyCapabilities {

    /**
     * SymmetricKeyProvider asks only isStrongBoxSupported, and only on API 28+ when StrongBox is
     * preferred.
     */
    boolean isHardwareBacked();

    /**
     * Returns {@code true} if the device supports StrongBox-backed keys.
     *
     * @return {@code true} if the device supports StrongBox-backed keys.
     */
    boolean isStrongBoxSupported();

    boolean isBiometricAvailable();

    boolean isLockScreenSet();
}
