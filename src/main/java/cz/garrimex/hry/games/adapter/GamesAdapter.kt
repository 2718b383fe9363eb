/*
 * A RecyclerView adapter for a mixed list of DiffItem rows that picks a view holder from each
 * item's uniqueItemIdentifier. Header, empty-list and loading rows use the plain binding holder,
 * and the other rows add behaviour on top of it. Some rows nest their own adapters: a horizontal
 * game list, vendor chips, and two ViewPager2 pagers with tab strips. The banner row renders
 * Compose content. Clicks from rows and nested adapters go to the listeners passed to the
 * constructor, page changes go to the optional PageChangeListener, and the two pager holders take
 * position payloads so the pager can move without a full rebind.
 */
package cz.garrimex.hry.games.adapter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import cz.garrimex.hry.R
import adapter.compose.VeldaViaContent
import chips.ChipListHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.AbstractIconPairBinding
import app.databinding.ButtonListBinding
import app.databinding.GamesListBindingBase
import app.databinding.HeaderBaseBinding
import app.databinding.TabPagerBindingBase
import app.databinding.TabsBindingBase
import app.composite.DiffItem
import app.games.list.Banner2
import app.games.list.VeldaViaItem
import app.games.list.FilterSelection
import app.games.list.Game
import app.games.list.GameCarousel
import app.games.list.GameInfo
import app.games.list.GameItem
import app.games.list.PelbeNoCarousel
import app.games.list.NewJackpotBannersPosition
import app.games.list.PrimaryBannerPositionPayload
import app.games.list.PrimaryBannersItem
import app.games.list.VendorItem
import recycler.BaseViewHolder
import recycler.BindingAdapter
import recycler.BindingViewHolder
import recycler.ComposeViewHolder
import recycler.PartialBinder
import app.theme.spaceMd
import java.util.concurrent.TimeUnit

/**
 * Rows are compared with RowDiffCallback. jackpotClickListener serves only the jackpot pager's
 * nested list, while clickListener serves all other rows. animator is given the jackpot pager once
 * per holder, and every optional listener may be null, in which case its events are dropped.
 */
class GamesAdapter(
    private val gameAssetsLoader: GameImageLoader,
    private val clickListener: GameClickListener,
    private val jackpotClickListener: cz.garrimex.hry.games.adapter.GameClickListener? = null,
    private val onPageChangeCallback: PageChangeListener? = null,
    private val veldaViaClickListener: VeldaViaClickListener? = null,
    private val animator: PageFadeListener? = null,
) : BindingAdapter<DiffItem>(R.layout.item_game_wide, RowDiffCallback) {

    /**
     * The view type is the item's own identifier, so an item whose identifier is outside 1 to 11
     * makes onCreateViewHolder throw. For example, an identifier of 3 creates the horizontal game
     * carousel holder.
     */
    override fun getItemViewType(position: Int) = getItem(position).uniqueItemIdentifier

    /**
     * Returns null for any row that is not a Game, such as headers, banners or the loading row.
     */
    fun getActionItemAt(position: Int): Game? = getItem(position) as? Game

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<DiffItem> =
        when (viewType) {
            // Types 1, 2, 7 and 10 use the generic binding holder, so they get only the base
            // binding and no click handling here.
            1 -> BindingViewHolder<DiffItem, ViewDataBinding>(inflate(parent, R.layout.item_section_header))
            2 -> BindingViewHolder<DiffItem, ViewDataBinding>(inflate(parent, R.layout.item_wide_section_header))
            3 -> GameRowViewHolder(inflate(parent, R.layout.item_carousel))
            4 -> ButtonsViewHolder(inflate(parent, R.layout.item_game_wide))
            5 -> SingleItemViewHolder(inflate(parent, R.layout.item_banner))
            6 -> PrimaryBannersViewHolder(inflate(parent, R.layout.item_primary_banners_viewpager))
            7 -> BindingViewHolder<DiffItem, ViewDataBinding>(inflate(parent, R.layout.item_favourite_empty_list))
            8 -> FiltersViewHolder(inflate(parent, R.layout.item_filters))
            9 -> TabbedPagerViewHolder(inflate(parent, R.layout.item_jackpot_banners))
            10 -> BindingViewHolder<DiffItem, ViewDataBinding>(inflate(parent, R.layout.item_loading))
            // Type 11 builds a ComposeView in code from the parent's context instead of inflating
            // a layout.
            11 -> VeldaViaViewHolder(ComposeView(parent.context))
            else -> error("Unsupported view type!")
        }

    /**
     * Only the two game callbacks must be implemented. Show-all, filter and the inherited
     * ItemClickListener callbacks default to doing nothing.
     */
    interface GameClickListener : ItemClickListener {
        fun onGameClicked(item: GameInfo)

        fun onGameToggled(item: GameInfo)

        fun onShowAllClicked() {}

        fun onFilterClicked(item: VendorItem) {}
    }

    interface ItemClickListener {
        fun onEmptyAction() {}
        fun onItemClick(item: Banner2) {}
    }

    /**
     * Holds the jackpot banner pager. One nested GameListAdapter is created per holder and reused
     * across binds.
     */
    private inner class TabbedPagerViewHolder(viewDataBinding: TabsBindingBase) :
        BindingViewHolder<PelbeNoCarousel, TabsBindingBase>(viewDataBinding),
        PartialBinder {
        private val adapter = GameListAdapter(jackpotClickListener)
        /**
         * Stores the first child's overscroll mode at creation so that bind can restore it after a
         * one-banner row has turned it off.
         */
        private val defaultOverScrollMode = binding.pager.getChildAt(0).overScrollMode

        /**
         * Callbacks, the animator hookup and the tab mediator are set once per holder in init.
         * Rebinding a recycled holder therefore never adds a second page callback.
         */
        init {
            binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    onPageChangeCallback?.onPageSelected(position)
                }
            })
            animator?.setViewPager(binding.pager)
            binding.pager.adapter = this.adapter
            TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
                configureTab(tab, position)
            }.attach()
        }

        private fun configureTab(
            tab: TabLayout.Tab,
            position: Int,
        ) {
        }

        private fun selectTabPage(tabs: TabsBindingBase, data: PelbeNoCarousel) {
            // A jump without animation to the stored position, used when a whole new banner list
            // is bound.
            tabs.pager.setCurrentItem(data.position, false)
        }

        private fun applyPagePayload(payload: NewJackpotBannersPosition) {
            binding.pager.setCurrentItem(payload.position, true)
        }

        /**
         * Only the first NewJackpotBannersPosition in the list is applied. For example, payloads
         * of [other, position 2, position 4] give an animated scroll to page 2 and return true.
         * With no such payload the method returns false and does nothing.
         */
        override fun bindPayloads(payloads: List<Any>): Boolean =
            payloads.asSequence()
                .filterIsInstance<NewJackpotBannersPosition>()
                .firstOrNull()
                ?.let {
                    applyPagePayload(it)
                    true
                } ?: false

        override fun bind(data: PelbeNoCarousel) {
            super.bind(data)
            // Exactly one banner turns overscroll off. Zero or two or more banners restore the
            // mode captured at creation.
            if (data.banners.size == 1) {
                binding.pager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
            } else {
                binding.pager.getChildAt(0).overScrollMode = defaultOverScrollMode
            }
            // The page is selected inside the submitItems callback, so it runs after the new
            // banners are handed to the pager's adapter rather than before.
            adapter.submitItems(data.banners) { selectTabPage(binding, data) }
        }
    }

    private inner class SingleItemViewHolder(viewDataBinding: HeaderBaseBinding) :
        BindingViewHolder<Banner2, HeaderBaseBinding>(viewDataBinding) {

        private fun onItemClicked(item: Banner2, v: View) {
            clickListener.onItemClick(item)
        }

        override fun bind(data: Banner2) {
            super.bind(data)
            // The listener is set again on each bind so that it captures the current item and not
            // the one this recycled holder showed before.
            binding.root.setOnClickListener { v -> onItemClicked(data, v) }
        }
    }

    private inner class GameRowViewHolder(viewDataBinding: GamesListBindingBase) :
        BindingViewHolder<GameCarousel, GamesListBindingBase>(viewDataBinding) {

        init {
            setupNestedList()
        }

        /**
         * The nested horizontal list is built once per holder. The primary action maps to
         * onGameToggled and the secondary action to onGameClicked, so each GameItem reaches the
         * outer listener as a GameInfo.
         */
        private fun setupNestedList() {
            binding.recyclerView.apply {
                val mAdapter = GameAdapter(
                    object : GameAdapter.GameClickListener {
                        override fun onPrimaryAction(item: GameItem) {
                            clickListener.onGameToggled(item)
                        }

                        override fun onSecondaryAction(item: GameItem) {
                            clickListener.onGameClicked(item)
                        }
                    },
                )

                adapter = mAdapter
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }

        override fun bind(data: GameCarousel) {
            super.bind(data)
            (binding.recyclerView.adapter as? GameAdapter)?.setItems(data.gameList)
        }
    }

    /**
     * The right icon loads the game image and opens the game through onGameClicked. The left icon
     * calls onGameToggled.
     */
    private inner class ButtonsViewHolder(viewDataBinding: AbstractIconPairBinding) :
        BindingViewHolder<Game, AbstractIconPairBinding>(viewDataBinding) {

        private fun onFirstActionClicked(data: Game, v: View) {
            clickListener.onGameClicked(data)
        }

        private fun onSecondActionClicked(data: Game, v: View) {
            clickListener.onGameToggled(data)
        }

        override fun bind(data: Game) {
            super.bind(data)
            gameAssetsLoader.loadGameImage(data).into(binding.mIconRight)
            binding.mIconRight.setOnClickListener { v -> onFirstActionClicked(data, v) }
            binding.mIconLeft.setOnClickListener { v -> onSecondActionClicked(data, v) }
        }
    }

    private inner class FiltersViewHolder(viewDataBinding: ButtonListBinding) :
        BindingViewHolder<FilterSelection, ButtonListBinding>(viewDataBinding) {

        init {
            setupFilters()
        }

        private fun onShowAllClicked(v: View) {
            clickListener.onShowAllClicked()
        }

        private fun setupFilters() {
            // The chip adapter is attached once in init. bind looks it up on the RecyclerView and
            // skips setting items if it is not a VendorAdapter.
            VendorAdapter { onFilterSelected(it) }.also {
                ChipListHelper.attach(binding.itemList, it)
            }
        }

        private fun onFilterSelected(item: VendorItem) {
            clickListener.onFilterClicked(item)
        }

        /**
         * The vendor list and the show-all listener are refreshed on each bind. The chip adapter
         * itself is not recreated.
         */
        override fun bind(data: FilterSelection) {
            super.bind(data)
            (binding.itemList.adapter as? VendorAdapter)?.setItems(data.vendors)
            binding.actionButton.apply {
                setOnClickListener { v -> onShowAllClicked(v) }
            }
        }
    }

    inner class PrimaryBannersViewHolder(viewDataBinding: TabPagerBindingBase) :
        BindingViewHolder<PrimaryBannersItem, TabPagerBindingBase>(viewDataBinding),
        PartialBinder {

        private val adapter = BannerAdapter(clickListener)

        /**
         * Gives the progress controller this holder's tab strip, which it needs to draw per-tab
         * progress.
         */
        private val tabProgressController =
            object : TabProgressController() {
                override fun getTabLayout(): TabLayout {
                    return binding.tabLayout
                }
            }

        private val pageChangeListener = PrimaryBannersPageChangeListener()

        init {
            // The one listener instance is unregistered and then registered again after the
            // mediator is attached.
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
            binding.viewPager.adapter = adapter
            TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager
            ) { tab, position ->
                setTabTitle(tab, position)
            }
                .attach()
            binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
        }

        private fun setTabTitle(
            tab: TabLayout.Tab,
            position: Int,
        ) {
            // A position whose banner the adapter reports as view type 2 gets the alternative tab
            // layout, and every other position gets the default one.
            val tabRes =
                if (adapter.getItemViewType(position) == 2)
                    R.layout.tab_primary_banner_alt else R.layout.tab_primary_banner
            tab.setCustomView(tabRes)
        }

        // Selects the stored page on the main thread shortly after the new banners are committed.
        private fun scheduleSelectPage(tabs: TabPagerBindingBase, item: PrimaryBannersItem) {
            // Selection waits 100 ms after the banners are submitted and then runs on the main
            // thread. The Disposable returned by subscribe is not kept.
            Completable.timer(100L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe { selectPage(tabs, item) }
        }

        private fun selectPage(tabs: TabPagerBindingBase, item: PrimaryBannersItem) {
            tabs.viewPager.setCurrentItem(item.position, false)
            // Here the second argument is the negation of hasVisibleBanner, whereas applyPayload
            // passes the payload's own animateTab flag.
            tabProgressController.updateProgress(item.position, !item.hasVisibleBanner)
        }

        private fun applyPayload(payload: PrimaryBannerPositionPayload) {
            // Unlike selectPage, this scroll is animated and happens straight away, with no delay.
            binding.viewPager.setCurrentItem(payload.position, true)
            tabProgressController.updateProgress(payload.position, payload.animateTab)
        }

        /**
         * Works like the jackpot holder's version: only the first PrimaryBannerPositionPayload is
         * applied, and false means no payload of that type was present.
         */
        override fun bindPayloads(payloads: List<Any>): Boolean =
            payloads.asSequence()
                .filterIsInstance<PrimaryBannerPositionPayload>()
                .firstOrNull()
                ?.let {
                    applyPayload(it)
                    true
                } ?: false

        @SuppressLint("CheckResult")
        override fun bind(data: PrimaryBannersItem) {
            super.bind(data)
            adapter.submitItems(data.banners) { scheduleSelectPage(binding, data) }
        }

        /**
         * Reports through onTabPageChanged, while the jackpot pager reports through
         * onPageSelected, so one listener can tell the two pagers apart.
         */
        private inner class PrimaryBannersPageChangeListener : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onPageChangeCallback?.onTabPageChanged(position)
            }
        }
    }

    inner class VeldaViaViewHolder(composeView: ComposeView) :
        ComposeViewHolder<VeldaViaItem>(composeView) {
        @Composable
        override fun Content(
            data: VeldaViaItem,
        ) {
            // The content fills the row's width and has spaceMd padding at the start, end and
            // bottom, with no top padding.
            val modifier1 =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = spaceMd,
                        end = spaceMd,
                        bottom = spaceMd,
                    )
            // Close maps to the secondary callback and the bonus button to the primary one. With no
            // listener, both clicks do nothing.
            VeldaViaContent(closeClicked = {
                veldaViaClickListener?.onBannerSecondaryClick()
            }, bonusClicked = { veldaViaClickListener?.onBannerPrimaryClick() }, modifier = modifier1)
        }
    }

    /**
     * onPageSelected comes from the jackpot pager and onTabPageChanged comes from the primary
     * banners pager.
     */
    interface PageChangeListener {
        fun onPageSelected(position: Int)

        fun onTabPageChanged(position: Int)
    }

    interface VeldaViaClickListener {
        fun onBannerPrimaryClick()

        fun onBannerSecondaryClick()
    }
}
