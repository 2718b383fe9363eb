package cz.garrimex.hry.main

import app.di.SoftInfoDatabaseFactory
import app.navigation.queue.SoftInfo
import app.softinfo.SoftInfoMessageEntity
import cz.garrimex.hry.R
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class InfoMessagesTest {

    private val server = StandInServer.start().apply { reset() }

    private fun polled() = server.requests().count { it.path.endsWith("/info-messages") }

    /** Lets the queue hand out its entries as MainActivity's destination changes do. */
    private fun visitScreens(shell: MainShell) {
        repeat(4) {
            Thread.sleep(300)
            shell.idle()
            shell.viewModel.onDestinationChanged(R.id.main)
        }
        shell.idle()
    }

    @Test
    fun aSoftMessageIsQueuedForTheSheetUntilItsConfirmationIsStored() {
        @Suppress("UNCHECKED_CAST")
        (server.data("cms")["infoMessages"] as MutableMap<String, Any?>)["inAppMessage"] =
            mutableMapOf<String, Any?>("id" to "soft-1", "text" to "Plánovaná údržba")
        val controller = Robolectric.buildActivity(MainShell::class.java).setup()
        val viewModel = controller.get().viewModel
        runUntil { polled() >= 1 }
        visitScreens(controller.get())
        assertEquals("soft-1", viewModel.softInfoMessages.value?.getContentIfNotHandled()?.id)

        SoftInfoDatabaseFactory.provide(RuntimeEnvironment.getApplication()).softInfoMessageDao()
            .insertAll(SoftInfoMessageEntity("soft-1", "confirmed")).subscribeOn(Schedulers.io()).blockingAwait()
        controller.pause().stop().start().resume()
        runUntil { polled() >= 2 }
        visitScreens(controller.get())
        assertNull(viewModel.softInfoMessages.value?.getContentIfNotHandled())
        assertTrue(viewModel.navigationQueue.none { it is SoftInfo })
    }

    @Test
    fun anOverlayGoesToTheFrontOfTheQueueAtOnce() {
        @Suppress("UNCHECKED_CAST")
        (server.data("cms")["infoMessages"] as MutableMap<String, Any?>)["overlay"] = mutableMapOf<String, Any?>("text" to "Odstávka")
        val shell = Robolectric.buildActivity(MainShell::class.java).setup().get()
        runUntil { shell.viewModel.enqueuedEvents.value != null }

        shell.viewModel.onDestinationChanged(R.id.main)
        shell.idle()
        assertEquals("Odstávka", shell.viewModel.cyveDexMessages.value?.getContentIfNotHandled()?.text)
    }
}
