// Stand-in for media3's simple decoder output buffer.
package t1;

public final class h_2 extends s1.j implements u0.i_2 {
}
