// Stand-in for media3's decoder output buffer owner.
package u0;

public interface h_2 {
    void d(i_2 buffer);
}
