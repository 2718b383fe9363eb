/*
 * Renders a mixed chat list in which each item's viewType picks one of five layouts. Only agent
 * messages get their own holder. That holder nests an ItemAdapter of option buttons in a wrapping
 * flexbox and renders the HTML message with tappable links. Button taps and link taps both go to
 * the one LinkListClickListener, and link taps also carry the message they came from. Diffing
 * defers to the items' own isSameItem and isSameContent.
 */
package app.messages

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import recycler.BindingAdapter
import recycler.BindingViewHolder
import cz.garrimex.hry.R
import app.chat.item.AgentMessageItem
import app.chat.item.ButtonItem
import app.chat.item.ChatListItem
import app.databinding.OffersBindingBase
import app.view.binding.setHtmlTextWithLinks
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import core.extensions.fromHtmlString
import core.extensions.orEmpty

class LinkListAdapter(
    private val clickListener: LinkListClickListener,
) : BindingAdapter<ChatListItem>(R.layout.item_chat_user_message, LinkListDiffCallback) {

    override fun getItemViewType(position: Int) = getItem(position).viewType

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder<out ChatListItem, out ViewDataBinding> = when (viewType) {
        // Codes 1, 3, 4 and 5 use the plain BindingViewHolder, so those layouts are filled only
        // through the base binding; any code outside 1 to 5 throws.
        1 -> BindingViewHolder<ChatListItem, ViewDataBinding>(inflate(parent, R.layout.item_chat_user_message))
        2 -> MessageViewHolder(inflate(parent, R.layout.item_chat_agent_message))
        3 -> BindingViewHolder<ChatListItem, ViewDataBinding>(inflate(parent, R.layout.item_chat_typing))
        4 -> BindingViewHolder<ChatListItem, ViewDataBinding>(inflate(parent, R.layout.item_loading))
        5 -> BindingViewHolder<ChatListItem, ViewDataBinding>(inflate(parent, R.layout.item_session_expired))
        else -> throw IllegalStateException("Unsupported view type!")
    }

    // <editor-fold desc="View holder">
    inner class MessageViewHolder(
        viewDataBinding: OffersBindingBase,
    ) : BindingViewHolder<AgentMessageItem, OffersBindingBase>(viewDataBinding) {

        /**
         * The nested adapter and layout manager are created once per holder and kept across
         * rebinds; bind only submits a new button list.
         */
        init {
            with(binding.recyclerView) {
                adapter = ItemAdapter { clickListener.onMessageClick(it) }
                layoutManager = FlexboxLayoutManager(context).apply {
                    // With wrapping, buttons that do not fit on one line flow onto further lines.
                    flexWrap = FlexWrap.WRAP
                }
                // With no item animator, changes to the button row appear at once instead of
                // animating.
                itemAnimator = null
            }
        }

        override fun bind(data: AgentMessageItem) {
            super.bind(data)
            (binding.recyclerView.adapter as? ItemAdapter)?.submitList(data.optionButtons)
            // The HTML is parsed, falls back to empty through orEmpty, and each tapped link is
            // reported together with this message item.
            binding.textView.setHtmlTextWithLinks(data.message.fromHtmlString().orEmpty()) {
                clickListener.onLinkClick(data, it)
            }
        }
    }
    // </editor-fold>

    // <editor-fold desc="Click listener">
    interface LinkListClickListener {
        fun onMessageClick(messageItem: ButtonItem)
        fun onLinkClick(messageItem: AgentMessageItem, linkItem: MessageLink)
    }
    // </editor-fold>

    // <editor-fold desc="Diff">
    private object LinkListDiffCallback : DiffUtil.ItemCallback<ChatListItem>() {
        override fun areContentsTheSame(oldItem: ChatListItem, newItem: ChatListItem) = oldItem.isSameContent(newItem)
        override fun areItemsTheSame(oldItem: ChatListItem, newItem: ChatListItem) = oldItem.isSameItem(newItem)
    }
    // </editor-fold>
}
