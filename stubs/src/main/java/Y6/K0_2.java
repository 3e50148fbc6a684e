// Stand-in for a library channel: its key E and the owner Y that keeps a flag per key.
package Y6;

public final class K0_2 {
    public Object E;
    public Owner Y;

    public interface Owner {
        void i0(Object key, boolean value);
    }
}
