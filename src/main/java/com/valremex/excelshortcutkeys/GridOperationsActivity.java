/*
 * Shows the grid-operations shortcut page, loaded from the app's assets into a WebView, with an
 * adaptive banner below it and an interstitial request made on entry. onCreate starts ad SDK
 * initialization and requests the interstitial, passing the result to GridOperationsAdCallback. It
 * then posts the banner setup so it runs after the container is laid out, and finally plays the
 * slide-in animation and loads the page. The banner exists only after that posted runnable runs,
 * so pause, resume and destroy all check it for null first. The up arrow finishes the screen, the
 * share item sends a text link, and the back press closes with the same slide animations.
 */
package com.valremex.excelshortcutkeys;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.FrameLayout;

import common.DisplayMetricsHelper;
import common.AdRequestFactory;
import common.GridOperationsAdCallback;
import common.WebViewLoader;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import initialization.MobileAds;

import interstitial.InterstitialAd;

public class GridOperationsActivity extends AppCompatActivity{

    /**
     * Container whose measured width decides the banner size; it holds only the banner added in
     * the posted runnable.
     */
    public FrameLayout adContainer;
    /**
     * Stays null until the posted runnable in onCreate runs, which can be after the first
     * onResume.
     */
    public AdView bannerAd;

    public InterstitialAd interstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view);

        // Makes the up arrow appear; tapping it arrives in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        MobileAds.initialize(this, new GridOperationsEmptyCallback());

        AdRequest request = new AdRequest(new AdRequest.Builder());
        // The load result goes to the callback, which is handed this activity.
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", request, new GridOperationsAdCallback(this));

        // Load the banner once the container has been laid out
        adContainer = findViewById(R.id.ad_view_container);
        // post runs the setup after layout, when getWidth can report the container's real width
        // instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                bannerAd = new AdView(GridOperationsActivity.this);
                bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                // Clearing first keeps exactly one banner in the container.
                adContainer.removeAllViews();
                adContainer.addView(bannerAd);

                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = DisplayMetricsHelper.getMetrics(display);
                float density = outMetrics.density;
                float adWidthPixels = adContainer.getWidth();
                // A width of 0 means the container is not measured yet, so the full screen width
                // in pixels is used instead.
                if (adWidthPixels == 0) adWidthPixels = outMetrics.widthPixels;
                // Converts pixels to density-independent units and truncates, e.g. 1080 px at
                // density 2.75 gives 392.7, so 392.
                int adWidth = (int) (adWidthPixels / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(GridOperationsActivity.this, adWidth);
                AdRequest.Builder builder = AdRequestFactory.createBuilder(bannerAd, adSize);
                AdRequest adRequest = new AdRequest(builder);
                bannerAd.loadAd(adRequest);
            }
        });

        final int ENTER_ANIMATION = R.anim.trans_left_in;
        final int EXIT_ANIMATION = R.anim.trans_left_out;
        // Replaces the default opening transition with the slide animations.
        overridePendingTransition(ENTER_ANIMATION, EXIT_ANIMATION);

        WebView webView = (WebView) findViewById(R.id.webView);
        WebViewLoader.load(webView, "file:///android_asset/Shortcutkeys/gridoperations.html", true);
    }


    @Override
    public void onBackPressed() {
        // Do not forget to call the super method here
        super.onBackPressed();
        //anim
        final int ENTER_ANIMATION = R.anim.trans_left_in;
        final int EXIT_ANIMATION = R.anim.trans_left_out;
        // Called after super, which finishes the activity, so these animations apply to that
        // closing transition.
        overridePendingTransition(ENTER_ANIMATION, EXIT_ANIMATION);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public void onDestroy() {
        // Null when the screen is destroyed before the posted banner setup ran.
        if (bannerAd != null) bannerAd.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
           // Up only finishes this screen; returning true stops the event here without the
           // back-press animation.
           finish();
            return true;
        }else if (id == R.id.action_clip) {

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            String sAux = "I found an amazing app for Excel Shortcut Keys \n\"" + getString(R.string.app_name) + "\" \n";
            sAux = sAux + "https://play.google.com/store/apps/details?id=" + this.getPackageName();
            sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
            sendIntent.setType("text/plain");
            // The chooser asks for the target app every time rather than using a remembered
            // default.
            startActivity(Intent.createChooser(sendIntent, "Share"));
        }

        // After sharing, the event still falls through, and the superclass result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner only once it exists.
        if (bannerAd != null) bannerAd.resume();
    }

    @Override
    public void onPause() {
        // Paused before super, while the activity is still fully running.
        if (bannerAd != null) bannerAd.pause();
        super.onPause();
    }

}
