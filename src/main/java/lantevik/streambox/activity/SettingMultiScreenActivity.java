/*
 * Lets the user switch a multi-screen option on or off and shows a preview image for the stored
 * screen layout. onCreate builds a landscape, edge-to-edge page, fills the checkbox from the
 * "is_screen" preference, and wires the back, left-navigation and save buttons to callbacks that
 * receive this activity. updateScreenImage reads "screen_data" through the preferenceManager field
 * and draws into screenImage, so both fields must be set before it runs, as onCreate does. Back
 * and home keys are handled in onKeyDown.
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
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.nemosofts.BaseActivity;
import androidx.nemosofts.utils.DeviceUtils;

import listener.ActionClickCallback;
import listener.ScreenClickCallback;
import app.callbacks.SeriesInsetsAdapter;

import lantevik.streambox.R;

import v4.PreferenceManager;

public class SettingMultiScreenActivity extends BaseActivity {

    /**
     * Kept as a field, unlike the local checkbox, because updateScreenImage reads preferences
     * through it.
     */
    public PreferenceManager preferenceManager;
    public ImageView screenImage;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_setting_multi_screen;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootView), new SeriesInsetsAdapter(6));
        ActivityHelper.configureWindow(this);
        ActivityHelper.configureDisplay(this);
        ActivityHelper.configureSystemUi(this);

        findViewById(R.id.rootView).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        findViewById(R.id.lyt_back).setOnClickListener(new ScreenClickCallback(this, 0));

        // Computed once and used twice: on a TV box the back row is hidden here, and after all
        // setup the checkbox takes focus.
        boolean isTvBox = DeviceUtils.isTvBox(this);
        if (isTvBox) {
            findViewById(R.id.lyt_back).setVisibility(View.GONE);
        }

        preferenceManager = new PreferenceManager(this, 25);

        screenImage = findViewById(R.id.iv_multi_screen);
        CheckBox multiScreenCb = findViewById(R.id.cb_multi_screen);
        // The option shows as on when "is_screen" has never been stored.
        multiScreenCb.setChecked(((SharedPreferences) preferenceManager.prefs).getBoolean("is_screen", true));

        findViewById(R.id.nav_left).setOnClickListener(new ScreenClickCallback(this, 1));

        // The save callback is handed the checkbox object itself, not the checked state it had at
        // creation time.
        findViewById(R.id.nav_save).setOnClickListener(new ActionClickCallback(2, this, multiScreenCb));

        // Runs only after preferenceManager and screenImage are assigned; calling it earlier would
        // dereference null fields.
        updateScreenImage();

        if (isTvBox) {
            multiScreenCb.requestFocus();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events are consumed: back finishes, home goes through ThemeUtils.showMenu, and
        // everything else reaches the superclass.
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

    public final void updateScreenImage() {
        // Stored values 1 to 5 map to drawables out of numeric order. A missing key defaults to 5,
        // which shows screen_ratio_2, and any value outside 1 to 5 leaves the current image
        // unchanged.
        int screenData = ((SharedPreferences) preferenceManager.prefs).getInt("screen_data", 5);
        if (screenData == 1) {
            screenImage.setImageResource(R.drawable.screen_ratio_1);
        } else if (screenData == 2) {
            screenImage.setImageResource(R.drawable.screen_ratio_4);
        } else if (screenData == 3) {
            screenImage.setImageResource(R.drawable.screen_ratio_3);
        } else if (screenData == 4) {
            screenImage.setImageResource(R.drawable.screen_ratio_5);
        } else if (screenData == 5) {
            screenImage.setImageResource(R.drawable.screen_ratio_2);
        }
    }
}
