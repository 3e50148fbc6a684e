// Stand-in for media3's flag set builder; nothing adds flags here, so d() builds an empty set.
package D2;

public final class E_2 {

    public E_2(int kind) {
    }

    public o0.n_2 d() {
        return new o0.n_2();
    }
}
