// Stands in for unnamed.TextDecoder, the string decoder of the outside CYF security SDK
// (com.lormeto.cyfsecurity; no registry serves it). The SDK's strings are blanked in this tree and
// stay hidden: the stand-in decodes nothing and hands back the text it is given.
package unnamed;

public final class TextDecoder {
    private TextDecoder() {
    }

    public static String decode(String text) {
        return text;
    }
}
