/*
 * Robolectric tests of the three shortcut pages: opening them from home list rows, the asset each
 * WebView loads, the up and back exits with their slide, and each page's banner and interstitial.
 * Every test method gets a fresh MainActivity in the field; the pages are built with their own
 * controllers.
 */
package com.valremex.excelshortcutkeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShortcutPageTest {

    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Scrolls and idles first, because findViewHolderForAdapterPosition gives null for a row with
     * no view yet; returns null when the tap starts no activity.
     */
    private Intent tapRow(int position) {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void listRowsOpenTheirPagesFromAssetsAndOtherRowsNothing() throws Exception {
        // List position, the page it opens, and that page's file under Shortcutkeys in the assets.
        Object[][] pages = {{11, GridOperationsActivity.class, "gridoperations.html"},
                {12, NavigationActivity.class, "Navigation.html"},
                {13, NumberFormattingActivity.class, "numberformatting.html"}};
        for (Object[] page : pages) {
            Intent intent = tapRow((Integer) page[0]);
            assertEquals(((Class<?>) page[1]).getName(), intent.getComponent().getClassName());
            // Built from the tapped row's Intent, as the system would start it.
            Activity shown = Robolectric.buildActivity(((Class<?>) page[1]).asSubclass(Activity.class), intent).setup().get();
            WebView webView = shown.findViewById(R.id.webView);
            assertEquals("file:///android_asset/Shortcutkeys/" + page[2], shadowOf(webView).getLastLoadedUrl());
            assertTrue(webView.getSettings().getJavaScriptEnabled());
            try (InputStream asset = shown.getAssets().open("Shortcutkeys/" + page[2])) {
                // \A matches only at the input's start, so the whole file comes back as one token.
                String html = new Scanner(asset, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
                assertTrue(html.contains("<table") && html.contains("<td>Ctrl + "));
            }
        }
        // Row 7 has no page, so nothing is started.
        assertNull(tapRow(7));
    }

    @Test
    public void upArrowAndBackCloseThePageWithTheSlide() {
        Activity up = Robolectric.buildActivity(GridOperationsActivity.class).setup().get();
        // The up arrow shows only when the DISPLAY_HOME_AS_UP bit is set in the action bar's
        // options.
        assertTrue((((GridOperationsActivity) up).getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertTrue(up.isFinishing());

        Activity back = Robolectric.buildActivity(NumberFormattingActivity.class).setup().get();
        back.onBackPressed();
        assertTrue(back.isFinishing());
        // Back must both finish the page and ask for the leftward slide, which the shadow records
        // as the pending transition.
        assertEquals(R.anim.trans_left_in, shadowOf(back).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.trans_left_out, shadowOf(back).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void eachPageShowsItsInterstitialAndABanner() throws Exception {
        Class<?>[] pages = {GridOperationsActivity.class, NavigationActivity.class, NumberFormattingActivity.class};
        for (int i = 0; i < pages.length; i++) {
            Activity activity = Robolectric.buildActivity(pages[i].asSubclass(Activity.class)).setup().get();
            MainActivityTest.assertBanner(activity);
            assertNotNull(pages[i].getField("interstitialAd").get(activity));
            // Each page shows its ad as soon as it loads, so the count rises by one per page; the
            // home activity's own ad waits for its delay and adds nothing here.
            assertEquals(i + 1, ShadowDialog.getShownDialogs().size());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
    }
}
