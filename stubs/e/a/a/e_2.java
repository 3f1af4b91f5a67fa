// Stand-in for Toasty (called under its shortened name e.a.a.e_2): a plain Toast of the text.
package e.a.a;

import android.content.Context;
import android.widget.Toast;

public class e_2 {
    /** A toast of the string resource for the given duration; the icon flag is not drawn. */
    public static Toast a(Context context, int resId, int duration, boolean withIcon) {
        return Toast.makeText(context, resId, duration);
    }
}
