package item;

/**
 * One tile of a settings grid: its title and icon.
 */
public final class SettingItem {

    public final String title;
    public final int icon;

    public SettingItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }
}
