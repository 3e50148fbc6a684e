// Stand-in for media3's subtitle configuration builder.
package d4;

import android.net.Uri;

public final class b_2 {
    public String a;
    public int b;
    public int c;
    public Uri d;
    public String e;
    public String f;
    public String g;
}
