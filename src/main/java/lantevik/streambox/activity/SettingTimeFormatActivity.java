/*
 * Lets the user pick the time format held by PreferenceManager.isTwentyFourHour. onCreate prepares
 * a landscape, edge-to-edge page, copies the current value into the public isTwentyFourHour field,
 * and checks the matching radio. The back row and the two radios are wired to
 * TimeFormatClickCallback with indices 0 to 2. Save goes to ActionClickCallback with the same
 * PreferenceManager.
 */
package lantevik.streambox.activity;

import utils.ThemeUtils;

import androidx.core.view.ViewCompat;

import helper.ActivityHelper;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.activity.EdgeToEdge;
import androidx.nemosofts.BaseActivity;
import androidx.nemosofts.utils.DeviceUtils;

import listener.ActionClickCallback;
import app.callbacks.SeriesInsetsAdapter;
import listener.TimeFormatClickCallback;

import lantevik.streambox.R;

import v4.PreferenceManager;

public class SettingTimeFormatActivity extends BaseActivity {

    /**
     * Starts true and is replaced with the stored value in onCreate before the radios get
     * listeners.
     */
    public boolean isTwentyFourHour = true;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_setting_time_format;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootView), new SeriesInsetsAdapter(8));
        ActivityHelper.configureWindow(this);
        ActivityHelper.configureDisplay(this);
        ActivityHelper.configureSystemUi(this);

        findViewById(R.id.rootView).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        findViewById(R.id.lyt_back).setOnClickListener(new TimeFormatClickCallback(this, 0));

        // On a TV box the back row is hidden, and the back key in onKeyDown takes over.
        if(DeviceUtils.isTvBox(this)) {
            findViewById(R.id.lyt_back).setVisibility(View.GONE);
        }

        PreferenceManager preferenceManager = new PreferenceManager(this, 25);

        RadioGroup radioGroup = findViewById(R.id.btn_radio_group);
        isTwentyFourHour = preferenceManager.isTwentyFourHour();
        // The radio ids are the same ones SettingPlayerActivity uses, but here true checks
        // btn_radio_sw and false checks btn_radio_hw. Any code reading the group must keep this
        // pairing.
        if (isTwentyFourHour) {
            radioGroup.check(R.id.btn_radio_sw);
        } else {
            radioGroup.check(R.id.btn_radio_hw);
        }

        findViewById(R.id.btn_radio_hw).setOnClickListener(new TimeFormatClickCallback(this, 1));
        findViewById(R.id.btn_radio_sw).setOnClickListener(new TimeFormatClickCallback(this, 2));

        findViewById(R.id.nav_save).setOnClickListener(new ActionClickCallback(4, this, preferenceManager));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events are consumed: back finishes, home calls ThemeUtils.showMenu, and other
        // keys reach the superclass.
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
