/*
 * Lists three PIN flow kinds: biometry, PIN change and onboarding.
 */
package cz.garrimex.envelope.user.model

enum class PinFlowType {
    BIOMETRY,
    CHANGE_PIN,
    ONBOARDING
}
