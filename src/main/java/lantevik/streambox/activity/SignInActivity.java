/*
 * Runs the sign-in screen in two modes: the default, where isXui stays true, and a stream mode
 * chosen when the launching intent's "from" extra equals "stream". onCreate binds the server,
 * user, password and port fields and wires the sign-in, scan, M3U browse and trial buttons to
 * SignInClickCallback indices 0 to 3. It also builds a horizontal DNS list whose first entry is
 * always "External". Preference flags decide which buttons and whether the DNS list appear.
 * showLoginForm swaps between the button page and the form.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.nemosofts.BaseActivity;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listener.ActionClickCallback;
import app.callbacks.BackPressCallback;
import app.callbacks.MultiTargetCallback;
import app.callbacks.SeriesInsetsAdapter;
import listener.SignInClickCallback;

import java.util.ArrayList;
import java.util.List;

import adapter.DnsAdapter;

import app.dialog.AppDialogs;

import item.DnsItem;

import data.Database;

import lantevik.streambox.R;

import v4.PreferenceManager;

public class SignInActivity extends BaseActivity {

    public EditText serverUrlField, usernameField, passwordField, portField;
    public LinearLayout formLayout;
    public ProgressDialog progressDialog;
    public PreferenceManager preferenceManager;
    public Database database;
    public DnsAdapter dnsAdapter;
    public RecyclerView dnsRecyclerView;

    /**
     * showPassword starts false, so the toggle first shows the closed-eye icon; onCreate clears
     * isXui only for the stream mode.
     */
    public boolean showPassword = false, isXui = true;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_sign_in;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootView), new SeriesInsetsAdapter(10));
        ActivityHelper.configureWindow(this);
        ActivityHelper.configureDisplay(this);
        ActivityHelper.configureSystemUi(this);
        ActivityHelper.configureInput(this);

        findViewById(R.id.rootView).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        String from = getIntent().getStringExtra("from");

        // The null check lets a missing extra keep the default mode.
        if(from != null && from.equals("stream")){
            isXui = false;
        }

        progressDialog = new ProgressDialog(SignInActivity.this);
        preferenceManager = new PreferenceManager(SignInActivity.this, 25);
        database = new Database(this);

        formLayout = findViewById(R.id.login_form);
        serverUrlField = findViewById(R.id.edt_server_url);
        usernameField = findViewById(R.id.edt_user);
        passwordField = findViewById(R.id.edt_pass);
        portField = findViewById(R.id.edt_port);

        ImageView passwordToggle = findViewById(R.id.password_toggle);
        passwordToggle.setImageResource(showPassword ? R.drawable.ic_eye_open : R.drawable.ic_eye_closed);
        passwordToggle.setOnClickListener(new ActionClickCallback(5, this, passwordToggle));

        findViewById(R.id.nav_signin).setOnClickListener(new SignInClickCallback(this, 0));
        findViewById(R.id.nav_scan).setOnClickListener(new SignInClickCallback(this, 1));
        findViewById(R.id.nav_brows_m3u).setOnClickListener(new SignInClickCallback(this, 2));

        SharedPreferences preferences = (SharedPreferences) preferenceManager.prefs;
        // Visible when the call on the "is_oven" key returns true, hidden otherwise.
        findViewById(R.id.nav_brows_m3u).setVisibility(com.google.android.gms.internal.cast.a_2.z(preferences, "is_oven", false, Boolean.TRUE) ? View.VISIBLE : View.GONE);

        // In stream mode the trial button is always hidden. In the default mode it is hidden when
        // the "is_trial" call returns true. Its listener is set either way.
        if (isXui) {
            if (com.google.android.gms.internal.cast.a_2.z(preferences, "is_trial", true, Boolean.FALSE)) {
                findViewById(R.id.nav_login_trial).setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.nav_login_trial).setVisibility(View.GONE);
        }
        findViewById(R.id.nav_login_trial).setOnClickListener(new SignInClickCallback(this, 3));

        if(DeviceUtils.isTvBox(this)){
            serverUrlField.requestFocus();
        }

        dnsRecyclerView = findViewById(R.id.rv_dns);
        dnsRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        dnsRecyclerView.setLayoutManager(linearLayoutManager);
        dnsRecyclerView.setNestedScrollingEnabled(false);

        List<DnsItem> dnsList = new ArrayList<>();

        // Added first, so position 0, selected below, is always the External entry even when no
        // stored DNS rows load.
        DnsItem item = new DnsItem("External","");
        dnsList.add(item);

        try {
            boolean isDnsEnabled;
            String DnsName;
            // Each mode reads its own enable flag, false when unset, and its own table.
            // Boolean.TRUE.equals on the boxed primitive gives the same result as the flag itself.
            if (isXui) {
                isDnsEnabled = Boolean.TRUE.equals(preferences.getBoolean("is_xui_dns", false));
                DnsName = "tbl_dns_xui";
            } else {
                isDnsEnabled = Boolean.TRUE.equals(preferences.getBoolean("is_stream_dns", false));
                DnsName = "tbl_dns_stream";
            }
            // When the flag is off the list view is hidden, but the adapter is still built with
            // the External entry.
            if (isDnsEnabled){
                List<DnsItem> list = new ArrayList<>(database.getDnsList(DnsName));
                if (!list.isEmpty()){
                    dnsList.addAll(list);
                }
            } else dnsRecyclerView.setVisibility(View.GONE);
        } catch (Exception ignore) {
            // the list keeps only the external entry
        }

        dnsAdapter = new DnsAdapter(this, dnsList, new MultiTargetCallback(this, 12));
        dnsRecyclerView.setAdapter(dnsAdapter);
        // Set after setAdapter and followed by a full refresh so the first row draws as selected.
        dnsAdapter.selectedPosition = 0;
        dnsAdapter.notifyDataSetChanged();

        // Back is handled in two places: this dispatcher callback, and onKeyDown, which consumes
        // the key-down event by showing the exit dialog.
        BackPressCallback callback = new BackPressCallback(this, 11);
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                AppDialogs.showExitDialog(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * True shows the form and hides the page buttons, focusing the sign-in button on a TV box;
     * false restores the buttons. The two containers are always set to opposite states.
     */
    public final void showLoginForm(boolean isShow) {
        if (isShow) {
            findViewById(R.id.lyt_sign_in).setVisibility(View.VISIBLE);
            findViewById(R.id.page_buttons).setVisibility(View.GONE);
            if(DeviceUtils.isTvBox(this)) {
                findViewById(R.id.nav_signin).requestFocus();
            }
        } else {
            findViewById(R.id.lyt_sign_in).setVisibility(View.GONE);
            findViewById(R.id.page_buttons).setVisibility(View.VISIBLE);
        }
    }

}
