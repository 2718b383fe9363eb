/*
 * Tracing hooks in which every method is a no-op. beginAsyncSection always returns -1, so callers
 * never get a real section id and pairing begin and end calls has no effect.
 */
package pool;

public final class Tracing {

    public static void beginSection(String sectionName) {
        // no-op.
    }

    public static int beginAsyncSection(String sectionName) {
        // no-op.
        return -1;
    }

    public static void traceEvent(String eventString, Object data, Object additionalData) {
        // no-op.
    }

    public static void traceEventWithArgs(String eventString, Object data, Object arg1, Object arg2) {
        // no-op.
    }

    public static void endSection() {
        // no-op.
    }

    public static void traceCounter(String counterName, int counterValue) {
        // no-op.
    }
}
