// Stand-in for gRPC's channel: its delayed transport E and the owner Y that keeps an in-use flag per
// transport.
package grpc;

public final class ManagedChannelImpl {
    public Object E;
    public Owner Y;

    public interface Owner {
        void i0(Object key, boolean value);
    }
}
