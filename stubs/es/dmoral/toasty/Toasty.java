// Stand-in for Toasty (es.dmoral.toasty): a plain Toast of the text.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {
    /** A toast of the string resource for the given duration; the icon flag is not drawn. */
    public static Toast success(Context context, int resId, int duration, boolean withIcon) {
        return Toast.makeText(context, resId, duration);
    }
}
