// Stand-in for media3's subtitle configuration, its Bundle keys and its builder.
package media;

import android.net.Uri;

public final class SubtitleConfiguration {
    public static final String FIELD_URI = "0";
    public static final String FIELD_MIME_TYPE = "1";
    public static final String FIELD_LANGUAGE = "2";
    public static final String FIELD_SELECTION_FLAGS = "3";
    public static final String FIELD_ROLE_FLAGS = "4";
    public static final String FIELD_LABEL = "5";
    public static final String FIELD_ID = "6";

    // uri, mime type, language, selection flags, role flags, label, id
    public final Uri a;
    public final String b;
    public final String c;
    public final int d;
    public final int e;
    public final String f;
    public final String g;

    public SubtitleConfiguration(Builder builder) {
        this.a = builder.d;
        this.b = builder.a;
        this.c = builder.e;
        this.d = builder.b;
        this.e = builder.c;
        this.f = builder.f;
        this.g = builder.g;
    }

    public static final class Builder {
        // mime type, selection flags, role flags, uri, language, label, id
        public String a;
        public int b;
        public int c;
        public Uri d;
        public String e;
        public String f;
        public String g;
    }
}
