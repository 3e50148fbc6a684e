// Stand-in for a library executor wrapper and the executor it hands work to.
package util;

public final class Executor {
    public java.util.concurrent.Executor delegate;
}
