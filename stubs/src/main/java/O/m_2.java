// Stand-in for androidx core's LocaleListCompat.
package O;

import android.os.LocaleList;

public final class m_2 {
    public static final m_2 b = new m_2(new p_2(LocaleList.getEmptyLocaleList()));

    public final LocaleList a;

    public m_2(p_2 wrapper) {
        this.a = wrapper.a;
    }
}
