/*
 * Builds one Retrofit instance for the chat backend, with Moshi for bodies and RxJava 3 for
 * Single, Observable and Completable results; ChatService is created from it on the first
 * service() call and that same instance is returned after.
 */
package api

import chat2.ChatApiConfiguration
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Retrofit client of the chat backend; every request carries the gateway subscription key.
 */
class ChatApiClient(configuration: ChatApiConfiguration, moshi: Moshi) {

    /**
     * The interceptor sets the key header on every request, replacing any value of that name
     * already there.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(configuration.baseUrl)
        .client(
            OkHttpClient.Builder()
                .addInterceptor { chain ->
                    chain.proceed(
                        chain.request().newBuilder()
                            .header("Ocp-Apim-Subscription-Key", configuration.subscriptionKey)
                            .build()
                    )
                }
                .build()
        )
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()

    private val service: ChatService by lazy { retrofit.create(ChatService::class.java) }

    fun service(): ChatService = service
}
