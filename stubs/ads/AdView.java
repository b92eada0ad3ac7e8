// Stand-in for the ad service, which is not rebuilt here: no network, no real ads.
package ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

// A banner: a plain box of its ad size with a word in it.
public class AdView extends TextView {
    public String adUnitId;
    public AdSize adSize;
    public AdRequest request;
    public boolean paused;
    public boolean destroyed;

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFE0E0E0);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    /**
     * Only keeps the request here; the real AdView fetches an ad over the network and shows it.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (adSize.width * density), (int) (adSize.height * density));
    }
}
