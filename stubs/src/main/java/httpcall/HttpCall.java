/*
 * Sends the request through OkHttp on every execute() call and never reads or sets executed or
 * callStackTrace, whereas OkHttp's own call throws IllegalStateException when execute() is called
 * a second time.
 */
package httpcall;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import httpclient.HttpClient;
import httprequest.HttpRequest;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stands in for the renamed call type of the HTTP client; execute() hands the request to OkHttp.
 */
public final class HttpCall {

    public final HttpClient client;
    public final HttpRequest request;
    public final AtomicBoolean executed = new AtomicBoolean();
    public Object callStackTrace;

    public HttpCall(HttpClient client, HttpRequest request) {
        this.client = client;
        this.request = request;
    }

    public Response execute() throws IOException {
        Request.Builder builder = new Request.Builder().url(request.url.url).method(request.method, null);
        for (Map.Entry<String, String> header : request.headers.values.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return client.okHttp.newCall(builder.build()).execute();
    }
}
