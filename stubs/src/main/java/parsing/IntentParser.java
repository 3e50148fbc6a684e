// Stand-in for media3's audio capabilities parsing: the values the broadcast carries.
package parsing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.callbacks.SettingsHolder;
import media.ConfigHolder;

public final class IntentParser {

    public static Bundle parse(Context context, Intent intent, ConfigHolder config, SettingsHolder settings) {
        return intent.getExtras();
    }
}
