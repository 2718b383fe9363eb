package app.keystore;

/**
 * Storage of byte and string values under string keys.
 */
public interface SecureStorage {

    /**
     * The value comes before the key, unlike the usual map argument order.
     */
    void put(byte[] value, String key);

    boolean contains(String key);

    byte[] get(String key);

    String getString(String key);

    void remove(String key);

    void clear();

    boolean isAvailable();
}
