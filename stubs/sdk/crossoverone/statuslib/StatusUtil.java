// Stand-in for the status bar helper crossoverone.statuslib (no registry serves it): sets the
// status bar to transparent or plain, with dark or light icons, through the window's flags.
package crossoverone.statuslib;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class StatusUtil {

    public static void setSystemStatus(Activity activity, boolean isTransparent, boolean isBlackText) {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (isTransparent) {
            // Content is drawn behind a see-through status bar.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        if (isBlackText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
