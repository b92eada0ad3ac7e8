/*
 * Runs the home screen: a toolbar with a navigation drawer, a list of 21 shortcut categories, an
 * adaptive banner and an interstitial that repeats on a timer. onCreate builds these in order,
 * sets isActive, and starts the interstitial loop. In that loop, loadInterstitial fills
 * interstitialAd, and scheduleInterstitial posts one delayed attempt on interstitialHandler that
 * either shows the stored ad or loads another and schedules again. Clearing isActive in onStop
 * ends the loop at its next check, and onRestart starts it again. A drawer item opens a category
 * page through ShortcutCategoryAdapter.openPage, and a back press asks for confirmation before
 * leaving.
 */
package com.valremex.excelshortcutkeys;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.AdRequestFactory;
import common.DisplayMetricsHelper;
import common.ShortcutCategory;
import common.ShortcutCategoryAdapter;

import com.google.android.material.navigation.NavigationView;
import com.valremex.excelshortcutkeys.ui.home.HomeFragment;

import appcompat.DrawerToggle;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;
import ads.FullScreenContentCallback;
import ads.LoadAdError;

import initialization.MobileAds;

import interstitial.InterstitialAd;

import loaders.InterstitialLoadCallback;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Log tag used by the drawer listener's open and close messages.
     */
    public String tag = "MainActivity";

    public FrameLayout adContainer;
    public AdView bannerAd;

    public InterstitialAd interstitialAd;
    /**
     * Converted to milliseconds for postDelayed, so the default 30 waits 30000 ms between
     * attempts.
     */
    public long interstitialDelaySeconds = 30; // Configurable
    /**
     * Set in onCreate and onRestart and cleared in onStop; while false, no interstitial is shown
     * or scheduled.
     */
    public boolean isActive = false; // To avoid interstitials when app is closed
    /**
     * Runs the interstitial attempts; each new schedule drops the one still pending.
     */
    public Handler interstitialHandler = new Handler();



    /**
     * Fetches one interstitial. On success it is stored for the scheduler. On failure the field is
     * cleared, so the scheduler loads again at its next attempt.
     */
    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Only stored here; the scheduler's next attempt is what shows it.
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                interstitialAd = null;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Set before scheduleInterstitial, which returns at once while isActive is false.
        isActive = true;

        MobileAds.initialize(this, new MainEmptyCallback());
        // Loading starts before scheduling, so the first ad has one full delay to arrive before
        // the first attempt.
        loadInterstitial();
        scheduleInterstitial();

        adContainer = findViewById(R.id.ad_view_container);
        // Deferred until after layout, so the container's width is known when the banner size is
        // computed.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                bannerAd = new AdView(MainActivity.this);
                bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                adContainer.removeAllViews();
                // The container is emptied first, so only this banner remains in it.
                adContainer.addView(bannerAd);

                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = DisplayMetricsHelper.getMetrics(display);
                float density = outMetrics.density;
                float adWidthPixels = adContainer.getWidth();
                // An unmeasured container reports 0, and the full screen width in pixels is used
                // in its place.
                if (adWidthPixels == 0) adWidthPixels = outMetrics.widthPixels;
                // Pixels to dp, truncated: 1440 px at density 3.5 gives 411.4, so a 411 dp wide
                // banner.
                int adWidth = (int) (adWidthPixels / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(MainActivity.this, adWidth);
                AdRequest.Builder builder = AdRequestFactory.createBuilder(bannerAd, adSize);
                AdRequest adRequest = new AdRequest(builder);
                bannerAd.loadAd(adRequest);
            }
        });



        // Handle Navigation Drawer
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // The toggle is tied to the toolbar so its navigation icon controls the drawer.
        DrawerToggle toggle = new DrawerToggle(
                this, drawer, toolbar);
        // Registered as a drawer listener so the icon follows the drawer as it opens and closes.
        drawer.addDrawerListener(toggle);
        // Sync the toggle with the current state of the start drawer
        // If there is no start drawer, it counts as closed and the position is 0.0F.
        toggle.setPosition(toggle.drawerLayout.isDrawerOpen(GravityCompat.START) ? 1.0F : 0.0F);
        // The description names what a tap will do, which is close when the drawer is open and
        // open when it is closed.
        int contentDescription = toggle.drawerLayout.isDrawerOpen(GravityCompat.START)
                ? toggle.closeDrawerContentDescRes : toggle.openDrawerContentDescRes;
        // The flag limits this warning to once per toggle.
        if (!toggle.warnedNavigationIconHidden && !toggle.delegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.warnedNavigationIconHidden = true;
        }
        // Applies the icon together with the description chosen above.
        toggle.delegate.setNavigationIcon(toggle.navigationIcon, contentDescription);
        // Drawer item taps go to onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);

        HomeFragment homeFragment = new HomeFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replaces the container's current fragment
        transaction.replace(R.id.nav_host_fragment_content_main,homeFragment,null);
        // commit schedules the replacement to run later on the main thread, not immediately.
        transaction.commit();
        // A second listener alongside the toggle; it only logs opens and closes.
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                Log.i(tag, "onDrawerOpened");

            }
            @Override
            public void onDrawerStateChanged(int newState) {
            }
            @Override
            public void onDrawerClosed(View drawerView) {
                Log.i(tag, "onDrawerClosed");
            }
            @Override
            public void onDrawerSlide(View drawerView, float v) {
            }
        });


        // The list shows the 21 categories below in their array order.
        RecyclerView rvShortcuts = (RecyclerView) findViewById(R.id.recycler_view);
// Initialize shortcut data
        ShortcutCategory[] shortcut = new  ShortcutCategory []{
                new ShortcutCategory("Active Cell Shortcut Keys", "Contains Active Cell Excel Shortcut \nKeys"),
                new ShortcutCategory("Cell Borders Shortcut Keys", "Contains Cell Borders Excel Shortcut \nKeys"),
                new ShortcutCategory("Cell Edit Shortcut Keys", "Contains Cell Edit Excel Shortcut \nKeys"),
                new ShortcutCategory("Dialog Box Shortcut Keys", "Contains Dialog Box Excel Shortcut \nKeys"),
                new ShortcutCategory("Drag and Drop Shortcut Keys", "Contains Drag and Drop Excel Shortcut \nKeys"),
                new ShortcutCategory("Entering Data Shortcut Keys", "Contains Entering Data Excel Shortcut \nKeys"),
                new ShortcutCategory("Extend Selection Shortcut Keys", "Contains Extend Selection Excel Shortcut \nKeys"),
                new ShortcutCategory("Filter Shortcut Keys", "Contains Filter Excel Shortcut \nKeys"),
                new ShortcutCategory("Formatting Shortcut Keys", "Contains Formatting Excel Shortcut \nKeys"),
                new ShortcutCategory("Formulas Shortcut Keys", "Contains Formulas Excel Shortcut \nKeys"),
                new ShortcutCategory("General Shortcut Keys", "Contains General Excel Shortcut \nKeys"),
                new ShortcutCategory("Grid Operations Shortcut Keys", "Contains Grid Operation Excel Shortcut \nKeys"),
                new ShortcutCategory("Navigation Shortcut Keys", "Contains Navigation Excel Shortcut \nKeys"),
                new ShortcutCategory("Number Formatting Shortcut Keys", "Contains Number Formatting Excel \nShortcut Keys"),
                new ShortcutCategory("Pivot Table Shortcut Keys", "Contains Pivot Table Excel Shortcut \nKeys"),
                new ShortcutCategory("Ribbon Shortcut Keys", "Contains Ribbon Excel Shortcut \nKeys"),
                new ShortcutCategory("Selection Shortcut Keys", "Contains Selection Excel Shortcut \nKeys"),
                new ShortcutCategory("Select Special Shortcut Keys", "Contains Select Special Excel Shortcut \nKeys"),
                new ShortcutCategory("WorkBook Shortcut Keys", "Contains WorkBook Excel Shortcut \nKeys"),
                new ShortcutCategory("WorkSheet Shortcut Keys", "Contains WorkSheet Excel Shortcut \nKeys"),
                new ShortcutCategory("Other Shortcut Keys", "Contains Other Excel Shortcut \nKeys")
        };
// Create adapter for the shortcut categories
        ShortcutCategoryAdapter adapter = new ShortcutCategoryAdapter(this,shortcut);
        // Tells the RecyclerView that content changes never resize it, so it can skip relayout for
        // them.
        rvShortcuts.setHasFixedSize(true);
// Attach the adapter to the recyclerview to populate items
        rvShortcuts.setAdapter(adapter);
// Set layout manager to position the items
        rvShortcuts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    }

    /**
     * Makes one attempt after the delay. If no ad is loaded yet, it loads one and reschedules
     * itself. After a shown ad, either content callback reloads and reschedules.
     */
    public void scheduleInterstitial() {
        // Stops scheduling while the screen is stopped, since onStop has cleared the flag.
        if (!isActive) return;

        // Passing null removes every pending runnable and message, so calls from onCreate,
        // onRestart and the ad callbacks never stack and at most one attempt is pending.
        interstitialHandler.removeCallbacksAndMessages(null);
        interstitialHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Ensures the show and the reload happen on the UI thread, where the activity is
                // accessed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because onStop may have run during the delay; returning
                        // here ends the loop until onRestart reschedules it.
                        if (!isActive) return;

                        if (interstitialAd != null) {
                            interstitialAd.show(MainActivity.this);
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Clearing the field stops the same ad from being shown twice;
                                    // a fresh load and a new full delay follow.
                                    interstitialAd = null;
                                    loadInterstitial();
                                    scheduleInterstitial();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent() {
                                    // A failed show is handled like a dismissal, by dropping the
                                    // ad, loading another and scheduling again.
                                    interstitialAd = null;
                                    loadInterstitial();
                                    scheduleInterstitial();
                                }
                            });
                        } else {
                            // With no ad yet, it loads again and waits another full delay instead
                            // of polling.
                            loadInterstitial();
                            scheduleInterstitial(); // try again later
                        }
                    }
                });
            }
        }, interstitialDelaySeconds * 1000);
    }




    @Override
    public void onBackPressed() {

        // 1. Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
// 2. Set the dialog characteristics: icon, title, message and buttons
        builder.setIcon(R.drawable.ic_launcher_round);
        builder.setTitle("Excel Shortcut Keys");
        builder.setMessage("Are you want to Exit ?");
        // Yes closes this screen and then sends the whole task to the background.
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User clicked Yes button
                MainActivity.this.finish();
                // The true argument moves the task even when this activity is not the task's root.
                MainActivity.this.moveTaskToBack(true);
            }
        });
        // The No listener does nothing; the button click dismisses the dialog, and the app stays
        // open.
        builder.setNegativeButton("No", new ExitDialogListener());
// 3. Build the AlertDialog and show it
        AlertDialog dialog = builder.create();
        // The back press is consumed here, and the screen closes only through the Yes button.
        dialog.show();

    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer's items carry their category's title and open its page, as the list does.
        ShortcutCategoryAdapter.openPage(this, item.getTitle());
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as selected in the drawer.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Null if the screen is destroyed before the posted banner setup has run.
        if (bannerAd != null) bannerAd.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the share item is handled here; every item, shared or not, still reaches the
        // superclass.
        if (id == R.id.action_clip) {

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            String sAux = "I found an amazing app for Excel Shortcut Keys \n\"" + getString(R.string.app_name) + "\" \n";
            sAux = sAux + "https://play.google.com/store/apps/details?id=" + this.getPackageName();
            sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
            sendIntent.setType("text/plain");
            // A chooser is shown on every share, so no default target app is remembered.
            startActivity(Intent.createChooser(sendIntent, "Share"));
        }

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
        // Paused before super, while the activity is still running.
        if (bannerAd != null) bannerAd.pause();
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Back from the background or a full-screen ad, the attempts start again.
        isActive = true;
        // Safe to call on every restart, because scheduleInterstitial drops any pending attempt
        // before posting a new one.
        scheduleInterstitial();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A pending attempt stays posted but returns at its isActive check and does not
        // reschedule.
        isActive = false;
    }


}
