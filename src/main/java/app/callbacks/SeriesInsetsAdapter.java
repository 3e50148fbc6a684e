package app.callbacks;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.MimeTypes;

import com.google.common.base.Function;

import java.util.Objects;

import d4.b_2;
import o0.D_2;
import o0.Y_2;
import o0.s_2;

/**
 * Applies system bar insets as view padding and converts objects to and from bundles, selected by kind.
 */
public final class SeriesInsetsAdapter implements OnApplyWindowInsetsListener, Function<Object, Object> {

    /**
     * Decides which conversion apply performs (26, 27, 28 or any other value) and which case
     * onApplyWindowInsets takes.
     */
    private final int kind;

    public SeriesInsetsAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 28 and the default branch are inverses for D_2: 28 writes a Bundle, and every kind
     * other than 26, 27 and 28 reads one back. Kinds 0 to 25 therefore decode a Bundle when used
     * here.
     */
    @Override
    public Object apply(Object o) {
        switch (this.kind) {
            case 26:
                s_2 entry = (s_2) o;
                // A null part is concatenated as the text "null" rather than failing.
                return entry.a + ": " + entry.b;
            case 27:
                Y_2 integers = (Y_2) o;
                Bundle alo = new Bundle();
                // Zero fields are left out of the Bundle, so a reader that defaults missing keys
                // to 0 gets the same values back.
                if (integers.s != 0) {
                    alo.putInt(Y_2.v, integers.s);
                }
                if (integers.t != 0) {
                    alo.putInt(Y_2.w, integers.t);
                }
                if (integers.u != 0) {
                    alo.putInt(Y_2.x, integers.u);
                }
                return alo;
            case 28:
                D_2 item = (D_2) o;
                Bundle all = new Bundle();
                // The Uri is always written because the default branch requires it to be non-null
                // when decoding.
                all.putParcelable(D_2.h, item.a);
                // Null strings and zero ints are omitted. The default branch reads them back as
                // null and 0, so they round-trip unchanged.
                if (item.b != null) {
                    all.putString(D_2.i, item.b);
                }
                if (item.c != null) {
                    all.putString(D_2.j, item.c);
                }
                if (item.d != 0) {
                    all.putInt(D_2.k, item.d);
                }
                if (item.e != 0) {
                    all.putInt(D_2.l, item.e);
                }
                if (item.f != null) {
                    all.putString(D_2.m, item.f);
                }
                if (item.g != null) {
                    all.putString(D_2.n, item.g);
                }
                return all;
            default:
                Bundle bundle = (Bundle) o;
                // A Bundle without a Uri under D_2.h fails here with NullPointerException before
                // any builder is made.
                Uri uri = (Uri) bundle.getParcelable(D_2.h);
                Objects.requireNonNull(uri);
                String first = bundle.getString(D_2.i);
                String second = bundle.getString(D_2.j);
                int firstNumber = bundle.getInt(D_2.k, 0);
                int secondNumber = bundle.getInt(D_2.l, 0);
                String third = bundle.getString(D_2.m);
                String fourth = bundle.getString(D_2.n);
                // This mapping must stay in step with kind 28: i to a (through
                // MimeTypes.normalizeMimeType), j to e, k to b, l to c, m to f and n to g.
                b_2 builder = new b_2();
                builder.d = uri;
                builder.a = MimeTypes.normalizeMimeType(first);
                builder.e = second;
                builder.b = firstNumber;
                builder.c = secondNumber;
                builder.f = third;
                builder.g = fourth;
                return new D_2(builder);
        }
    }

    /**
     * Every kind pads the view the same way with the insets of type mask 7.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars;
        switch (this.kind) {
            case 0:
                systemBars = insets.getInsets(7);
                // This overwrites any padding the layout gave the view. Each call sets absolute
                // values, so repeated inset passes never accumulate.
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                // The insets are returned unconsumed, so child views still receive them.
                return insets;
            case 1:
                systemBars = insets.getInsets(7);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            case 2:
                systemBars = insets.getInsets(7);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            case 3:
                systemBars = insets.getInsets(7);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            case 4:
                systemBars = insets.getInsets(7);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            case 5:
                systemBars = insets.getInsets(7);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            case 6:
                systemBars = insets.getInsets(7);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            case 7:
                systemBars = insets.getInsets(7);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            case 8:
                systemBars = insets.getInsets(7);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            case 9:
                systemBars = insets.getInsets(7);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            case 10:
                systemBars = insets.getInsets(7);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            case 11:
                systemBars = insets.getInsets(7);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            case 12:
                systemBars = insets.getInsets(7);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            case 13:
                systemBars = insets.getInsets(7);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            case 14:
                systemBars = insets.getInsets(7);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            case 15:
                systemBars = insets.getInsets(7);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            case 16:
                systemBars = insets.getInsets(7);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            case 17:
                systemBars = insets.getInsets(7);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            case 18:
                systemBars = insets.getInsets(7);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            case 19:
                systemBars = insets.getInsets(7);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            case 20:
                systemBars = insets.getInsets(7);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            case 21:
                systemBars = insets.getInsets(7);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            case 22:
                systemBars = insets.getInsets(7);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            case 23:
                systemBars = insets.getInsets(7);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            case 24:
                systemBars = insets.getInsets(7);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            // Any kind above 24, including 26 to 28, ends up here when the object is used as an
            // insets listener.
            default:
                systemBars = insets.getInsets(7);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
        }
    }
}
