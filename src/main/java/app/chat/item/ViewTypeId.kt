package app.chat.item

/**
 * Marks a chat row's view type: 1 user message, 2 agent message, 3 typing, 4 loading, 5 session
 * expired, the types LinkListAdapter inflates.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.PROPERTY_GETTER)
annotation class ViewTypeId
