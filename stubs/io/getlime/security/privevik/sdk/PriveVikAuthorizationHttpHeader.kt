// Stand-in for the signed-header result of the renamed PowerAuth-style auth SDK
// (io.getlime.security.privevik), which no registry serves: a header name and its value.
package io.getlime.security.privevik.sdk

class PriveVikAuthorizationHttpHeader(val key: String?, val value: String?)
