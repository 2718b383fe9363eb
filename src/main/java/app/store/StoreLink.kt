package app.store

/**
 * Result of the update check: an Update to offer, AlternateStoreLink when the store could not be
 * reached, or DefaultStoreLink when no update is needed.
 */
interface StoreLink
