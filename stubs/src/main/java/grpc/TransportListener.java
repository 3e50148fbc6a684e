// Stand-in for gRPC's client transport listener.
package grpc;

public interface TransportListener {
    void transportInUse(boolean inUse);
}
