package apigateway

import jg.z_2

/**
 * Each call to createInterceptor builds a new interceptor from the configuration.
 */
object ApiGatewayModule {

    fun withInterceptor(okHttpClient: z_2, interceptor: SubscriptionKeyInterceptor): z_2 =
        okHttpClient.G()
            .a(interceptor)
            .c()

    /**
     * Only subscriptionKey is read here; baseUrl and environmentPath are not used.
     */
    fun createInterceptor(apiGatewayConfiguration: ApiGatewayConfiguration): SubscriptionKeyInterceptor =
        SubscriptionKeyInterceptor(
            subscriptionKey = apiGatewayConfiguration.subscriptionKey
        )
}
