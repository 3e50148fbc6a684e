// Stand-in for a library helper bound to an EditText.
package widget;

public final class EditTextHelper {

    public EditTextHelper(android.widget.EditText editText) {
    }
}
