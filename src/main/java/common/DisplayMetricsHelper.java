/*
 * Fills a new DisplayMetrics from the display and returns it, giving callers pixel size and
 * density together.
 */
package common;

import android.util.DisplayMetrics;
import android.view.Display;

// Reads a display's size and density, which size the banners.
public class DisplayMetricsHelper {
    public static DisplayMetrics getMetrics(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }
}
