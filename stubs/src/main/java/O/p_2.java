// Stand-in for androidx core's platform locale list wrapper.
package O;

import android.os.LocaleList;

public final class p_2 {
    public final LocaleList a;

    public p_2(LocaleList locales) {
        this.a = locales;
    }
}
