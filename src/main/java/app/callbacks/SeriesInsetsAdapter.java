/*
 * Serves two unrelated roles keyed by one integer set at construction. As a window insets listener
 * it pads the target view with the insets of type mask 7 and hands the insets back unchanged. As a
 * Guava Function it turns a NameValuePair into a "name: value" line, a StreamKey or
 * SubtitleConfiguration into a Bundle, or a Bundle back into a SubtitleConfiguration. The kind is
 * the only field and is final, so one instance can be reused across views and objects.
 */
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

import media.NameValuePair;
import media.StreamKey;
import media.SubtitleConfiguration;

/**
 * Applies system bar insets as view padding and converts objects to and from bundles, selected by kind.
 */
public final class SeriesInsetsAdapter implements OnApplyWindowInsetsListener, Function<Object, Object> {

    /**
     * Fixed for the instance's life and read by both methods; an input of the wrong type for the
     * chosen kind fails with ClassCastException at the cast in apply.
     */
    private final int kind;

    public SeriesInsetsAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 28 and the default branch are inverses for SubtitleConfiguration: 28 writes a Bundle, and every kind
     * other than 26, 27 and 28 reads one back. Kinds 0 to 25 therefore decode a Bundle when used
     * here.
     */
    @Override
    public Object apply(Object o) {
        switch (this.kind) {
            case 26:
                // Plain string concatenation, so a null name or value shows as the text null; for
                // name "lang" and value "en" the result is "lang: en".
                NameValuePair entry = (NameValuePair) o;
                return entry.name + ": " + entry.value;
            case 27:
                StreamKey streamKey = (StreamKey) o;
                // Only non-zero indices are stored, so a zero index leaves its key absent; for
                // periodIndex 0, groupIndex 2 and streamIndex 5 the Bundle holds two entries,
                // FIELD_GROUP_INDEX 2 and FIELD_STREAM_INDEX 5. A reader has to default a missing
                // key to 0 to get the original key back.
                Bundle alo = new Bundle();
                if (streamKey.periodIndex != 0) {
                    alo.putInt(StreamKey.FIELD_PERIOD_INDEX, streamKey.periodIndex);
                }
                if (streamKey.groupIndex != 0) {
                    alo.putInt(StreamKey.FIELD_GROUP_INDEX, streamKey.groupIndex);
                }
                if (streamKey.streamIndex != 0) {
                    alo.putInt(StreamKey.FIELD_STREAM_INDEX, streamKey.streamIndex);
                }
                return alo;
            case 28:
                // Each field is written under its own SubtitleConfiguration key and the default
                // branch reads those same keys, so changing a key on one side alone breaks the
                // round trip.
                SubtitleConfiguration item = (SubtitleConfiguration) o;
                Bundle all = new Bundle();
                // The Uri is written unconditionally, unlike the optional fields below, because
                // the default branch requires it and rejects a Bundle without one.
                all.putParcelable(SubtitleConfiguration.FIELD_URI, item.a);
                // Null strings and zero flags are skipped, so the Bundle carries only set values;
                // for d 0 and e 2 the only int entry is FIELD_ROLE_FLAGS 2.
                if (item.b != null) {
                    all.putString(SubtitleConfiguration.FIELD_MIME_TYPE, item.b);
                }
                if (item.c != null) {
                    all.putString(SubtitleConfiguration.FIELD_LANGUAGE, item.c);
                }
                if (item.d != 0) {
                    all.putInt(SubtitleConfiguration.FIELD_SELECTION_FLAGS, item.d);
                }
                if (item.e != 0) {
                    all.putInt(SubtitleConfiguration.FIELD_ROLE_FLAGS, item.e);
                }
                if (item.f != null) {
                    all.putString(SubtitleConfiguration.FIELD_LABEL, item.f);
                }
                if (item.g != null) {
                    all.putString(SubtitleConfiguration.FIELD_ID, item.g);
                }
                return all;
            default:
                Bundle bundle = (Bundle) o;
                // A Bundle without a Uri under FIELD_URI fails here with NullPointerException before
                // any builder is made.
                Uri uri = (Uri) bundle.getParcelable(SubtitleConfiguration.FIELD_URI);
                Objects.requireNonNull(uri);
                // Absent keys decode to the values kind 28 skipped: getString returns null and
                // getInt falls back to the given 0, so in the example above selection flags read
                // as 0 and role flags as 2.
                String first = bundle.getString(SubtitleConfiguration.FIELD_MIME_TYPE);
                String second = bundle.getString(SubtitleConfiguration.FIELD_LANGUAGE);
                int firstNumber = bundle.getInt(SubtitleConfiguration.FIELD_SELECTION_FLAGS, 0);
                int secondNumber = bundle.getInt(SubtitleConfiguration.FIELD_ROLE_FLAGS, 0);
                String third = bundle.getString(SubtitleConfiguration.FIELD_LABEL);
                String fourth = bundle.getString(SubtitleConfiguration.FIELD_ID);
                // This mapping must stay in step with kind 28: FIELD_MIME_TYPE to a (through
                // MimeTypes.normalizeMimeType), FIELD_LANGUAGE to e, FIELD_SELECTION_FLAGS to b,
                // FIELD_ROLE_FLAGS to c, FIELD_LABEL to f and FIELD_ID to g.
                SubtitleConfiguration.Builder builder = new SubtitleConfiguration.Builder();
                builder.d = uri;
                // The MIME type passes through normalizeMimeType on the way in, so the decoded
                // value can differ in spelling from the string stored in the Bundle.
                builder.a = MimeTypes.normalizeMimeType(first);
                builder.e = second;
                builder.b = firstNumber;
                builder.c = secondNumber;
                builder.f = third;
                builder.g = fourth;
                return new SubtitleConfiguration(builder);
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
                // Insets are read fresh on each call, so padding follows each new insets dispatch;
                // setPadding replaces all four sides, overwriting any padding the view had from
                // its layout.
                systemBars = insets.getInsets(7);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                // Returning the insets unchanged leaves them unconsumed, so child views still
                // receive them.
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
            // Every kind outside 0 to 24, including 26 to 28 used by apply, lands here and behaves
            // exactly like the numbered cases.
            default:
                systemBars = insets.getInsets(7);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
        }
    }
}
