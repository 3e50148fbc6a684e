/*
 * Shows the code-entry sign-in screen. onCreate prepares a landscape, edge-to-edge page with input
 * configured and creates the ProgressDialog, CodeRepository, PreferenceManager and Database held
 * in public fields. It wires the sign-in, scan and M3U browse buttons to SignInCodeClickCallback
 * indices 0 to 2. Back presses go to a BackPressCallback on the dispatcher.
 */
package lantevik.streambox.activity;

import utils.ThemeUtils;

import androidx.core.view.ViewCompat;

import helper.ActivityHelper;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.activity.EdgeToEdge;
import androidx.nemosofts.BaseActivity;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;

import app.callbacks.BackPressCallback;
import app.callbacks.SeriesInsetsAdapter;
import listener.SignInCodeClickCallback;

import data.CodeRepository;
import data.Database;

import lantevik.streambox.R;

import v4.PreferenceManager;

public class SignInCodeActivity extends BaseActivity {

    public Database database;
    public PreferenceManager preferenceManager;
    public CodeRepository codeRepository;
    public EditText codeField;
    public ProgressDialog progressDialog;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_sign_in_code;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootView), new SeriesInsetsAdapter(11));
        ActivityHelper.configureWindow(this);
        ActivityHelper.configureDisplay(this);
        ActivityHelper.configureSystemUi(this);
        ActivityHelper.configureInput(this);

        findViewById(R.id.rootView).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        // Created before any button is wired, so each field is set by the time a click can arrive.
        progressDialog = new ProgressDialog(this);
        codeRepository = new CodeRepository(this);
        preferenceManager = new PreferenceManager(this, 25);
        database = new Database(this);

        codeField = findViewById(R.id.edt_activation_code);

        findViewById(R.id.nav_signin).setOnClickListener(new SignInCodeClickCallback(this, 0));
        findViewById(R.id.nav_scan).setOnClickListener(new SignInCodeClickCallback(this, 1));
        findViewById(R.id.nav_brows_m3u).setOnClickListener(new SignInCodeClickCallback(this, 2));

        // Visible when the call on the "is_oven" key returns true, the same test SignInActivity
        // uses for its browse button.
        findViewById(R.id.nav_brows_m3u).setVisibility(com.google.android.gms.internal.cast.a_2.z((SharedPreferences) preferenceManager.prefs, "is_oven", false, Boolean.TRUE) ? View.VISIBLE : View.GONE);

        // On a TV box focus starts in the code field.
        if(DeviceUtils.isTvBox(this)){
            codeField.requestFocus();
        }

        // This class has no onKeyDown override, so back is left to this dispatcher callback.
        BackPressCallback callback = new BackPressCallback(this, 12);
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

}
