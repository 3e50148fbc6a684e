// Stand-in for media3's audio capabilities parsing: the values the broadcast carries.
package parsing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.media3.common.AudioAttributes;

import app.callbacks.SettingsHolder;

public final class IntentParser {

    public static Bundle parse(Context context, Intent intent, AudioAttributes audioAttributes, SettingsHolder settings) {
        return intent.getExtras();
    }
}
