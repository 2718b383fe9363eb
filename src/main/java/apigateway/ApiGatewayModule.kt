/*
 * Wires the gateway subscription key into HTTP clients: createInterceptor builds a
 * SubscriptionKeyInterceptor from the configuration, and withInterceptor returns a new client with
 * it added.
 */
package apigateway

import okhttp3.OkHttpClient

object ApiGatewayModule {

    /**
     * newBuilder leaves the passed client unchanged, so only the returned client sends the key.
     */
    fun withInterceptor(okHttpClient: OkHttpClient, interceptor: SubscriptionKeyInterceptor): OkHttpClient =
        okHttpClient.newBuilder()
            .addInterceptor(interceptor)
            .build()

    fun createInterceptor(apiGatewayConfiguration: ApiGatewayConfiguration): SubscriptionKeyInterceptor =
        SubscriptionKeyInterceptor(
            subscriptionKey = apiGatewayConfiguration.subscriptionKey
        )
}
