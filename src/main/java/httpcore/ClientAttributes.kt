/*
 * Declares five fd.a_2 keys typed with cd.c_2, dd.c_2 or ResponseFailure.
 */
package httpcore

val requestPluginKey = fd.a_2<cd.c_2>()

val responsePluginKey = fd.a_2<cd.c_2>()

val responseHookKey = fd.a_2<dd.c_2>()

val failureKey = fd.a_2<ResponseFailure>()

val responseKey = fd.a_2<dd.c_2>()
