package httpclient;

import okhttp3.HttpUrl;

/**
 * Stands in for the renamed URL type of the HTTP client (ActionRunnable 9 reads its host).
 */
public final class HttpAddress {

    public final String url;
    public final String host;

    public HttpAddress(String url) {
        this.url = url;
        this.host = HttpUrl.get(url).host();
    }
}
