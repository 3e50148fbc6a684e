package httpclient;

import httpcore.CallDispatcher;
import okhttp3.OkHttpClient;

/**
 * Stands in for the renamed HTTP client that ActionRunnable 9 downloads with; its calls are made by
 * the served OkHttp.
 */
public final class HttpClient {

    public final CallDispatcher dispatcher = new CallDispatcher();
    public final OkHttpClient okHttp = new OkHttpClient();
}
