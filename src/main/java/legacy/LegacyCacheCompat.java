/*
 * Deprecated subclass that adds nothing to cache.LegacyCacheBase and inherits all of its
 * behaviour.
 */
package legacy;

@Deprecated
public class LegacyCacheCompat extends cache.LegacyCacheBase {
}
