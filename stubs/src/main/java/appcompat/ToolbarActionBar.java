// Stand-in for appcompat's toolbar action bar: its decor toolbar and window callback.
package appcompat;

public final class ToolbarActionBar {
    public DecorToolbar decorToolbar;
    public android.view.Window.Callback windowCallback;

    public static final class DecorToolbar {
        public Toolbar toolbar;
    }

    public interface Toolbar {
        boolean isOverflowMenuShowing();
    }
}
