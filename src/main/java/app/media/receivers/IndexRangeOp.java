/*
 * Resolves the stored start and end indices through an IndexSource against the current window and
 * command target. It then either replaces that range with a given list or removes the range from
 * the buffer.
 */
package app.media.receivers;

import java.util.List;

public final class IndexRangeOp implements RangeApplier, ListApplier {

    public final IndexSource delegate;
    public final int startIndex;
    public final int endIndex;

    public IndexRangeOp(IndexSource source, int startIndex, int endIndex) {
        this.delegate = source;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override // app.media.receivers.ListApplier
    public void applyToList(CommandTarget commandTarget, WindowContext windowContext, List list) {
        IndexSource source = this.delegate;
        // Both bounds are resolved before the target is changed, so the edit cannot shift the end
        // index while it is being resolved.
        int resolveIndex = source.resolveIndex(windowContext, commandTarget, this.startIndex);
        int resolveIndex2 = source.resolveIndex(windowContext, commandTarget, this.endIndex);
        commandTarget.replaceRange(resolveIndex, resolveIndex2, list);
    }

    @Override // app.media.receivers.RangeApplier
    public void applyToRange(CommandTarget commandTarget, WindowContext windowContext) {
        IndexSource source = this.delegate;
        int resolveIndex = source.resolveIndex(windowContext, commandTarget, this.startIndex);
        int resolveIndex2 = source.resolveIndex(windowContext, commandTarget, this.endIndex);
        // Removal runs inside a batch opened just before it, whereas replaceRange above is called
        // with no batch opened here.
        commandTarget.beginBatch();
        commandTarget.buffer.removeRange(resolveIndex, resolveIndex2);
    }
}
