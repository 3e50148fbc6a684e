// Stand-in for gRPC's channel: its delayed transport and the aggregator that keeps an in-use flag
// per transport.
package grpc;

public final class ManagedChannelImpl {
    public Object delayedTransport;
    public InUseStateAggregator inUseStateAggregator;

    public interface InUseStateAggregator {
        void updateObjectInUse(Object transport, boolean inUse);
    }
}
