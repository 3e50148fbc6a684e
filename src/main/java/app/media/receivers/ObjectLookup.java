/*
 * Resolves a value by converting the stored Item to bytes with ByteUtils.toBytes and passing those
 * bytes, with the given window, to the session's lookup. Every kind makes the same call, and the
 * conversion is done again on each resolve.
 */
package app.media.receivers;

import data.ByteUtils;
import media.Item;

public final class ObjectLookup implements ValueResolver {
    
    public final Item value;
    
    public final int kind;

    public ObjectLookup(Item item, int i) {
        this.kind = i;
        this.value = item;
    }

    @Override // app.media.receivers.ValueResolver
    public final Object resolve(TrackSession session, WindowContext ctx, int idx) {
        switch (this.kind) {
            case 0:
                Item item = this.value;
                return session.lookup(ctx, ByteUtils.toBytes(item));
            case 1:
                Item item2 = this.value;
                return session.lookup(ctx, ByteUtils.toBytes(item2));
            default:
                Item item3 = this.value;
                return session.lookup(ctx, ByteUtils.toBytes(item3));
        }
    }
}
