package app.dialog;

public interface MenuListener {
    /**
     * 0 home, 1 reload, 2 settings, 3 zoom, 4 info.
     */
    void onMenuSelected(int code);
}
