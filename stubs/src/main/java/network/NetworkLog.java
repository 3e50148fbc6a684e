// Stand-in for a library network log.
package network;

public final class NetworkLog {
    public static final StringBuilder log = new StringBuilder();
}
