package app.navigation.queue

import cz.garrimex.hry.R

/**
 * Base class which represents an item to be processed by the queue.
 * It's priority defines in which order it should be processed (lower number is higher priority).
 *
 * [destinationsToNotShow] defines in which destinations this item should never be shown.
 *
 * [allowedDestinations] defines in which destinations this item can be shown.
 */
abstract class QueueItem(
        val priority: Int,
        val destinationsToNotShow: Set<Int> = defaultDestinations,
        val allowedDestinations: Set<Int>? = null,
) {
    companion object {
        /**
         * Items that keep the default destinationsToNotShow are held back on these screens.
         * ShowRestrictions adds catalogScreen on top of this set.
         */
        val defaultDestinations = setOf(
                R.id.creditScreen,
                R.id.paymentCardScreen,
                R.id.vipScreen,
                R.id.paymentDetailsScreen,
                R.id.paymentConfirmScreen,
                R.id.startScreen,
                R.id.registrationPointOfSaleScreen,
                R.id.paymentOptionsScreen,
                R.id.spravceMoziScreen,
                R.id.weloveWebViewScreen,
                R.id.acceptNewTaxConditionsScreen,
                // The pop-ups and screens the queue's own entries open hold it back until left.
                R.id.panicButtonPermanentlyExcludedDialog,
                R.id.panicButtonZalneNiaDialog,
                R.id.restrictedUserDialog,
                R.id.notificationsOnboardingDestination,
                R.id.dialog_soft_info,
                R.id.dialog_hard_info,
                R.id.widgetRedirectionFragment,
                R.id.widgetFragment
        )

        /**
         * Sorts in ascending order, so priority 1 comes before 7. compareValues avoids the
         * overflow a plain subtraction could hit, and equal priorities compare as 0.
         */
        private val priorityComparator = Comparator<QueueItem> { o1, o2 ->
            compareValues(o1.priority, o2.priority)
        }

        /**
         * Returns comparator for [QueueItem] that compares actions after priority.
         */
        fun getComparator(): Comparator<QueueItem> = priorityComparator
    }
}
