package callbacks;

import android.content.Context;

import app.callbacks.SettingsHolder;

/**
 * The kind 17 settings holder under the name the general screen gives it.
 */
public class SettingHolder extends SettingsHolder {

    public SettingHolder(Context context, int kind) {
        super(context, kind);
    }
}
