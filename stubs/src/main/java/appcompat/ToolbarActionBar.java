// Stand-in for appcompat's toolbar action bar: its decor toolbar and window callback.
package appcompat;

public final class ToolbarActionBar {
    public Decor a;
    public android.view.Window.Callback windowCallback;

    public static final class Decor {
        public Toolbar a;
    }

    public interface Toolbar {
        // whether the overflow menu is showing
        boolean p();
    }
}
