/*
 * Once enable has been called, report records the caller of each caught throwable. If crash
 * reporting is on, it also analyzes the throwable and saves it as a report. It then hands the
 * throwable to postCrash, which returns at once because isEnabled returns false.
 */
package app.crash

import android.os.Handler
import android.os.Looper
import config.SdkSettings
import instrument.CrashAnalyzer
import instrument.CrashReport
import java.util.Collections
import java.util.WeakHashMap

object CrashGuard {

    /**
     * Stays false until enable is called, and report ignores every throwable before then.
     */
    private var enabled = false
    /**
     * Callers are held weakly, so an entry drops out once its caller is garbage collected;
     * isReported reads this set.
     */
    private val reported = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    fun enable() {
        enabled = true
    }

    fun report(e: Throwable, caller: Any) {
        if (!enabled) return

        // The caller is recorded even when SdkSettings has crash reporting switched off.
        reported.add(caller)

        if (SdkSettings.isCrashReportingEnabled()) {
            CrashAnalyzer.analyze(e)
            CrashReport.Factory.create(e, CrashReport.Kind.CrashShield).save()
        }

        postCrash(e)
    }

    // Rethrowing caught crashes on the main thread is switched off.
    fun isEnabled(): Boolean {
        return false
    }

    fun isReported(caller: Any): Boolean {
        return reported.contains(caller)
    }

    fun postCrash(e: Throwable) {
        if (!isEnabled()) return

        // Posting to the main looper runs the rethrow on the main thread, whichever thread called
        // report.
        Handler(Looper.getMainLooper()).post(
            object : Runnable {
                override fun run() {
                    if (isReported(this)) return
                    try {
                        if (isReported(this)) return
                        try {
                            throw RuntimeException(e)
                        } catch (t: Throwable) {
                            CrashGuard.report(t, this)
                        }
                    } catch (t: Throwable) {
                        CrashGuard.report(t, this)
                    }
                }
            }
        )
    }
}
