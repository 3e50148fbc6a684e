/*
 * Runs one of two follow-up actions for a DialogActivity, chosen by kind. Kind 0 opens
 * SingleStreamActivity and finishes the dialog; any other kind hands the activity to
 * DialogActivity.proceed.
 */
package app.callbacks;

import android.content.Intent;

import lantevik.streambox.activity.DialogActivity;
import lantevik.streambox.activity.SingleStreamActivity;

public final class DialogActionRunnable implements Runnable {
    private final int kind;
    private final DialogActivity activity;

    public DialogActionRunnable(DialogActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        DialogActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                Intent intent = new Intent(activity, SingleStreamActivity.class);
                // CLEAR_TOP brings an existing SingleStreamActivity in the task to the front and
                // closes the activities above it, instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                return;
            default:
                DialogActivity.proceed(activity);
        }
    }
}
