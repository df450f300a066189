/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.objects.SpinnerWrapper), written from its
 * callers: an android.widget.Spinner over a list of strings. ItemClick is raised when the user
 * picks an item (the spinner's popup calls setSelection(int)), not when the code sets the index.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {

    /** A drop-down spinner with an empty list of items. */
    public static Spinner create(Context context) {
        return new B4ASpinner(context);
    }

    /** Raises eventName_itemclick(position, value) when the user picks an item. */
    public static void setEvents(Spinner sp, BA ba, String eventName) {
        ViewWrapper.setEvents(sp, ba, eventName);
        String sub = eventSub(ba, eventName, "_itemclick");
        if (sub != null && sp instanceof B4ASpinner) {
            ((B4ASpinner) sp).ba = ba;
            ((B4ASpinner) sp).sub = sub;
        }
    }

    static class B4ASpinner extends Spinner {
        final Items items;
        int textColor;
        boolean hasTextColor;
        BA ba;
        String sub;

        B4ASpinner(Context context) {
            super(context, Spinner.MODE_DROPDOWN);
            items = new Items(context, this);
            setAdapter(items);
        }

        /** The user picked an item (this is what the spinner's popup calls). */
        @Override
        public void setSelection(int position) {
            super.setSelection(position);
            if (ba != null)
                ba.raiseEvent2(this, false, sub, false, position, items.getItem(position));
        }

        /** Sets the index from the code, with no event. */
        void select(int position) {
            super.setSelection(position);
        }
    }

    /** The items; the shown item takes the spinner's text colour. */
    static class Items extends ArrayAdapter<String> {
        final B4ASpinner spinner;

        Items(Context context, B4ASpinner spinner) {
            super(context, android.R.layout.simple_spinner_item);
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.spinner = spinner;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = super.getView(position, convertView, parent);
            if (spinner.hasTextColor && v instanceof TextView)
                ((TextView) v).setTextColor(spinner.textColor);
            return v;
        }
    }

    private B4ASpinner spinner() {
        return (B4ASpinner) getObject();
    }

    public void Add(String item) {
        spinner().items.add(item);
    }

    public void Clear() {
        spinner().items.clear();
    }

    public int getSize() {
        return spinner().items.getCount();
    }

    public String GetItem(int index) {
        return spinner().items.getItem(index);
    }

    /**
     * The selected index, or -1 when there are no items. Until the spinner is laid out again after
     * its items changed, the index it will show: the last one set, kept within the items.
     */
    public int getSelectedIndex() {
        int count = spinner().items.getCount();
        if (count == 0)
            return -1;
        int i = spinner().getSelectedItemPosition();
        return Math.max(0, Math.min(i, count - 1));
    }

    public void setSelectedIndex(int index) {
        spinner().select(index);
    }

    /** The selected item, or "" when there is none. */
    public String getSelectedItem() {
        int i = getSelectedIndex();
        return i < 0 ? "" : GetItem(i);
    }

    public void setTextColor(int color) {
        B4ASpinner s = spinner();
        s.textColor = color;
        s.hasTextColor = true;
        s.items.notifyDataSetChanged();
    }
}
