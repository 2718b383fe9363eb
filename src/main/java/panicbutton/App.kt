package panicbutton

/**
 * The application the panic button runs in. [path] is the suffix of its remote config keys, for
 * example appconfig/panicbutton-cta-{path}.
 */
enum class App(val path: String) {
    HRY("sazkahry"),
}
