// Stand-in for a library helper bound to an EditText.
package u2;

import android.widget.EditText;

public final class c_2 {
    public final EditText a;

    public c_2(EditText editText) {
        this.a = editText;
    }
}
