/*
 * Feeds a rewards and contests list into a RecyclerView, one row per DiffableItem2, and picks each
 * row's holder from the item's own viewType. Some rows inflate data-binding layouts and others
 * host Compose content. Every click goes to the single OnRewardsClickListener. lifecycleOwner and
 * viewPool must be set before a carousel row (type 10) is created. savedLayoutState is the one
 * slot, exposed through StateProvider, from which a newly created carousel restores its layout
 * manager. Toggle and recent-wins rows keep their item in Compose state, so a payload update can
 * replace it without a full bind.
 */
package seldarel.ui.adapter

import cz.garrimex.hry.R
import app.databinding.AbstractInfoItemBinding
import app.databinding.AbstractListBinding
import app.databinding.ActionItemBinding
import app.databinding.ButtonPanelBaseBinding
import app.databinding.ContestCardBaseBinding
import app.databinding.ContestTextBinding
import app.databinding.NestedListBinding
import app.theme.spaceMd
import adapter.compose.JalroNixPendingContent
import adapter.compose.JalroNixPlayerContent
import adapter.compose.JalroNixRecentWins
import adapter.compose.JalroNixTitleContent
import adapter.compose.JalroNixToggleContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import android.os.Parcelable
import android.view.ViewGroup
import app.zenterel.PlayerStyle
import bonus2.BonusLinkItem
import seldarel.ui.DiffableItem2
import seldarel.ui.ContestDescription
import seldarel.ui.ContestHeader
import seldarel.ui.FinishedContests
import seldarel.ui.LeaderBoardPlayerItem
import seldarel.ui.ListFetchFailed
import seldarel.ui.UpcomingContestsCarousel
import cz.garrimex.hry.seldarel.model.ListType
import hostpage.gamelist.RecyclerStateSaver
import hostpage.gamelist.StateProvider
import recycler.BindingAdapter
import recycler.BindingViewHolder
import recycler.ComposeViewHolder
import recycler.PayloadHandler
import extensions.setHtmlWithLinks
import jalronix.JalroNixPending
import jalronix.JalroNixPlayer
import jalronix.JalroNixRecentWinItem
import jalronix.JalroNixRecentWinsListItem
import jalronix.JalroNixTitle
import jalronix.JalroNixToggle

class RewardsAdapter(
    private val clickListener: OnRewardsClickListener
) : BindingAdapter<DiffableItem2>(R.layout.item_bonus, UpcomingItemDiffCallback),
    StateProvider {

    /**
     * Assigned to the header binding on every bind, and read once when each carousel holder is
     * created; a null value at that moment throws.
     */
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Copied into each carousel's inner adapter as its click listener when the holder is created,
     * so a later change does not reach carousels that already exist.
     */
    var viewPool: UpcomingContestAdapter.OnContestClickListener? = null
    /**
     * One slot shared by all carousel holders; it stays null until saveState is first called, and
     * a carousel created before then restores from null.
     */
    private var savedLayoutState: Parcelable? = null

    /**
     * Each item reports its own type, so every viewType in the list must be a key handled in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = getItem(position).viewType

    /**
     * Types 20 to 24 get a bare ComposeView built from the parent's context instead of an inflated
     * layout; any type not listed throws, e.g. 2 or 13.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        1 -> ItemViewHolder(inflate(parent, R.layout.item_bonus))
        3 -> ContestButtonsViewHolder(inflate(parent, R.layout.item_contest_header))
        4 -> BindingViewHolder<DiffableItem2, ViewDataBinding>(inflate(parent, R.layout.item_contest_leader_board_header))
        5 -> BindingViewHolder<DiffableItem2, ViewDataBinding>(inflate(parent, R.layout.item_contest_empty_leader_board_message))
        // Types 6 and 7 share one holder class, and the look of each row comes from the item's
        // uiType at bind time.
        6, 7 -> TextStyleViewHolder(inflate(parent, R.layout.item_contest_leader_board_player))
        8 -> BindingViewHolder<DiffableItem2, ViewDataBinding>(inflate(parent, R.layout.item_contest_leader_board_divider))
        9 -> ContestInfoViewHolder(inflate(parent, R.layout.item_contest_description))
        10 -> NestedListViewHolder(inflate(parent, R.layout.item_contest_upcoming_carousel))
        11 -> FinishedContestsViewHolder(inflate(parent, R.layout.item_contest_finished))
        12 -> BindingViewHolder<DiffableItem2, ViewDataBinding>(inflate(parent, R.layout.item_contest_empty))
        20 -> JalroNixTitleViewHolder(ComposeView(parent.context))
        21 -> JalroNixPlayerViewHolder(ComposeView(parent.context))
        22 -> JalroNixToggleViewHolder(ComposeView(parent.context))
        23 -> JalroNixPendingViewHolder(ComposeView(parent.context))
        24 -> JalroNixRecentWinsViewHolder(ComposeView(parent.context))
        100 -> BindingViewHolder<DiffableItem2, ViewDataBinding>(inflate(parent, R.layout.item_contest_bonus_loading))
        101 -> ActionViewHolder(inflate(parent, R.layout.item_contest_bonus_error))
        else -> throw IllegalStateException("Unsupported view type $viewType!")
    }

    override fun getSavedState(): Parcelable? = savedLayoutState

    override fun saveState(state: Parcelable) {
        this.savedLayoutState = state
    }

    private inner class ItemViewHolder constructor(
        viewDataBinding: AbstractInfoItemBinding
    ) : BindingViewHolder<BonusLinkItem, AbstractInfoItemBinding>(viewDataBinding) {

        override fun bind(data: BonusLinkItem) {
            super.bind(data)
            // The listener is set again on every bind so the lambda captures the item now shown;
            // only leftIcon reacts to taps.
            binding().leftIcon.setOnClickListener { clickListener.onItemClicked(data) }
        }
    }

    private inner class ContestButtonsViewHolder constructor(
        viewDataBinding: ContestCardBaseBinding
    ) : BindingViewHolder<ContestHeader, ContestCardBaseBinding>(viewDataBinding) {

        override fun bind(item: ContestHeader) {
            // The owner is set before super.bind, so the binding already has it when the item is
            // bound.
            binding().lifecycleOwner = lifecycleOwner
            super.bind(item)
            val binding = binding()
            // The ?. calls skip any button that the binding does not have.
            binding.secondButton?.setOnClickListener { clickListener.onContestClicked(item.id, item.title) }
            binding.firstButton?.setOnClickListener { clickListener.onGameIdsClicked(item.gameIds, item.title) }
        }
    }

    private inner class FinishedContestsViewHolder(
        viewDataBinding: ButtonPanelBaseBinding
    ) : BindingViewHolder<FinishedContests, ButtonPanelBaseBinding>(viewDataBinding),
        ContestHolderMarker {

        init {
            binding().apply {
                // Set once per holder: the lambda reads item when tapped, so it always uses the
                // currently bound row, and does nothing while item or its url is null.
                firstButton.setOnClickListener {
                    item?.url?.let { clickListener.onLinkClicked(it) }
                }
                secondButton.setOnClickListener { clickListener.onFinishedContestsClicked() }
            }
        }

        override fun bind(data: FinishedContests) {
            super.bind(data)
            // A blank url such as "" or "  " hides the link button.
            binding().firstButton.isVisible = data.url.isNotBlank()
        }
    }

    private inner class ActionViewHolder constructor(
        viewDataBinding: ActionItemBinding
    ) : BindingViewHolder<ListFetchFailed, ActionItemBinding>(viewDataBinding) {

        override fun bind(data: ListFetchFailed) {
            super.bind(data)
            // The failed list's listType is passed back so the listener knows which list to act
            // on.
            binding().actionButton.setOnClickListener { clickListener.onListTypeClicked(data.listType) }
        }
    }

    inner class ContestInfoViewHolder constructor(
        viewDataBinding: AbstractListBinding
    ) : BindingViewHolder<ContestDescription, AbstractListBinding>(viewDataBinding) {

        /**
         * Each description row owns its own inner adapter for its descriptionRows.
         */
        private val adapter: SeldaRelAdapter = SeldaRelAdapter()

        init {
            viewDataBinding.list.apply {
                layoutManager = LinearLayoutManager(context)
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                adapter = this@ContestInfoViewHolder.adapter
            }
        }

        override fun bind(data: ContestDescription) {
            super.bind(data)
            binding().apply {
                // Links inside the HTML description are routed to onContestRulesClicked with the
                // link text.
                titleView.setHtmlWithLinks(data.description) { clickListener.onContestRulesClicked(it) }
                // Null and blank descriptions both hide the title, since the elvis turns null into
                // false.
                titleView.isVisible = data.description?.isNotBlank() ?: false
                adapter.submitList(data.descriptionRows)
            }
        }
    }

    private inner class NestedListViewHolder constructor(
        viewDataBinding: NestedListBinding
    ) : BindingViewHolder<UpcomingContestsCarousel, NestedListBinding>(viewDataBinding) {

        private val adapter: UpcomingContestAdapter

        init {
            // lifecycleOwner is read only here, at holder creation, because the inner adapter is
            // built with it.
            val lf = lifecycleOwner
            if (lf == null) {
                throw IllegalStateException("lifecycleOwner must be set!")
            } else {
                adapter = UpcomingContestAdapter(lf).apply { clickListener = viewPool }
            }
            viewDataBinding.list.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // Restores the horizontal scroll position from the shared slot; each new carousel
                // starts from the last saved state, not its own.
                layoutManager?.onRestoreInstanceState(savedLayoutState)
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                // The adapter itself is handed over as the StateProvider, so scrolling can write
                // into savedLayoutState.
                addOnScrollListener(RecyclerStateSaver(this@RewardsAdapter))
                adapter = this@NestedListViewHolder.adapter
            }
        }

        override fun bind(data: UpcomingContestsCarousel) {
            super.bind(data)
            // The inner adapter diffs the new contests against the previous list.
            adapter.submitList(data.contests)
        }

    }

    private inner class TextStyleViewHolder constructor(
        viewDataBinding: ContestTextBinding
    ) : BindingViewHolder<LeaderBoardPlayerItem, ContestTextBinding>(viewDataBinding) {

        override fun bind(data: LeaderBoardPlayerItem) {
            super.bind(data)
            // One PlayerStyle built from uiType supplies the typeface, text colour and highlight
            // drawable; all of them are applied on every bind, so a recycled row never keeps an
            // earlier item's style.
            val style = PlayerStyle(data.uiType)
            binding().let {
                listOf(
                    it.firstText,
                    it.secondText,
                    it.thirdText
                ).forEach { tv ->
                    tv.typeface = style.typeface(
                        tv.context
                    )
                    tv.setTextColor(style.textColor(tv.context))
                }
                it.highlight.background = style.highlightDrawable(itemView.context)
            }
        }
    }

    private inner class JalroNixTitleViewHolder constructor(
        composeView: ComposeView
    ) : ComposeViewHolder<JalroNixTitle>(composeView),
        ContestHolderMarker {

        @Composable
        override fun Content(data: JalroNixTitle) {
            // Stretched to full width with spaceMd horizontal padding, like the other Compose
            // rows.
            JalroNixTitleContent(
                item = data,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spaceMd)
            )
        }

    }

    private inner class JalroNixPlayerViewHolder constructor(
        composeView: ComposeView
    ) : ComposeViewHolder<JalroNixPlayer>(composeView),
        ContestHolderMarker {

        @Composable
        override fun Content(data: JalroNixPlayer) {
            JalroNixPlayerContent(
                item = data,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spaceMd)
            )
        }

    }

    inner class JalroNixToggleViewHolder constructor(
        composeView: ComposeView
    ) : ComposeViewHolder<JalroNixToggle>(composeView),
        PayloadHandler,
        ContestHolderMarker {

        /**
         * Holds the item shown by the content; the composable reads this state rather than its
         * data argument, so writing here recomposes the row.
         */
        private val state = mutableStateOf<JalroNixToggle?>(null)

        override fun bind(data: JalroNixToggle) {
            // State is filled before super.bind so the content reads the new item.
            state.value = data
            super.bind(data)
        }

        /**
         * Applies an in-place update by taking the first JalroNixToggle in the payloads and pushing
         * it into state, which recomposes the content. Returns false only when no payload of that
         * type is present.
         */
        override fun bindPayloads(payloads: List<Any>): Boolean {
            val item = payloads.filterIsInstance<JalroNixToggle>().firstOrNull()
            // With payloads [a String, toggleA, toggleB], only toggleA is applied and toggleB is
            // ignored; the let yields Unit, which is non-null, so the result is true.
            return item?.let {
                state.value = it
            } != null
        }

        @Composable
        override fun Content(data: JalroNixToggle) {
            // The content gets the state holder, not data, and toggle taps reach the listener
            // through a method reference carrying the expanded flag.
            JalroNixToggleContent(
                itemState = state,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spaceMd),
                onToggle = clickListener::onRewardsToggleClicked
            )
        }

    }

    private inner class JalroNixPendingViewHolder constructor(
        composeView: ComposeView
    ) : ComposeViewHolder<JalroNixPending>(composeView),
        ContestHolderMarker {

        @Composable
        override fun Content(data: JalroNixPending) {
            // The pending content takes no item, so the data argument goes unused here.
            JalroNixPendingContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spaceMd)
            )
        }

    }

    inner class JalroNixRecentWinsViewHolder constructor(
        composeView: ComposeView
    ) : ComposeViewHolder<JalroNixRecentWinsListItem>(composeView),
        PayloadHandler,
        ContestHolderMarker {

        private val state = mutableStateOf<JalroNixRecentWinsListItem?>(null)

        /**
         * state is set before super.bind because JalroNixRecentWins reads state, not the data
         * argument.
         */
        override fun bind(data: JalroNixRecentWinsListItem) {
            state.value = data
            super.bind(data)
        }

        /**
         * Same in-place update path as the toggle row: the first JalroNixRecentWinsListItem payload
         * replaces state, and false means no payload of that type was found.
         */
        override fun bindPayloads(payloads: List<Any>): Boolean {
            // A list holding only other payload types, or an empty list, leaves state untouched
            // and returns false.
            val item = payloads.filterIsInstance<JalroNixRecentWinsListItem>().firstOrNull()
            return item?.let {
                state.value = it
            } != null
        }

        @Composable
        override fun Content(data: JalroNixRecentWinsListItem) {
            // Taps on a single recent win reach the listener with that JalroNixRecentWinItem.
            JalroNixRecentWins(
                itemState = state,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spaceMd),
                onItemClicked = clickListener::onRecentWinClicked
            )
        }

    }

    /**
     * Receives every tap from the rows: item and link taps, header buttons, the finished-contests
     * panel, the fetch-failure action, recent wins, the toggle and rule links in descriptions.
     */
    interface OnRewardsClickListener {

        fun onItemClicked(item: BonusLinkItem)

        fun onLinkClicked(link: String)

        fun onGameIdsClicked(gameIds: List<Int>, contestName: String)

        fun onContestClicked(contestId: String, contestName: String)

        fun onFinishedContestsClicked()

        fun onListTypeClicked(listType: ListType)

        fun onRecentWinClicked(item: JalroNixRecentWinItem)

        fun onRewardsToggleClicked(isExpanded: Boolean)

        fun onContestRulesClicked(contestRulesUrl: String)
    }
}
