// Stand-in for Room's open helper configuration: database name and callback.
package b2;

public final class a_2 {
    public String b;
    public A0.n_2 c;
}
