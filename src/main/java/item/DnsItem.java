package item;

/**
 * A server address offered on the sign-in screen.
 */
public final class DnsItem {

    public final String name;
    public final String url;

    public DnsItem(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
