package update

/**
 * Entry point of the update feature; the singleton component implements it.
 */
interface UpdateEntryPoint
