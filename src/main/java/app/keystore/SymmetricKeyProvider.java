package app.keystore;

import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.ProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;

import logging.Logger;

import static android.os.Build.VERSION.SDK_INT;
import static android.security.keystore.KeyProperties.BLOCK_MODE_GCM;
import static android.security.keystore.KeyProperties.ENCRYPTION_PADDING_NONE;
import static android.security.keystore.KeyProperties.PURPOSE_DECRYPT;
import static android.security.keystore.KeyProperties.PURPOSE_ENCRYPT;

/**
 * Utility class for managing symmetric keys in Android Keystore.
 */
public class SymmetricKeyProvider {

    private final KeyStore keyStore;
    private final String alias;
    private final KeyCapabilities policy;
    private final boolean strongBoxPreferred;
    private final KeySpecCustomizer keySpecCustomizer;

    private SymmetricKeyProvider(final KeyStore keyStore,
                                 final String alias,
                                 final boolean strongBoxPreferred,
                                 final KeyCapabilities policy,
                                 final KeySpecCustomizer keySpecCustomizer) {
        this.keyStore = keyStore;
        this.alias = alias;
        this.keySpecCustomizer = keySpecCustomizer;
        this.strongBoxPreferred = strongBoxPreferred;
        this.policy = policy;
    }

    /**
     * There is no fallback here. A StrongBox failure is logged at debug level and returns null.
     * getOrCreateKey then tries a standard key instead. The context argument
     * is not read.
     */
    private static SecretKey generateStrongBoxKey(final String alias, final KeySpecCustomizer keySpecCustomizer, Context context) {
        try {
            final KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            final KeyGenParameterSpec spec = newKeySpecBuilder(alias, keySpecCustomizer)
                    .setIsStrongBoxBacked(true)
                    .build();
            generator.init(spec);
            return generator.generateKey();
        } catch (
                NoSuchProviderException | NoSuchAlgorithmException |
                InvalidAlgorithmParameterException | ProviderException ex
                ) {
            Logger.debug("SymmetricKeyProvider: " + alias + ": " +
                    "Failed to generate new StrongBox backed key. Exception: " + ex.getMessage());
        }
        return null;
    }

    private static SecretKey generateStandardKey(final String alias, final KeySpecCustomizer keySpecCustomizer) {
        try {
            final KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            final KeyGenParameterSpec.Builder keySpecBuilder = newKeySpecBuilder(alias, keySpecCustomizer);
            // setIsStrongBoxBacked exists only from API 28, so older devices skip the call.
            if (SDK_INT >= Build.VERSION_CODES.P) {
                keySpecBuilder.setIsStrongBoxBacked(false);
            }
            final KeyGenParameterSpec spec = keySpecBuilder.build();
            generator.init(spec);
            return generator.generateKey();
        } catch (
                NoSuchProviderException | NoSuchAlgorithmException |
                InvalidAlgorithmParameterException | ProviderException ex
                ) {
            // Failures are logged as errors, unlike StrongBox failures, because no other path
            // remains after this one.
            Logger.error("SymmetricKeyProvider: " + alias + ": " +
                    "Failed to generate new key. Exception: " + ex.getMessage());
        }
        return null;
    }

    /**
     * Creates provider instance for an AES/GCM/NoPadding keystore secret key.
     *
     * @param alias                A name of the key.
     * @param strongBoxPreferred   Set to {@code true} if a StrongBox backed key should be generated when
     *                             supported (API 28+).
     * @param policy               Capability interface providing key capabilities.
     * @param keySize              Size of the key to create, or 0 for the default size.
     * @param randomizedEncryption Set to {@code false} when data encrypted with this key needs to be
     *                             encrypted deterministically.
     * @param customizer           Optional further customization of {@code KeyGenParameterSpec.Builder}.
     * @return Provider for managing the keystore key, or {@code null} if the keystore can't be initialized.
     */
    public static SymmetricKeyProvider create(final String alias,
                                              final boolean strongBoxPreferred,
                                              final KeyCapabilities policy,
                                              final int keySize,
                                              final boolean randomizedEncryption,
                                              final KeySpecCustomizer customizer) {
        // The fixed settings are applied first and the caller's customizer last. So a customizer
        // can override block mode, padding, randomization or key size.
        return open(alias, strongBoxPreferred, policy, new KeySpecCustomizer() {
            @Override
            public void customize(final KeyGenParameterSpec.Builder builder) {
                builder.setBlockModes(BLOCK_MODE_GCM)
                        .setEncryptionPaddings(ENCRYPTION_PADDING_NONE)
                        .setRandomizedEncryptionRequired(randomizedEncryption);
                // 0 leaves the key size to the keystore default. Any other value is passed through
                // unchecked.
                if (keySize != 0) {
                    builder.setKeySize(keySize);
                }
                if (customizer != null) {
                    customizer.customize(builder);
                }
            }
        });
    }

    /**
     * Returns Android Keystore details of the given key.
     *
     * @param key Key to use for attribute query.
     * @return {@code KeyInfo} containing key details, or null if the key is null or the query fails.
     */
    private KeyInfo getKeyInfo(SecretKey key) {
        // A null key gives null, so callers can pass a failed generation straight in.
        if (key == null) return null;

        try {
            // KeyInfo for a keystore key can only be obtained through the AndroidKeyStore factory
            // for the key's own algorithm.
            final SecretKeyFactory factory = SecretKeyFactory.getInstance(key.getAlgorithm(), "AndroidKeyStore");
            return (KeyInfo) factory.getKeySpec(key, KeyInfo.class);
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidKeySpecException ex) {
            Logger.error("SymmetricKeyProvider: " + alias + ": Failed to acquire KeyInfo: Exception: " + ex.getMessage());
            return null;
        }
    }

    private String describeKeyInfo(KeyInfo key) {
        if (key == null) return "N/A";

        final List<String> attrs = new ArrayList<>();
        if (key.isInsideSecureHardware()) attrs.add("secure-hw");
        // isInvalidatedByBiometricEnrollment needs API 24 and isUserConfirmationRequired needs API
        // 28, hence the guards.
        if (SDK_INT >= Build.VERSION_CODES.N) {
            if (key.isInvalidatedByBiometricEnrollment()) attrs.add("inv-by-bio-enrollment");
        }
        if (key.isUserAuthenticationRequired()) attrs.add("user-auth-required");
        if (SDK_INT >= Build.VERSION_CODES.P) {
            if (key.isUserConfirmationRequired()) attrs.add("user-conf-required");
        }

        // "none" means a KeyInfo with no flags set, while "N/A" means no KeyInfo at all. Example
        // output: "secure-hw, user-auth-required".
        return attrs.isEmpty() ? "none" : TextUtils.join(", ", attrs);
    }

    private static KeyGenParameterSpec.Builder newKeySpecBuilder(final String alias,
                                                                 final KeySpecCustomizer customizer) {
        final KeyGenParameterSpec.Builder builder =
                new KeyGenParameterSpec.Builder(alias, PURPOSE_ENCRYPT | PURPOSE_DECRYPT);
        // Precondition: customizer must not be null. The one built by create never is, but open
        // passes its argument through as given.
        customizer.customize(builder);
        return builder;
    }

    /**
     * Loads the AndroidKeyStore and creates a provider for the given alias.
     *
     * @return Provider instance or {@code null} if exception has been thrown
     * during {@code KeyStore} initialization.
     */
    public static SymmetricKeyProvider open(final String alias,
                                            final boolean strongBoxPreferred,
                                            final KeyCapabilities policy,
                                            final KeySpecCustomizer customizer) {
        try {
            final KeyStore androidKeyStore = KeyStore.getInstance("AndroidKeyStore");
            // AndroidKeyStore takes no stream. It must be loaded before any alias lookup, or calls
            // on it throw.
            androidKeyStore.load(null);
            return new SymmetricKeyProvider(androidKeyStore, alias, strongBoxPreferred, policy, customizer);
        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException ex) {
            Logger.error("SymmetricKeyProvider: " + alias + ": " +
                    "Unable to initialize Android KeyStore. Exception: " + ex.getMessage());
        }
        return null;
    }

    /**
     * Checks if keystore key exists under our key {@code alias}.
     *
     * @return True if alias exists in AndroidKeyStore, otherwise false.
     */
    private boolean containsKey() {
        try {
            return keyStore.containsAlias(alias);
        } catch (KeyStoreException ex) {
            // A failed lookup counts as absent, so getOrCreateKey generates a new key under the
            // alias.
            return false;
        }
    }

    /**
     * Removes key entry associated with key {@code alias}.
     */
    private void deleteKey() {
        try {
            keyStore.deleteEntry(alias);
            Logger.debug("SymmetricKeyProvider: " + alias + ": " + "Key has been deleted.");
        } catch (KeyStoreException ex) {
            Logger.error("SymmetricKeyProvider: " + alias + ": " +
                    "Failed to remove secret key. Exception: " + ex.getMessage());
        }
    }

    /**
     * Returns a key capabilities policy associated with this provider.
     */
    public KeyCapabilities getPolicy() {
        return policy;
    }

    /**
     * Returns the key stored under the alias, or generates a new one if none exists.
     *
     * @param regenerate If {@code true}, deletes and generates the key again when the stored key can't be read.
     * @return Secret key for the alias, or {@code null} if reading or generating the key failed.
     */
    public SecretKey getOrCreateKey(Context context, boolean regenerate) {
        // The lock is on the class, not the instance. So lookup and generation are serialized
        // across all providers and aliases, and two threads cannot both generate a key for one
        // alias.
        synchronized (SymmetricKeyProvider.class) {
            try {
                if (containsKey()) {
                    // Keystore entries carry no password, hence null.
                    return (SecretKey) keyStore.getKey(alias, null);
                }
            } catch (KeyStoreException | NoSuchAlgorithmException | UnrecoverableKeyException ex) {
                Logger.error("SymmetricKeyProvider: " + alias + "Failed to get key. Exception: " + ex.getMessage());
                // With regenerate false, the unreadable key stays in place and null is returned.
                if (!regenerate) return null;

                // The stale entry is deleted, then control falls through to generate a fresh key
                // under the same alias.
                deleteKey();
            }

            final SecretKey key;
            // StrongBox is tried only on API 28+, and only when preferred and reported as
            // supported. Every other case gets a standard key.
            if (SDK_INT >= Build.VERSION_CODES.P) {
                if (strongBoxPreferred && policy.isStrongBoxSupported()) {
                    final SecretKey strongBoxKey = generateStrongBoxKey(alias, keySpecCustomizer, context);
                    key = strongBoxKey != null ? strongBoxKey : generateStandardKey(alias, keySpecCustomizer);
                } else {
                    key = generateStandardKey(alias, keySpecCustomizer);
                }
            } else {
                key = generateStandardKey(alias, keySpecCustomizer);
            }
            // KeyInfo is fetched only to log the attributes of a newly generated key. An existing
            // key returns above without this.
            if (key != null) {
                KeyInfo keyInfo = getKeyInfo(key);
                Logger.debug("SymmetricKeyProvider: " + alias + ": " +
                        "Created key with attributes: " + describeKeyInfo(keyInfo));
            }
            return key;
        }
    }

    /**
     * Returns Android Keystore key details for specified alias and creates new key
     * if key is not present.
     *
     * @return {@code KeyInfo} containing key details or null if no key is available.
     */
    public KeyInfo getOrCreateKeyInfo(Context context) {
        // Re-entering the same class lock inside getOrCreateKey is allowed because Java monitors
        // are reentrant.
        synchronized (SymmetricKeyProvider.class) {
            // regenerate is false, so an unreadable stored key yields null here rather than being
            // replaced.
            return getKeyInfo(getOrCreateKey(context, false));
        }
    }

    /**
     * Customizes the {@code KeyGenParameterSpec.Builder} before a key is generated.
     */
    public interface KeySpecCustomizer {

        /**
         * @param spec Used to apply key generation customization.
         */
        void customize(final KeyGenParameterSpec.Builder spec);
    }
}
