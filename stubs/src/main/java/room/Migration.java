// Stand-in for Room's migration from startVersion to endVersion.
package room;

public abstract class Migration {
    public int startVersion;
    public int endVersion;
}
