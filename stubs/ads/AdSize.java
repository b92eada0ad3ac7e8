// Stand-in for the ad service, which is not rebuilt here: no network, no real ads.
package ads;

import android.content.Context;
import android.util.DisplayMetrics;

// A banner's size in dp.
public class AdSize {
    public final int width;
    public final int height;

    /**
     * Package-private here, while the real AdSize has a public constructor.
     */
    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The adaptive banner for this width in dp: 15% of the screen's height, between 50 and 90 dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeight = (int) (metrics.heightPixels / metrics.density);
        return new AdSize(width, Math.max(50, Math.min(90, screenHeight * 15 / 100)));
    }
}
