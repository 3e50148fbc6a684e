package lantevik.streambox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.provider.Settings;

import androidx.media3.common.Player;

import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import panel.PanelServer;
import v4.PrefHelper;

/**
 * What the tests share: the stand-in panel, the providers Android would install, and waiting for
 * work that the app does off the main thread.
 */
public final class AppTest {

    private AppTest() {
    }

    public static void start() {
        PanelServer.start();
        // The device id the panel has registered to the demo account.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "tv-0001");
        Robolectric.setupContentProvider(PicassoProvider.class, "lantevik.streambox.com.squareup.picasso");
    }

    /**
     * The manifest's launcher, as the program starts.
     */
    public static Intent launcher() {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo info = app.getPackageManager().resolveActivity(main, 0).activityInfo;
        return main.setClassName(info.packageName, info.name);
    }

    /**
     * Runs the main looper, its clock moving with real time, until the condition holds; fails
     * after 15 seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until the player plays, or has played to the end, with its position moved. Robolectric's
     * audio track takes the samples at once, so a short stream may end between two looks.
     */
    public static void plays(Player player) {
        waitFor(() -> (player.isPlaying() || player.getPlaybackState() == Player.STATE_ENDED) && player.getCurrentPosition() > 0);
    }

    /**
     * The activity that from started last, created and resumed.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Stores the demo account as a sign-in of that type does.
     */
    public static void signIn(Context context, String type) {
        PrefHelper prefs = new PrefHelper(context, 25);
        prefs.setLoginDetails(PanelServer.URL, "demo", "demo");
        prefs.setLoginType(type);
    }
}
