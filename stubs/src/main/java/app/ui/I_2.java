// Stand-in for a media3-ui runnable of the given kind; no track selection runs outside a player.
package app.ui;

public final class I_2 implements Runnable {

    public I_2(int kind) {
    }

    @Override
    public void run() {
    }
}
