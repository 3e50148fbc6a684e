// Stand-in for a library helper bound to an EditText.
package u2;

public final class c_2 {

    public c_2(android.widget.EditText editText) {
    }
}
