/*
 * Feeds the help screen's list with one string per row. setItems replaces the list and the display
 * mode together and then calls notifyDataSetChanged, so the list redraws with both changes at
 * once. getView inflates a new item_help row on every call and sizes and pads its three text views
 * from help.scaleHeight. It then hides all three and shows only the ones the current mode needs.
 */
package app.ui;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlario.pellatix.Help;
import com.dorlario.pellatix.R;

import java.util.ArrayList;
import java.util.Arrays;

import utility.GamePreferences;

public final class HelpAdapter extends BaseAdapter {

    public final Help help;
    public ArrayList items;
    /**
     * Display mode set by setItems. Modes 0 to 5 show text; any other value leaves every text view
     * in the row hidden.
     */
    public int mode = 0;

    public HelpAdapter(Help ref, String[] list) {
        this.help = ref;
        // Arrays.asList wraps the array and new ArrayList copies it, so later writes to the
        // caller's array do not change the rows.
        this.items = new ArrayList(Arrays.asList(list));
    }

    public final void setItems(final String[] items, int which) {
        this.mode = which;
        this.items = new ArrayList(Arrays.asList(items));
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(final int index) {
        return items.get(index);
    }

    @Override
    public final long getItemId(final int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public final boolean isEnabled(final int position) {
        // Returning false for every position makes each row non-clickable and non-selectable.
        return false;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        convertView = LayoutInflater.from(help).inflate(R.layout.item_help, null, false);
        final TextView header = convertView.findViewById(R.id.textViewTitle);
        // Pixels, since scaleHeight already returns pixels.
        header.setTextSize(TypedValue.COMPLEX_UNIT_PX, help.scaleHeight(22));
        header.setTypeface(GamePreferences.boldTypeface);
        // 17 is Gravity.CENTER.
        header.setGravity(17);
        header.setTextColor(help.getResources().getColor(R.color.Yellow_dark));
        final TextView subHeader = convertView.findViewById(R.id.textViewContentTitle);
        subHeader.setPadding(help.scaleHeight(7), help.scaleHeight(10), help.scaleHeight(2), 0);
        subHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, help.scaleHeight(18));
        subHeader.setTypeface(GamePreferences.boldTypeface);
        subHeader.setGravity(17);
        subHeader.setTextColor(help.getResources().getColor(R.color.Yellow_dark));
        final TextView body = convertView.findViewById(R.id.textViewContent);
        body.setPadding(help.scaleHeight(7), 0, help.scaleHeight(7), help.scaleHeight(10));
        body.setTextSize(TypedValue.COMPLEX_UNIT_PX, help.scaleHeight(14));
        body.setTypeface(GamePreferences.boldTypeface);
        body.setLineSpacing(help.scaleHeight(1), 1.0f);
        // 8388611 is Gravity.START, so body text aligns to the start edge of the reading
        // direction.
        body.setGravity(8388611);
        body.setTextColor(help.getResources().getColor(R.color.white));

        // All three are hidden first. A mode with no branch, or a mode 1 row without a
        // sub-heading, therefore leaves those views GONE instead of taking up space.
        header.setVisibility(View.GONE);
        subHeader.setVisibility(View.GONE);
        body.setVisibility(View.GONE);

        // Modes 0, 2, 3, 4 and 5 all show only the body text, and no mode makes the header
        // visible.
        if (mode == 0) {
            body.setVisibility(View.VISIBLE);
            body.setText((String) items.get(position));
        } else if (mode == 1) {
            body.setVisibility(View.VISIBLE);
            body.setText((String) items.get(position));
            subHeader.setVisibility(View.VISIBLE);
            // In mode 1 the sub-heading appears only at positions 2, 3, 4, 5, 7, 9 and 11. For
            // example, position 6 shows body text with no sub-heading through the final else.
            if (position == 2) {
                subHeader.setText("Troy");
            } else if (position == 3) {
                subHeader.setText("Colour Run");
            } else if (position == 4) {
                subHeader.setText("Run");
            } else if (position == 5) {
                subHeader.setText("Colour");
            } else if (position == 7) {
                subHeader.setText("Pair");
            } else if (position == 9) {
                subHeader.setText("Indi (or Individual)");
            } else if (position == 11) {
                subHeader.setText("Note.");
            } else {
                subHeader.setVisibility(View.GONE);
            }
        } else if (mode == 2) {
            body.setVisibility(View.VISIBLE);
            body.setText((String) items.get(position));
        } else if (mode == 3) {
            body.setVisibility(View.VISIBLE);
            body.setText((String) items.get(position));
        } else if (mode == 4) {
            body.setVisibility(View.VISIBLE);
            body.setText((String) items.get(position));
        } else if (mode == 5) {
            body.setVisibility(View.VISIBLE);
            body.setText((String) items.get(position));
        }

        return convertView;
    }
}
