// Stand-in for a media3 name-value pair (a is the name, b the value).
package media;

public final class NameValuePair {
    public Object a;
    public Object b;
}
