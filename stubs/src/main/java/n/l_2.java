// Stand-in for appcompat's menu builder.
package n;

public final class l_2 {
}
