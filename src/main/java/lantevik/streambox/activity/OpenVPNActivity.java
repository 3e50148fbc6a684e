/*
 * Lets the user pick any file through the system content picker and reads it as an OpenVPN config.
 * The result launcher is registered in onCreate, and its result goes to MultiTargetCallback with
 * branch 11. readConfig is public and turns a picked Uri into text. It reads every byte, decodes
 * the bytes as UTF-8, and throws IOException when no line starts with a remote entry. importView
 * and configData are public fields, and nothing in this class sets configData.
 */
package lantevik.streambox.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewCompat;
import androidx.nemosofts.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import app.callbacks.MultiTargetCallback;
import app.callbacks.WindowInsetsPadder;
import lantevik.streambox.R;
import utils.ThemeUtils;

/**
 * Imports an OpenVPN config file the user picks; the result is read by MultiTargetCallback's
 * default branch, which marks the button and posts OpenVpnRunnable.
 */
public class OpenVPNActivity extends BaseActivity {

    public View importView;
    public String configData;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_open_vpn;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootView), new WindowInsetsPadder(0));
        findViewById(R.id.rootView).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        // registerForActivityResult has to be called before the activity is started, so the
        // launcher is made here in onCreate and captured by the click lambda.
        ActivityResultLauncher<Intent> picker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiTargetCallback(this, 11));
        importView = findViewById(R.id.btn_import);
        importView.setOnClickListener(v -> picker.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*")));
    }

    /**
     * The text of the picked file; a file without a "remote" server line is no config.
     */
    public String readConfig(Uri uri) throws IOException {
        // try-with-resources closes the stream on every path, including when the remote check
        // throws.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, so the loop stops at the first count that is not
            // positive, appending 8192-byte chunks until then.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            String text = out.toString(StandardCharsets.UTF_8.name());
            // (?m) lets ^ match at every line start, so a line such as "  remote host1 1194"
            // anywhere in the file passes. "#remote x" fails because # is not whitespace, and a
            // bare "remote" fails because a non-space must follow.
            if (!Pattern.compile("(?m)^\\s*remote\\s+\\S").matcher(text).find()) {
                throw new IOException("no remote in " + uri);
            }
            return text;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            ThemeUtils.showMenu(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
