// Stand-in for a media3 session player action of the given kind.
package actions;

public final class CodedAction {

    public CodedAction(int kind) {
    }
}
