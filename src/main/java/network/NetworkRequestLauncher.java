/*
 * Builds and starts HTTP tasks. send forwards to sendWithInterceptor with no interceptor.
 * sendWithInterceptor packs the request, callback and interceptor into a RequestPayload, then
 * wraps it with the base URL, client, navigation host and listener in an HttpNetworkTask. The task
 * starts at once and is returned to the caller, so it can be held or cancelled.
 */
package network;

import http.HttpClient;
import http.RequestInterceptor;

import java.util.concurrent.Executor;

import navigation.NavigationHost;

import request.ExecutorProvider;
import request.NetworkTask;
import request.RequestCallback;
import request.ResponseListener;

public class NetworkRequestLauncher {
    private final HttpClient client;
    private final String baseUrl;
    private final ExecutorProvider executors;

    public NetworkRequestLauncher(HttpClient httpClient, String baseUrl, ExecutorProvider executors) {
        this.client = httpClient;
        this.baseUrl = baseUrl;
        this.executors = executors;
    }

    public <TRequest, TResponse> NetworkTask send(TRequest request, RequestCallback<TResponse> callback, NavigationHost navigationHost, ResponseListener<TResponse> listener) {
        // Passes null as the interceptor, so the payload carries none.
        return sendWithInterceptor(request, callback, navigationHost, null, listener);
    }

    public <TRequest, TResponse> NetworkTask sendWithInterceptor(TRequest request, RequestCallback<TResponse> callback, NavigationHost navigationHost, RequestInterceptor interceptor, ResponseListener<TResponse> listener) {
        RequestPayload payload = new RequestPayload<>(request, callback, interceptor);
        HttpNetworkTask task = new HttpNetworkTask<>(payload, baseUrl, client, navigationHost, listener);
        // The callback decides the executor: background callbacks use getBackgroundExecutor, and
        // every other callback goes to getSerialExecutor.
        Executor executor = callback.runsOnBackground() ? executors.getBackgroundExecutor() : executors.getSerialExecutor();
        task.executeOnExecutor(executor, null, null);
        return task;
    }
}
