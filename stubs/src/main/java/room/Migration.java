// Stand-in for Room's migration from start version a to end version b.
package room;

public abstract class Migration {
    public int a;
    public int b;
}
