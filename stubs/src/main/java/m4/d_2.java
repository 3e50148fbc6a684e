// Stand-in for the profile installer's diagnostics callback.
package m4;

public final class d_2 {
}
