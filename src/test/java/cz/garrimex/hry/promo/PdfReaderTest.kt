/*
 * Checks PdfReaderFragment with PdfRenderer replaced by ShadowPdfRenderer. The document at the url
 * argument must be downloaded once and listed page by page, and leaving the reader must close the
 * renderer it opened.
 */
package cz.garrimex.hry.promo

import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import cz.garrimex.hry.R
import cz.garrimex.hry.main.runUntil
import cz.garrimex.hry.pdf.PdfReaderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class PdfReaderTest {

    private val server = StandInServer.start().apply { reset() }

    @Test
    fun theRulesPdfIsDownloadedAndListedPageByPage() {
        val activity = startMain()
        val url = server.url("/web/contest-rules.pdf")
        activity.navController.navigate(R.id.actionToPdfReader, bundleOf("url" to url))

        // The page list is taken as the first child of the fragment's root view.
        fun pages() = ((activity.shown() as? PdfReaderFragment)?.view as? ViewGroup)?.getChildAt(0) as? RecyclerView
        runUntil { pages()?.adapter != null }

        assertEquals(1, server.requests().count { it.path == "/web/contest-rules.pdf" })
        assertEquals(1, pages()?.adapter?.itemCount)
    }

    @Test
    fun leavingTheReaderClosesTheDocument() {
        val activity = startMain()
        // Renderers created earlier in the run are counted, so the wait below sees only the one
        // this navigation creates.
        val made = ShadowPdfRenderer.created.size
        activity.navController.navigate(R.id.actionToPdfReader, bundleOf("url" to server.url("/web/contest-rules.pdf")))
        runUntil { ShadowPdfRenderer.created.size > made }
        val renderer = ShadowPdfRenderer.created.last()
        assertTrue(renderer.isOpen)

        activity.navController.popBackStack()
        // popBackStack leaves the reader; the close may come later, so it is awaited.
        runUntil { !renderer.isOpen }

        assertFalse(renderer.isOpen)
    }
}
