// Stand-in for appcompat's toolbar action bar: its decor toolbar and window callback.
package i;

public final class J_2 {
    public Decor a;
    public android.view.Window.Callback b;

    public static final class Decor {
        public Toolbar a;
    }

    public interface Toolbar {
        // whether the overflow menu is showing
        boolean p();
    }
}
