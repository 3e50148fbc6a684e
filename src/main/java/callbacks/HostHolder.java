package callbacks;

/**
 * Carries the screen whose next page ActionRunnable 14, 15, 16, 18 or 26 loads.
 */
public final class HostHolder {

    public final Object host;

    public HostHolder(Object host) {
        this.host = host;
    }
}
