/*
 * Holds a row's two texts as final fields; the adapter shows both, and openPage picks a page by
 * the title alone.
 */
package common;

// One row of the home list: a shortcut category's title and description.
public class ShortcutCategory {
    public final String title;
    public final String description;

    public ShortcutCategory(String title, String description) {
        this.title = title;
        this.description = description;
    }
}
