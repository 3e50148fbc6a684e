/*
 * Adds nothing to ImageView; the two-argument constructor lets layouts inflate it from XML.
 */
package androidx.nemosofts.material;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The ad poster's image view.
 */
public class ImageHelperView extends ImageView {

    public ImageHelperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
