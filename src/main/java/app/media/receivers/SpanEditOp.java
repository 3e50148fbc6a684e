/*
 * Edits a list at an index resolved through an IndexSource, with kind selecting the variant in
 * both methods. applyToList inserts the given items or replaces an entry with them. applyToRange
 * removes the entry at the resolved index or marks it as skipped.
 */
package app.media.receivers;

import java.util.List;

import data.ByteUtils;
import media.Item;
import text.TextBuffer;

public final class SpanEditOp implements RangeApplier, ListApplier {

    public final int kind;
    
    public final IndexSource delegate;
    
    public final int startIndex;

    public SpanEditOp(IndexSource source, int startIndex, int i) {
        this.kind = i;
        this.delegate = source;
        this.startIndex = startIndex;
    }

    @Override // app.media.receivers.ListApplier
    public void applyToList(CommandTarget target, WindowContext ctx, List items) {
        switch (this.kind) {
            case 1:
                // Kind 1, and every kind other than 2, inserts all items at the resolved index.
                target.insertAll(this.delegate.resolveIndex(ctx, target, this.startIndex), items);
                break;
            case 2:
                IndexSource source = this.delegate;
                source.getClass();
                int size = items.size();
                int idx = this.startIndex;
                // A single item replaces the one entry from resolved to resolved + 1 with the
                // item's bytes, inside a batch; a start of 4 that resolves to 4 replaces entries 4
                // to 5.
                if (size == 1) {
                    int resolved = source.resolveIndex(ctx, target, idx);
                    Item item = (Item) items.get(0);
                    target.beginBatch();
                    TextBuffer buffer = target.buffer;
                    buffer.getClass();
                    buffer.replace(resolved, resolved + 1, ByteUtils.toBytes(item));
                    break;
                } else {
                    // For zero or several items, idx and idx + 1 are resolved separately and that
                    // range is replaced with the whole list. One entry therefore becomes
                    // items.size() entries, or is removed when the list is empty.
                    target.replaceRange(source.resolveIndex(ctx, target, idx), source.resolveIndex(ctx, target, idx + 1), items);
                    break;
                }
            default:
                target.insertAll(this.delegate.resolveIndex(ctx, target, this.startIndex), items);
                break;
        }
    }

    @Override // app.media.receivers.RangeApplier
    public void applyToRange(CommandTarget target, WindowContext ctx) {
        switch (this.kind) {
            case 0:
                // Kind 0 removes the entry at the resolved index; any other kind calls markSkipped
                // on it instead.
                target.removeAt(this.delegate.resolveIndex(ctx, target, this.startIndex));
                break;
            default:
                target.markSkipped(this.delegate.resolveIndex(ctx, target, this.startIndex));
                break;
        }
    }
}
