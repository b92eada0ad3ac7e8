/*
 * Wraps the support library's drawer toggle for a toolbar. The superclass opens and closes the
 * drawer and animates the arrow drawable. This subclass keeps that drawable, the drawer and a
 * helper over the same toolbar where the owning activity can reach them. setPosition drives the
 * drawable's progress directly, and ToolbarDelegate replaces the toolbar's icon together with its
 * accessibility text.
 */
package appcompat;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.valremex.excelshortcutkeys.R;

/**
 * The toolbar's drawer toggle. ActionBarDrawerToggle opens or closes the drawer on a tap of the
 * navigation icon and moves the icon as the drawer slides; the members here let its owner sync the
 * icon by hand.
 */
public class DrawerToggle extends ActionBarDrawerToggle {

    public final DrawerLayout drawerLayout;
    public final DrawerArrowDrawable navigationIcon;
    public final int openDrawerContentDescRes = R.string.navigation_drawer_open;
    public final int closeDrawerContentDescRes = R.string.navigation_drawer_close;
    public boolean warnedNavigationIconHidden;
    public final ToolbarDelegate delegate;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.drawerLayout = drawerLayout;
        // The same drawable the superclass draws on the toolbar, so setPosition moves the visible
        // icon; it is read after super() has set it up.
        navigationIcon = getDrawerArrowDrawable();
        delegate = new ToolbarDelegate(toolbar);
    }

    /**
     * Moves the icon from the hamburger (0) to the arrow (1).
     */
    public void setPosition(float position) {
        // Only exactly 0 and 1 change the mirror flag; any value between keeps the one set at the
        // last end, so 0.5 after reaching 1 draws mirrored and 0.5 after reaching 0 does not.
        if (position == 1.0F) {
            navigationIcon.setVerticalMirror(true);
        } else if (position == 0.0F) {
            navigationIcon.setVerticalMirror(false);
        }
        navigationIcon.setProgress(position);
    }

    /**
     * Sets the toggle's icon on the toolbar.
     */
    public static class ToolbarDelegate {
        private final Toolbar toolbar;

        ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        // A toolbar always shows its navigation icon.
        public boolean isNavigationVisible() {
            return true;
        }

        public void setNavigationIcon(Drawable icon, int contentDescRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(contentDescRes);
        }
    }
}
