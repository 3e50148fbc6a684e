/*
 * Runs the app under Robolectric as a scripted session: opens the launcher, plays the steps read
 * from the "steps" system property, and prints each screen's visible text after every step. A
 * stack of ActivityControllers plays the part of the task's back stack. open() pushes a screen and
 * finishes others for the clear flags, settle() follows started intents, removes finished screens
 * and resumes the new top, and current always points at the top. find() and key() aim at a showing
 * dialog before the screen, and print() reports the screen, the dialog and any new toast.
 */
package lantevik.streambox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (see README): opens the manifest's launcher under Robolectric with the
 * stand-in panel running, plays the steps given in -Dsteps and prints what each screen shows.
 * Steps, separated by ';': type:ID=TEXT, click:ID, click:"Visible text", key:back, key:home, wait.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    // The screens opened and not finished, the one shown first; each below the top is stopped.
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * The activity on top of the stack; find, key and print read it, so settle must update it
     * whenever the top changes.
     */
    private Activity current;
    /**
     * The last toast printed, kept so that an unchanged toast is not printed again after every
     * step.
     */
    private String toast;

    @Test
    public void run() {
        AppTest.start();
        open(AppTest.launcher());
        settle();
        print();
        // With no steps the split gives one empty string, which is skipped, so only the first
        // screen is printed.
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println("> " + step);
            if (step.startsWith("type:")) {
                // The limit of 2 keeps any later '=' in the text: "type:edt_user=a=b" gives id
                // "edt_user" and text "a=b", and a step with no '=' sets empty text.
                String[] parts = step.substring(5).split("=", 2);
                ((EditText) find(parts[0])).setText(parts.length > 1 ? parts[1] : "");
            } else if (step.startsWith("click:")) {
                // The target is either an id name or quoted visible text; find decides which.
                find(step.substring(6)).performClick();
            } else if (step.equals("key:back")) {
                key(KeyEvent.KEYCODE_BACK);
            } else if (step.equals("key:home")) {
                key(KeyEvent.KEYCODE_HOME);
            } else if (step.equals("wait")) {
                // "wait" runs the looper for another 1500 ms before the settle every step gets.
                run(1500);
            }
            settle();
            print();
        }
    }

    // A key goes down and up to the open dialog, else to the screen, as Android sends it.
    private void key(int code) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Dialog and Activity both implement Window.Callback, so either can receive the events.
        Window.Callback target = dialog != null && dialog.isShowing() ? dialog : current;
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TASK finishes every screen, and FLAG_ACTIVITY_CLEAR_TOP finishes from
     * the top down to and including the named screen, but only if it is on the stack. Finished
     * screens stay on the stack until settle destroys them. The old top is then paused and
     * stopped, and the new screen is built and pushed.
     */
    private void open(Intent intent) {
        String name = intent.getComponent().getClassName();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            stack.forEach(screen -> screen.get().finish());
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                && stack.stream().anyMatch(screen -> screen.get().getClass().getName().equals(name))) {
            // push adds at the head, so iteration starts at the top: with C, B, A from the top,
            // opening B with CLEAR_TOP finishes C and then B and stops, leaving A.
            for (ActivityController<? extends Activity> screen : stack) {
                screen.get().finish();
                if (screen.get().getClass().getName().equals(name)) break;
            }
        }
        // The covered screen is paused and stopped before the new one resumes.
        if (!stack.isEmpty()) stack.peek().pause().stop();
        try {
            stack.push(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup());
        } catch (ClassNotFoundException e) {
            // An intent naming a class that cannot be loaded ends the run with an AssertionError.
            throw new AssertionError(e);
        }
        current = stack.peek().get();
    }

    // Runs the main looper and background work for a while, follows a screen that was opened,
    // drops the screens that finished and resumes the one then on top.
    private void settle() {
        run(500);
        // getNextStartedActivity removes the intent, so each start is opened once; an intent
        // without a component is not opened.
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next != null && next.getComponent() != null) open(next);
        ActivityController<? extends Activity> top = stack.peek();
        // The loop stops while a single screen is left, so the last screen is never removed, even
        // when it is finishing; print then marks it "(finishing)".
        for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext() && stack.size() > 1; ) {
            ActivityController<? extends Activity> screen = it.next();
            if (!screen.get().isFinishing()) continue;
            // Only the top screen was resumed; the others were already stopped when something was
            // opened over them.
            if (screen == top) screen.pause().stop();
            screen.destroy();
            it.remove();
        }
        // If the top changed, the screen now shown comes back from stopped through restart and
        // resume.
        if (stack.peek() != top) stack.peek().restart().resume();
        // It recurses while a start was followed or the top changed; each pass takes at most one
        // intent, so a chain of screens is followed one at a time.
        if (next != null || stack.peek().get() != current) {
            current = stack.peek().get();
            settle();
        }
    }

    // Runs the main looper, its clock moving with real time.
    private static void run(long ms) {
        // Works in 20 ms slices, each moving the looper clock 20 ms and sleeping 20 ms of real
        // time, so 1500 ms is about 75 slices and threads outside the looper keep pace with it.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep(20);
        }
    }

    /**
     * A quoted name is searched as visible text with all quotes removed; any other name is
     * resolved as an id in the app's package. Either search starts at the showing dialog if there
     * is one.
     */
    private View find(String name) {
        View root = root();
        if (name.startsWith("\"")) {
            View view = findText(root, name.replace("\"", ""));
            if (view == null) throw new AssertionError("no view shows " + name);
            return view;
        }
        // getIdentifier returns 0 for a name that is not an id resource.
        int id = current.getResources().getIdentifier(name, "id", current.getPackageName());
        View view = root.findViewById(id);
        if (view == null) throw new AssertionError("no view " + name);
        return view;
    }

    /**
     * Depth-first in child order, skipping any subtree that is not VISIBLE; the first match wins.
     */
    private View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // The nearest clickable ancestor of the matching TextView is returned, so a label inside a
        // clickable row clicks the row; if none is clickable the TextView itself is returned.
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

    /**
     * A showing dialog takes precedence over the screen.
     */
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
        // Only a toast that differs from the last one printed is reported.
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
                // Only a positive id can name a resource; an id made in code throws when its name
                // is looked up.
                if (view.getId() > 0) id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException generated) {
                // a view id made in code has no name
            }
            // An empty text falls back to the hint, and an EditText's value is wrapped in brackets
            // to tell fields from labels.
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
            // Sets the interrupt flag again so the interruption is not lost.
            Thread.currentThread().interrupt();
        }
    }
}
