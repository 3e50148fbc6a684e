package lantevik.streambox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (see README): opens the manifest's launcher under Robolectric with the
 * stand-in panel running, plays the steps given in -Dsteps and prints what each screen shows.
 * Steps, separated by ';': type:ID=TEXT, click:ID, click:"Visible text", key:back, key:home, wait.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private Activity current;
    private String toast;

    @Test
    public void run() {
        AppTest.start();
        current = build(AppTest.launcher());
        print();
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println("> " + step);
            if (step.startsWith("type:")) {
                String[] parts = step.substring(5).split("=", 2);
                ((EditText) find(parts[0])).setText(parts.length > 1 ? parts[1] : "");
            } else if (step.startsWith("click:")) {
                find(step.substring(6)).performClick();
            } else if (step.equals("key:back")) {
                key(KeyEvent.KEYCODE_BACK);
            } else if (step.equals("key:home")) {
                key(KeyEvent.KEYCODE_HOME);
            } else if (step.equals("wait")) {
                sleep(1500);
            }
            settle();
            print();
        }
    }

    private void key(int code) {
        if (!current.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code)) && code == KeyEvent.KEYCODE_BACK) {
            ((ComponentActivity) current).getOnBackPressedDispatcher().onBackPressed();
        }
    }

    private Activity build(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    // Runs the main looper and background work for a while, then follows a screen that was opened.
    private void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            sleep(50);
        }
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            current = build(next);
            settle();
        }
    }

    private View find(String name) {
        View root = root();
        if (name.startsWith("\"")) {
            View view = findText(root, name.replace("\"", ""));
            if (view == null) throw new AssertionError("no view shows " + name);
            return view;
        }
        int id = current.getResources().getIdentifier(name, "id", current.getPackageName());
        View view = root.findViewById(id);
        if (view == null) throw new AssertionError("no view " + name);
        return view;
    }

    private View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isClickable()) return v;
            }
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
    }

    private void print() {
        StringBuilder out = new StringBuilder("== " + current.getClass().getSimpleName()
                + (current.isFinishing() ? " (finishing)" : "") + "\n");
        texts(current.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("-- dialog\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        String latest = ShadowToast.getTextOfLatestToast();
        if (latest != null && !latest.equals(toast)) out.append("-- toast: ").append(latest).append("\n");
        toast = latest;
        System.out.print(out);
    }

    private void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String id = "";
            try {
                if (view.getId() > 0) id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException generated) {
                // a view id made in code has no name
            }
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append("  ").append(id.isEmpty() ? "" : id + ": ").append(view instanceof EditText ? "[" + shown + "]" : shown).append("\n");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
