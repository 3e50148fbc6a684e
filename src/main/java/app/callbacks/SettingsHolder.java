package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.view.View;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import v4.PrefHelper;

/**
 * Kind 17 reads flags from the app's settings and encrypts the parental password; kind 7 is the
 * image callback that hides the progress bar once the ad poster has loaded or failed.
 */
public class SettingsHolder implements Callback {

    public final int kind;
    public final Object target;

    public SettingsHolder(Context context, int kind) {
        this.kind = kind;
        this.target = context.getSharedPreferences(PrefHelper.NAME, Context.MODE_PRIVATE);
    }

    public SettingsHolder(ProgressBar progressBar, int kind) {
        this.kind = kind;
        this.target = progressBar;
    }

    public boolean getBoolean(String key) {
        return ((SharedPreferences) target).getBoolean(key, false);
    }

    /**
     * The general screen's auto-select box.
     */
    public boolean isEnabled() {
        return ((SharedPreferences) target).getBoolean("auto_select", true);
    }

    public String encrypt(String text) {
        try {
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * An empty or unreadable value gives "".
     */
    public String decrypt(String text) {
        if (text == null || text.isEmpty()) return "";
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    // The key is derived from the package name, so a stored value only opens in this app.
    private static Cipher cipher(int mode) throws Exception {
        byte[] key = MessageDigest.getInstance("SHA-256").digest("lantevik.streambox".getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, 0, 16, "AES"));
        return cipher;
    }

    @Override
    public void onSuccess() {
        ((View) target).setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception e) {
        ((View) target).setVisibility(View.GONE);
    }
}
