// Stand-in for media3's flag set.
package o0;

public final class n_2 {
}
