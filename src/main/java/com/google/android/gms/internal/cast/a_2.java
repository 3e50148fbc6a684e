package com.google.android.gms.internal.cast;

import android.content.SharedPreferences;

public final class a_2 {

    private a_2() {
    }

    /**
     * Whether the stored flag (defValue when unset) equals expected.
     */
    public static boolean z(SharedPreferences prefs, String key, boolean defValue, Boolean expected) {
        return expected.equals(prefs.getBoolean(key, defValue));
    }
}
