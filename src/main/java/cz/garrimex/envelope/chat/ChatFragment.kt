/*
 * Shows the chat as a frameless dialog drawn with Compose, backed by a ChatViewModel built for the
 * flow from the navigation arguments. The Compose screen reads the view model's state and passes
 * user actions back to it. One-off events from events() are observed once the view exists and
 * become a notification, a snackbar, a snackbar with a retry action, or a step back. onStart tells
 * the view model each time the dialog starts, and window insets are applied as padding to the root
 * view.
 */
package cz.garrimex.envelope.chat

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseComposeDialog
import chatui.ChatFragmentArgs
import chatui.ChatScreen
import com.google.android.material.snackbar.Snackbar
import errors.formatErrorMessage
import extensions.navigateBack
import extensions.observeFlow
import extensions.showNotification
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import strings.R as StringsR
import theme.R as ThemeR

class ChatFragment : BaseComposeDialog() {

    private val flowViewModel: ChatFragmentArgs by navArgs()

    // Falls back to the default flow when the arguments carry none
    private val chatViewModel: ChatViewModel by viewModel {
        parametersOf(flowViewModel.chatFlow ?: DefaultChatFlow)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Removes the dialog frame and applies the ChatDialog theme style; this must run in
        // onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, ThemeR.style.ChatDialog)
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, not just the first, so the view model is told again after the
        // dialog returns from the background.
        chatViewModel.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener runs again whenever the insets change, so the padding follows each change.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            applyWindowInsets(view, insets)
        }

        observeEvents()
    }

    private fun observeEvents() {
        observeFlow(chatViewModel.events()) { event ->
            handleEvent(event)
        }
    }

    private fun handleEvent(event: ChatEvent) {
        when (event) {
            is ChatEvent.ShowMessageEvent -> {
                showNotification(event.message)
            }
            is ChatEvent.ErrorSnackbarEvent -> {
                Snackbar.make(
                    requireView(),
                    event.throwable.formatErrorMessage(requireContext()),
                    Snackbar.LENGTH_LONG
                ).show()
            }
            is ChatEvent.RetryableErrorEvent -> {
                // Same as the plain error snackbar, plus a themed retry action that sends the
                // retry to the view model.
                Snackbar.make(
                    requireView(),
                    event.throwable.formatErrorMessage(requireContext()),
                    Snackbar.LENGTH_LONG,
                )
                    .setActionTextColor(
                        ContextCompat.getColor(requireContext(), ThemeR.color.snackbar_action)
                    )
                    .setAction(StringsR.string.retry) { view ->
                        onSnackbarActionClicked(view)
                    }
                    .show()
            }
            is ChatEvent.CloseChatEvent -> findNavController().navigateBack()
        }
    }

    private fun onSnackbarActionClicked(view: View) {
        chatViewModel.onRetryClicked()
    }

    /**
     * Pads the view by the top and bottom window insets.
     */
    private fun applyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Top padding comes from one inset type and bottom padding from the union of two others,
        // so a bottom inset of 300 px becomes 300 px of bottom padding.
        val statusBarTopPadding = insets.getInsets(WindowInsetsCompat.Type.g()).top
        val keyboardBottomPadding = insets.getInsets(
            WindowInsetsCompat.Type.f() + WindowInsetsCompat.Type.c()
        ).bottom

        // The left and right padding are passed back unchanged, so only top and bottom are
        // replaced.
        view.setPadding(
            view.paddingLeft,
            statusBarTopPadding,
            view.paddingRight,
            keyboardBottomPadding,
        )

        // The insets are returned as received rather than consumed, so child views still get them.
        return insets
    }

    @Composable
    override fun ComposeScreen() {
        // Collection stops when the lifecycle drops below started, so the state only updates while
        // the dialog is visible.
        val state by chatViewModel.state().collectAsStateWithLifecycle()
        // The callbacks are passed by position, so their order must match ChatScreen's parameter
        // order.
        ChatScreen(
            state,
            Modifier.fillMaxSize(),
            chatViewModel::onCloseButtonClicked,
            chatViewModel::onMinimizeButtonClicked,
            chatViewModel::onButtonInChatClicked,
            chatViewModel::onSendButtonClicked,
            chatViewModel::onMessageType,
            chatViewModel::onMessageUrlClicked,
            chatViewModel::onMessageImpressed,
        )
    }
}
