/*
 * Lets the user choose between hardware and software decoding for the player. onCreate sets up a
 * landscape, edge-to-edge page, reads "hardware_decoding" (true when unset) into the public
 * hardwareDecoding field, and checks the matching radio button. The back row and the hw and sw
 * radios go to PlayerClickCallback with indices 0 to 2. Save goes to ActionClickCallback together
 * with the same PreferenceManager that was used to read the value.
 */
package lantevik.streambox.activity;

import utils.ThemeUtils;

import androidx.core.view.ViewCompat;

import helper.ActivityHelper;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.activity.EdgeToEdge;
import androidx.nemosofts.BaseActivity;
import androidx.nemosofts.utils.DeviceUtils;

import listener.ActionClickCallback;
import listener.PlayerClickCallback;
import app.callbacks.SeriesInsetsAdapter;

import lantevik.streambox.R;

import v4.PreferenceManager;

public class SettingPlayerActivity extends BaseActivity {

    /**
     * Starts true, but onCreate always overwrites it from preferences before any listener is
     * attached.
     */
    public boolean hardwareDecoding = true;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_setting_player;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootView), new SeriesInsetsAdapter(7));
        ActivityHelper.configureWindow(this);
        ActivityHelper.configureDisplay(this);
        ActivityHelper.configureSystemUi(this);

        findViewById(R.id.rootView).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        findViewById(R.id.lyt_back).setOnClickListener(new PlayerClickCallback(this, 0));

        // On a TV box the touch back row is hidden, and the back key in onKeyDown takes over.
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.lyt_back).setVisibility(View.GONE);
        }

        // Local here; it reaches the save callback as a constructor argument rather than through a
        // field.
        PreferenceManager preferenceManager = new PreferenceManager(this, 25);

        RadioGroup radioGroup = findViewById(R.id.btn_radio_group);
        hardwareDecoding = ((SharedPreferences) preferenceManager.prefs).getBoolean("hardware_decoding", true);
        // Exactly one radio is checked, so the group reflects the stored choice before any click.
        if (hardwareDecoding) {
            radioGroup.check(R.id.btn_radio_hw);
        } else {
            radioGroup.check(R.id.btn_radio_sw);
        }

        findViewById(R.id.btn_radio_hw).setOnClickListener(new PlayerClickCallback(this, 1));
        findViewById(R.id.btn_radio_sw).setOnClickListener(new PlayerClickCallback(this, 2));

        findViewById(R.id.nav_save).setOnClickListener(new ActionClickCallback(3, this, preferenceManager));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events are consumed: back finishes, home calls ThemeUtils.showMenu, and all
        // other keys fall through to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            if(keyCode == KeyEvent.KEYCODE_HOME){
                ThemeUtils.showMenu(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
