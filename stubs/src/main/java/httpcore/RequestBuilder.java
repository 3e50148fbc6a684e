package httpcore;

import java.util.LinkedHashMap;
import java.util.Map;

import httpclient.HttpAddress;
import httpheaders.HeaderBuilder;
import httprequest.HttpRequest;

/**
 * Stands in for the renamed request builder of the HTTP client. Tags are kept but not sent.
 */
public final class RequestBuilder {

    public HeaderBuilder headers = new HeaderBuilder();
    public Map<Class<?>, Object> tags = new LinkedHashMap<>();
    private String url;
    private String method = "GET";

    public RequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    /**
     * Only requests without a body are made here.
     */
    public RequestBuilder method(String method, Object body) {
        this.method = method;
        return this;
    }

    public HttpRequest build() {
        return new HttpRequest(new HttpAddress(url), method, headers);
    }
}
