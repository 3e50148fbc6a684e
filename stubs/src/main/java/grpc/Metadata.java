// Stand-in for gRPC's Metadata, a call's request headers.
package grpc;

public final class Metadata {
}
