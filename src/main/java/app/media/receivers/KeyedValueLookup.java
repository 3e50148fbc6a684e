/*
 * Resolves a value by passing the stored PeriodInfo and the given window to the session's lookup.
 * Every kind makes the same call, so kind does not change the result.
 */
package app.media.receivers;

import data.PeriodInfo;

public final class KeyedValueLookup implements ValueResolver {
    
    public final PeriodInfo info;
    
    public final int kind;

    public KeyedValueLookup(int i, PeriodInfo periodInfo) {
        this.kind = i;
        this.info = periodInfo;
    }

    @Override // app.media.receivers.ValueResolver
    public final Object resolve(TrackSession trackSession, WindowContext windowContext, int i) {
        switch (this.kind) {
            case 0:
                return trackSession.lookup(windowContext, this.info);
            case 1:
                return trackSession.lookup(windowContext, this.info);
            default:
                return trackSession.lookup(windowContext, this.info);
        }
    }
}
