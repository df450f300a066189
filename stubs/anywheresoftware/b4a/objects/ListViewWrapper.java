/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.objects.ListViewWrapper), written from
 * its callers: an android.widget.ListView of rows with two lines of text and a bitmap. Every row is
 * built from the template views of getTwoLinesAndBitmap (their size, place, colours and text size),
 * which the module sets up. ItemClick gives the row's position and its value (its first line).
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Each list view made by create carries its own Rows adapter, which holds the items and the row
 * template, and every wrapper method reaches it by casting the view's adapter, so the list view
 * must come from create. Adding or clearing rows, and setItemHeight through the template's link
 * back to its adapter, tell the adapter to redraw. getView builds a new BALayout row on each call,
 * copying each template's place, visibility and background, and for the labels also the text size,
 * colours, gravity and typeface. A negative template width, as MATCH_PARENT, becomes the row width
 * less its left edge.
 */
public class ListViewWrapper extends ViewWrapper<ListView> {

    /** A list view with its (empty) list of rows. */
    public static ListView create(Context context) {
        ListView lv = new ListView(context);
        lv.setAdapter(new Rows(context));
        return lv;
    }

    /** Raises eventName_itemclick(position, value) when the module has that sub. */
    public static void setEvents(final ListView lv, final BA ba, String eventName) {
        ViewWrapper.setEvents(lv, ba, eventName);
        final String sub = eventSub(ba, eventName, "_itemclick");
        if (sub == null)
            return;
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ba.raiseEvent2(lv, false, sub, false, position, rows(lv).items.get(position).value);
            }
        });
    }

    private static Rows rows(ListView lv) {
        return (Rows) lv.getAdapter();
    }

    public void Clear() {
        Rows r = rows(getObject());
        r.items.clear();
        r.notifyDataSetChanged();
    }

    /** Adds a row; its value is the first line. */
    public void AddTwoLinesAndBitmap(CharSequence text1, CharSequence text2, Bitmap bitmap) {
        Rows r = rows(getObject());
        Item it = new Item();
        it.text1 = text1;
        it.text2 = text2;
        it.bitmap = bitmap;
        it.value = text1;
        r.items.add(it);
        r.notifyDataSetChanged();
    }

    /** The template of the rows. */
    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
        return rows(getObject()).layout;
    }

    static class Item {
        CharSequence text1;
        CharSequence text2;
        Bitmap bitmap;
        Object value;
    }

    /** The template views of a row (not shown themselves) and the row height, in pixels. */
    public static class TwoLinesAndBitmapLayout {
        public LabelWrapper Label = new LabelWrapper();
        public LabelWrapper SecondLabel = new LabelWrapper();
        public ImageViewWrapper ImageView = new ImageViewWrapper();
        int itemHeight;
        BaseAdapter adapter;

        TwoLinesAndBitmapLayout(Context context) {
            float d = context.getResources().getDisplayMetrics().density;
            itemHeight = (int) (60 * d);
            ImageView.setObject(ImageViewWrapper.create(context));
            ImageView.getObject().setLayoutParams(
                    new BALayout.LayoutParams((int) (5 * d), (int) (5 * d), (int) (50 * d), (int) (50 * d)));
            Label.setObject(new TextView(context));
            Label.getObject().setLayoutParams(new BALayout.LayoutParams((int) (65 * d), 0,
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (35 * d)));
            Label.setTextSize(16);
            Label.setTextColor(Color.BLACK);
            SecondLabel.setObject(new TextView(context));
            SecondLabel.getObject().setLayoutParams(new BALayout.LayoutParams((int) (65 * d), (int) (35 * d),
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (20 * d)));
            SecondLabel.setTextSize(12);
            SecondLabel.setTextColor(Color.GRAY);
        }

        public void setItemHeight(int height) {
            itemHeight = height;
            adapter.notifyDataSetChanged();
        }
    }

    /** The rows of one list view. */
    static class Rows extends BaseAdapter {
        final ArrayList<Item> items = new ArrayList<Item>();
        final TwoLinesAndBitmapLayout layout;

        Rows(Context context) {
            layout = new TwoLinesAndBitmapLayout(context);
            layout.adapter = this;
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position).value;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            Item it = items.get(position);
            Context c = parent.getContext();
            BALayout row = new BALayout(c);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layout.itemHeight));
            int rowWidth = parent.getWidth();
            ImageView iv = new ImageView(c);
            iv.setScaleType(layout.ImageView.getObject().getScaleType());
            iv.setImageBitmap(it.bitmap);
            place(row, iv, layout.ImageView.getObject(), rowWidth);
            place(row, text(c, layout.Label.getObject(), it.text1), layout.Label.getObject(), rowWidth);
            place(row, text(c, layout.SecondLabel.getObject(), it.text2), layout.SecondLabel.getObject(), rowWidth);
            return row;
        }

        private static TextView text(Context c, TextView template, CharSequence s) {
            TextView tv = new TextView(c);
            tv.setText(s);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
            tv.setTextColor(template.getTextColors());
            tv.setGravity(template.getGravity());
            tv.setTypeface(template.getTypeface());
            return tv;
        }

        /** Adds the view to the row at the template's place, with its visibility and background. */
        private static void place(BALayout row, View v, View template, int rowWidth) {
            BALayout.LayoutParams t = (BALayout.LayoutParams) template.getLayoutParams();
            int w = t.width >= 0 ? t.width : Math.max(0, rowWidth - t.left);
            v.setVisibility(template.getVisibility());
            Drawable bg = template.getBackground();
            if (bg != null && bg.getConstantState() != null)
                v.setBackground(bg.getConstantState().newDrawable());
            row.addView(v, new BALayout.LayoutParams(t.left, t.top, w, t.height));
        }
    }
}
