// Stand-in for media3's decoder output buffer.
package u0;

public interface i_2 {
}
