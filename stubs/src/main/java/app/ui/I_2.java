// Stand-in for a media3-ui runnable of the given kind; no track selection runs outside a player.
package app.ui;

public final class I_2 implements Runnable {
    public final int kind;

    public I_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
