/*
 * Robolectric tests of the home screen, MainActivity, each working on an activity built and
 * resumed by setup() in a field that JUnit makes anew for every test method. The ad classes answer
 * loads with tasks posted to the main looper and show interstitials as dialogs. The tests
 * therefore advance time by idling the main looper and count dialogs through ShadowDialog.
 * assertBanner and sharedText are static because ShortcutPageTest runs them on the page activities
 * too.
 */
package com.valremex.excelshortcutkeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.valremex.excelshortcutkeys.ui.home.HomeFragment;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import ads.AdView;
import interstitial.InterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs create, start and resume and makes the window visible before any test body
     * runs.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();
    /**
     * Posted tasks, such as load answers and the delayed interstitial attempts, run only when a
     * test idles this looper.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    /** The container holds one banner, as wide in dp as the container. */
    static AdView assertBanner(Activity activity) {
        // Runs pending layout and posted work first, so the container has its measured width when
        // the banner's size is compared.
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout container = activity.findViewById(R.id.ad_view_container);
        assertEquals(1, container.getChildCount());
        AdView banner = (AdView) container.getChildAt(0);
        float density = activity.getResources().getDisplayMetrics().density;
        // The banner is sized in whole dp from the container's pixel width: 1080 px at density
        // 2.625 gives 411.4, cut to 411.
        assertEquals((int) (container.getWidth() / density), banner.adSize.width);
        // AdView.loadAd is what sets request, so a non-null value shows the banner was loaded.
        assertNotNull(banner.request);
        return banner;
    }

    static String sharedText(Activity activity) {
        // Runs the activity's handler for the share item as a tap on it would.
        shadowOf(activity).clickMenuItem(R.id.action_clip);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Excel Shortcut Keys", send.getStringExtra(Intent.EXTRA_SUBJECT));
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void homeScreenShowsToolbarFragmentAndCategories() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Excel Shortcut Keys", toolbar.getTitle());
        assertTrue(toolbar.getNavigationIcon() instanceof DrawerArrowDrawable);
        assertEquals("Share", toolbar.getMenu().findItem(R.id.action_clip).getTitle());
        assertTrue(activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main) instanceof HomeFragment);

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(21, adapter.getItemCount());
        // Position, title and description, including the line break the descriptions contain; 0
        // and 20 are the list's ends and 11 is a row that has a page.
        String[][] rows = {{"0", "Active Cell Shortcut Keys", "Contains Active Cell Excel Shortcut \nKeys"},
                {"11", "Grid Operations Shortcut Keys", "Contains Grid Operation Excel Shortcut \nKeys"},
                {"20", "Other Shortcut Keys", "Contains Other Excel Shortcut \nKeys"}};
        for (String[] row : rows) {
            // Binds a holder directly, so rows off the screen are checked without scrolling.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, Integer.parseInt(row[0]));
            assertEquals(row[1], ((TextView) holder.itemView.findViewById(R.id.title)).getText().toString());
            assertEquals(row[2], ((TextView) holder.itemView.findViewById(R.id.description)).getText().toString());
        }
    }

    @Test
    public void bannerIsSizedAndFollowsTheScreen() {
        AdView banner = assertBanner(activity);
        // Pause, resume and destroy on the controller must each reach the banner.
        controller.pause();
        assertTrue(banner.paused);
        controller.resume();
        assertFalse(banner.paused);
        controller.pause().stop().destroy();
        assertTrue(banner.destroyed);
    }

    /** Ends the drawer's slide, which Robolectric doesn't draw. */
    private void settle(DrawerLayout drawer) {
        // Moves the clock past the slide's duration; computeScroll then applies the settled
        // position, which normally happens while drawing, and idle delivers the opened or closed
        // callbacks.
        looper.idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        looper.idle();
    }

    @Test
    public void drawerToggleOpensAndClosesAndItemsOpenPages() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        ArrayList<View> found = new ArrayList<>();
        // Finds the toolbar's navigation button by the content description the toggle gives it.
        toolbar.findViewsWithText(found, "Open navigation drawer", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View navigationButton = found.get(0);

        navigationButton.performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // Indices 0 and 1 assume nothing else was logged under this tag before the first open.
        assertEquals("onDrawerOpened", ShadowLog.getLogsForTag("MainActivity").get(0).msg);
        navigationButton.performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals("onDrawerClosed", ShadowLog.getLogsForTag("MainActivity").get(1).msg);

        NavigationView navigation = activity.findViewById(R.id.nav_view);
        Class<?>[] pages = {GridOperationsActivity.class, NavigationActivity.class, NumberFormattingActivity.class};
        for (int i = 0; i < pages.length; i++) {
            // Opened again each round because choosing an item closes the drawer; menu item i must
            // open pages[i].
            drawer.openDrawer(GravityCompat.START);
            settle(drawer);
            ((MenuBuilder) navigation.getMenu()).performItemAction(navigation.getMenu().getItem(i), 0);
            settle(drawer);
            assertEquals(pages[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void shareSendsTheAppNameAndStoreLinkFromHomeAndPage() {
        // A page activity too, so sharing must give the same text outside the home screen.
        Activity page = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        for (Activity screen : new Activity[] {activity, page}) {
            String text = sharedText(screen);
            assertTrue(text.contains("\"Excel Shortcut Keys\""));
            assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=com.valremex.excelshortcutkeys"));
        }
    }

    @Test
    public void backAsksBeforeExitingAndOnlyYesFinishes() {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Are you want to Exit ?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        looper.idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Yes", again.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        looper.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void interstitialIsShownEachDelayReloadedAfterDismissalAndStopsWithTheScreen() {
        // Delivers the first load's answer, which stores the ad without showing it yet.
        looper.idle();
        assertNotNull(activity.interstitialAd);
        Duration delay = Duration.ofSeconds(activity.interstitialDelaySeconds);
        // Two rounds: each delay shows one more dialog, so the running count goes 1 then 2, and
        // each dismissal loads a new ad object.
        for (int shown = 1; shown <= 2; shown++) {
            Object used = activity.interstitialAd;
            looper.idleFor(delay);
            Dialog ad = ShadowDialog.getLatestDialog();
            assertTrue(ad.isShowing());
            assertEquals(shown, ShadowDialog.getShownDialogs().size());
            ad.dismiss();
            looper.idle();
            assertNotNull(activity.interstitialAd);
            assertNotSame(used, activity.interstitialAd);
        }
        // Two whole delays pass after stopping and the count stays at 2, so no attempt runs while
        // the screen is stopped.
        controller.pause().stop();
        looper.idleFor(delay.multipliedBy(2));
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        // Coming back starts the attempts again; an ad that stopped the screen gives one chain.
        controller.restart().resume();
        looper.idleFor(delay);
        assertEquals(3, ShadowDialog.getShownDialogs().size());
        // Stopped and resumed while the third ad is up; after it is dismissed, one delay brings
        // the count only to 4, not 5, so the restart did not add a second timer.
        controller.pause().stop().restart().resume();
        ShadowDialog.getLatestDialog().dismiss();
        looper.idle();
        looper.idleFor(delay);
        assertEquals(4, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void failedInterstitialLoadIsRetriedAtTheNextAttempt() {
        // Set after the field's activity has already asked for its ad, so only home's first load
        // fails; the static count is used up there.
        InterstitialAd.failingLoads = 1;
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        looper.idle();
        assertNull(home.interstitialAd);
        Duration delay = Duration.ofSeconds(home.interstitialDelaySeconds);
        looper.idleFor(delay);
        // The next attempt, one delay later, loads again instead of giving up after the failure.
        assertNotNull(home.interstitialAd);
        // Counted from here rather than from zero, because the field's activity runs its own
        // interstitials on the same looper.
        int shown = ShadowDialog.getShownDialogs().size();
        looper.idleFor(delay);
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }
}
