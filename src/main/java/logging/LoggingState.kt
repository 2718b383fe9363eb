/*
 * Holds a process-wide logging flag that enable() switches on.
 */
package logging

object LoggingState {
    
    private var enabled = false
    
    private val tag = LoggingState::class.java.canonicalName
    
    @JvmStatic
    fun enable() {
        enabled = true
    }
}
