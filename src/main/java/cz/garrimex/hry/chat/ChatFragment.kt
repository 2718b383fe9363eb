/*
 * Shows the chat as a frameless dialog, driven by a ChatViewModel shared with the host activity.
 * onCreate builds the tracking screen data and hands the navigation argument's flow, or
 * DefaultChatFlow, to the view model before any view exists. onViewCreated then subscribes to the
 * view model's one-shot events and wires up the message list and the input. The view model feeds
 * items to the list adapter, and user actions call back into it: the keyboard Done action, a tap
 * on the attach button, and the critical-error action. Tracking events use currentScreenData,
 * which onCreate sets before the observers are attached.
 */
package cz.garrimex.hry.chat

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChatBindingBase
import app.messages.LinkListAdapter
import com.google.android.material.snackbar.Snackbar
import core.extensions.ensureDestinationPopped
import core.extensions.observeEvent
import core.extensions.observeNonNull
import cz.garrimex.hry.R
import cz.garrimex.hry.tracking.model.screen.ScreenType
import cz.garrimex.hry.tracking.model.screen.VerticalCode
import mirazo.DefaultMiraZoData
import mirazo.MiraZoData
import mirazo.MiraZoListener
import tracking.Tracker
import extensions.ExternalOpener
import utils.screenName
import utils.ViewTouchUtils
import utils.messageFor

class ChatFragment : HiltChatFragment<ChatBindingBase, ChatViewModel>(
    R.layout.fragment_chat,
    ChatViewModel::class
), MiraZoListener {

    override lateinit var tracker: Tracker
    override lateinit var currentScreenData: MiraZoData

    override val viewModel: ChatViewModel by activityViewModels()
    private val navArgs by navArgs<ChatFragmentArgs>()

    private fun observeState() {
        observeEvent(viewModel.chatToggleEvent) {
            // A toggle event closes the chat by popping this destination.
            findNavController().ensureDestinationPopped()
        }
        observeEvent(viewModel.openUrlEvent) { url ->
            ExternalOpener.openUrl(requireActivity(), url)
        }
        observeEvent(viewModel.trackingEvent) { trackingEvent ->
            tracker.track(trackingEvent, currentScreenData)
        }
        observeEvent(viewModel.errorEvent) {
            val view = requireView()
            val context = requireContext()
            Snackbar.make(view, it.messageFor(context), Snackbar.LENGTH_LONG).show()
        }
        observeEvent(viewModel.criticalErrorEvent) {
            val view = requireView()
            val context = requireContext()
            // Critical errors get a tinted snackbar whose action switches the view model to the
            // custom flow.
            Snackbar.make(view, it.messageFor(context), Snackbar.LENGTH_LONG)
                .setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.criticalErrorColor))
                .setAction(R.string.criticalErrorAction) {
                    viewModel.activateCustomFlow()
                }
                .show()
        }
    }

    private fun setupList() {
        val adapter = LinkListAdapter(viewModel)
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Each insertion reports its range for impression tracking and then scrolls to the
                // last item. For example, inserting 2 items into a list of 10 scrolls to position
                // 11.
                viewModel.trackImpressions(positionStart, itemCount)

                binding.messageList.smoothScrollToPosition(adapter.itemCount - 1)
            }
        })

        with(binding.messageList) {
            // No item animations, so updates appear at once.
            itemAnimator = null

            layoutManager = LinearLayoutManager(context).apply {
                // Keeps a short conversation pinned to the bottom, as a chat expects.
                stackFromEnd = true
            }
            this.adapter = adapter
        }

        // The cast holds because the adapter was set to a LinkListAdapter just above.
        observeNonNull(viewModel.items) { (binding.messageList.adapter as LinkListAdapter).setItems(it) }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupInput() {
        binding.messageInput.imeOptions = EditorInfo.IME_ACTION_DONE
        // A single-line text class makes the keyboard offer Done instead of a newline, and Done
        // sends the pending message.
        binding.messageInput.setRawInputType(InputType.TYPE_CLASS_TEXT)
        binding.messageInput.setOnEditorActionListener { _, actionCode, _ ->
            if (actionCode == EditorInfo.IME_ACTION_DONE) {
                viewModel.sendPendingMessage()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Acts only when the finger lifts inside the button, so dragging off cancels. Returning
        // true consumes the release.
        binding.attachButton.setOnTouchListener { view, event ->
            if (event.actionMasked == MotionEvent.ACTION_UP
                && ViewTouchUtils.isInsideView(event, view)
            ) {
                viewModel.showChat()
                return@setOnTouchListener true
            }
            return@setOnTouchListener false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentScreenData = DefaultMiraZoData(
            config = screenName("chat", VerticalCode.NO_VERTICAL),
            screenType = ScreenType.OTHER,
        )

        // A missing navigation argument falls back to the default flow.
        val chatFlow = navArgs.chatFlow ?: DefaultChatFlow

        viewModel.changeFlow(chatFlow)

        // The style must be set here in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ChatDialog)
    }

    override fun onStart() {
        super.onStart()
        // Tracks the screen on every start, including a return from the background.
        trackFragmentSwitch()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
        setupList()
        setupInput()
    }
}
