/*
 * RecyclerView adapter over a fixed array of categories. onCreateViewHolder inflates a row, and
 * the holder finds its two text views once. onBindViewHolder fills them for a position and
 * attaches a click listener that calls openPage, which maps the category's title to one of three
 * page activities and starts it from the adapter's context. The array is kept as given, so item
 * count and binding follow its length and order.
 */
package common;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valremex.excelshortcutkeys.GridOperationsActivity;
import com.valremex.excelshortcutkeys.NavigationActivity;
import com.valremex.excelshortcutkeys.NumberFormattingActivity;
import com.valremex.excelshortcutkeys.R;

/**
 * Shows the shortcut categories in the home list; a tap opens the category's page.
 */
public class ShortcutCategoryAdapter extends RecyclerView.Adapter<ShortcutCategoryAdapter.ViewHolder> {

    private final Context context;
    private final ShortcutCategory[] categories;

    public ShortcutCategoryAdapter(Context context, ShortcutCategory[] categories) {
        this.context = context;
        this.categories = categories;
    }

    /**
     * Opens the page of the category with this title. Only three categories have a page in this
     * program; the others open nothing.
     */
    public static void openPage(Context context, CharSequence title) {
        Class<?> page;
        // Matches the whole title text exactly, so a title worded any other way in the list opens
        // nothing; a null title throws here.
        switch (title.toString()) {
            case "Grid Operations Shortcut Keys":
                page = GridOperationsActivity.class;
                break;
            case "Navigation Shortcut Keys":
                page = NavigationActivity.class;
                break;
            case "Number Formatting Shortcut Keys":
                page = NumberFormattingActivity.class;
                break;
            default:
                // Returns before any Intent is made, so no activity is started.
                return;
        }
        context.startActivity(new Intent(context, page));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // False leaves attaching to the RecyclerView, which adds the row itself while still using
        // the parent's layout params.
        View row = LayoutInflater.from(context).inflate(R.layout.item_shortcut_category, parent, false);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ShortcutCategory category = categories[position];
        holder.title.setText(category.title);
        holder.description.setText(category.description);
        // A new listener on every bind, so a recycled row opens the category it now shows rather
        // than an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPage(context, category.title);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView description;

        ViewHolder(View row) {
            super(row);
            title = row.findViewById(R.id.title);
            description = row.findViewById(R.id.description);
        }
    }
}
