// Stand-in for a media3-ui runnable of the given kind; no track selection runs outside a player.
package controls;

public final class ControlViewRunnable implements Runnable {

    public ControlViewRunnable(int kind) {
    }

    @Override
    public void run() {
    }
}
