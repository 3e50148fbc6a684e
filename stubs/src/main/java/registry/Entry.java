// Stand-in for a library object handed to a Registry.
package registry;

public final class Entry {
}
