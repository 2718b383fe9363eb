// Stand-in for the callbacks and results of the renamed PowerAuth-style auth SDK
// (io.getlime.security.privevik), which no registry serves: activation creation, activation
// status and password validation. The SDK calls them on the main thread.
package io.getlime.security.privevik.networking.response

import io.getlime.security.privevik.core.ActivationStatus

class CreateActivationResult(val activationId: String)

interface ICreateActivationListener {
    fun onActivationCreateFailed(t: Throwable)
    fun onActivationCreateSucceed(result: CreateActivationResult)
}

interface IActivationStatusListener {
    fun onActivationStatusSucceed(status: ActivationStatus)
    fun onActivationStatusFailed(t: Throwable)
}

interface IValidatePasswordListener {
    fun onPasswordValidationFailed(t: Throwable)
    fun onPasswordValid()
}
