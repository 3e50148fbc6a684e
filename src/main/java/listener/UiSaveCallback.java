/*
 * Holds the screen's checkboxes from construction and reads them only when save is clicked. The
 * card size comes from activity.storedSize rather than from a box.
 */
package listener;

import android.view.View;
import android.widget.CheckBox;

import lantevik.streambox.activity.SettingUIActivity;

/**
 * The UI settings' save button: writes the eight boxes and the card size, then closes the screen.
 */
public final class UiSaveCallback implements View.OnClickListener {

    public final SettingUIActivity activity;
    /**
     * These must be the screen's own views; the save button writes whatever state they show at the
     * moment of the click.
     */
    public final CheckBox cardTitle, download, cast, favourite, recent, subtitle, vr, snowFall;

    public UiSaveCallback(SettingUIActivity activity, CheckBox cardTitle, CheckBox download, CheckBox cast, CheckBox favourite,
                          CheckBox recent, CheckBox subtitle, CheckBox vr, CheckBox snowFall) {
        this.activity = activity;
        this.cardTitle = cardTitle;
        this.download = download;
        this.cast = cast;
        this.favourite = favourite;
        this.recent = recent;
        this.subtitle = subtitle;
        this.vr = vr;
        this.snowFall = snowFall;
    }

    @Override
    public void onClick(View v) {
        // One editor chain, so all nine values go in with a single apply. favourite is stored
        // under the key "ui_favorite".
        activity.preferenceManager.editor
                .putBoolean("ui_card_title", cardTitle.isChecked())
                .putBoolean("ui_download", download.isChecked())
                .putBoolean("ui_cast", cast.isChecked())
                .putBoolean("ui_favorite", favourite.isChecked())
                .putBoolean("ui_recent", recent.isChecked())
                .putBoolean("ui_player_subtitle", subtitle.isChecked())
                .putBoolean("ui_player_vr", vr.isChecked())
                .putBoolean("switch_snow_fall", snowFall.isChecked())
                .putInt("ui_size", activity.storedSize)
                .apply();
        // Finishes without waiting for the disk write, which apply carries out in the background.
        activity.finish();
    }
}
