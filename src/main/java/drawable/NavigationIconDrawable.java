package drawable;

import android.content.Context;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

// The toolbar's navigation icon: a hamburger at position 0 that turns into an arrow at 1.
public class NavigationIconDrawable extends DrawerArrowDrawable {
    public NavigationIconDrawable(Context context) {
        super(context);
    }
}
