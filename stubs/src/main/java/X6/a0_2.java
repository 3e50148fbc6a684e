// Stand-in for a gRPC request headers value.
package X6;

public final class a0_2 {
}
