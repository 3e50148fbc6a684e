package httprequest;

import httpclient.HttpAddress;
import httpheaders.HeaderBuilder;

/**
 * Stands in for the renamed request type of the HTTP client.
 */
public final class HttpRequest {

    public final HttpAddress url;
    public final String method;
    public final HeaderBuilder headers;

    public HttpRequest(HttpAddress url, String method, HeaderBuilder headers) {
        this.url = url;
        this.method = method;
        this.headers = headers;
    }
}
