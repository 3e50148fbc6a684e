// Stand-in for appcompat's menu builder.
package n;

public abstract class l_2 implements android.view.Menu {
}
