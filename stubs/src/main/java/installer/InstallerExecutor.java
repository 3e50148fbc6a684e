// Stand-in for the profile installer's executor of the given kind.
package installer;

public final class InstallerExecutor {

    public InstallerExecutor(int kind) {
    }
}
