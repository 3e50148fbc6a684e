package callbacks;

/**
 * Carries the player screen that ActionRunnable 10 or 12 reloads.
 */
public final class ActivityHolder {

    public final Object activity;

    public ActivityHolder(Object activity) {
        this.activity = activity;
    }
}
