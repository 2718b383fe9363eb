/*
 * Singleton that implements StoreLink without overriding anything.
 */
package app.store

object DefaultStoreLink : StoreLink
