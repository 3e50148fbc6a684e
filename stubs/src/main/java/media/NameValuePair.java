// Stand-in for a media3 name-value pair.
package media;

public final class NameValuePair {
    public Object name;
    public Object value;
}
