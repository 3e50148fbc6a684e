// Stand-in for the profile installer's executor of the given kind.
package S1;

public final class d_2 {

    public d_2(int kind) {
    }
}
