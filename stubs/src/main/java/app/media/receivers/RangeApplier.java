// Stand-in for media3 session's player command on a range.
package app.media.receivers;

public interface RangeApplier {
    void applyToRange(CommandTarget target, WindowContext window);
}
