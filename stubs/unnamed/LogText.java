// Stands in for unnamed.LogText of the outside CYF security SDK (com.lormeto.cyfsecurity; no
// registry serves it): joins a log message from the text begun in the builder, a text and an error.
package unnamed;

public final class LogText {
    private LogText() {
    }

    public static String join(StringBuilder builder, String text, Throwable error) {
        return builder.append(text).append(error).toString();
    }
}
