package app.screenstate

/**
 * Marks the error states shown in a dialog; ScreenStateHolder.errorFlag is true for them.
 */
interface DialogErrorState
