// Stand-in for a library registry that the callback's invoke() hands its target to; it keeps nothing.
package registry;

public final class Registry {

    public void u(Entry target) {
    }

    public void h(Record target) {
    }

    public void H(Item target) {
    }
}
