// Stand-in for a media3 name-value pair.
package o0;

public final class s_2 {
    public Object a;
    public Object b;
}
