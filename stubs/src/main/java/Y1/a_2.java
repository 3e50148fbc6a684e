// Stand-in for Room's migration from start version a to end version b.
package Y1;

public abstract class a_2 {
    public int a;
    public int b;
}
