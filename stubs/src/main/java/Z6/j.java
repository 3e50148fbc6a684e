// Stand-in for gRPC OkHttp's client stream: its method, its transport state and the GET flag.
package Z6;

public final class j {
    public Method B;
    public i_2 F;
    public boolean I;

    public static final class Method {
        // full method name
        public Object d;
    }
}
