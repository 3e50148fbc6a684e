// Stand-in for gRPC OkHttp's client stream: its method, its transport state and the GET flag.
package grpc;

public final class OkHttpClientStream {
    public MethodDescriptor method;
    public TransportState state;
    public boolean useGet;

    public static final class MethodDescriptor {
        public Object fullMethodName;
    }
}
