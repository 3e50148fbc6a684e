// Stand-in for Kotlin's one-argument function interface, as a lambda returning nothing implements it.
package functions;

public interface Function1 {
    void invoke(Object value);
}
