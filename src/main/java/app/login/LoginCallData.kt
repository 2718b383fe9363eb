/*
 * Pairs a login request with a map of header names to values.
 */
package app.login

import cz.garrimex.lansaro.model.request.LoginRequest

data class LoginCallData(val request: LoginRequest, val headers: Map<String, String>)
