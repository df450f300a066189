/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.keywords.LayoutBuilder), written from its
 * callers (ActivityWrapper/PanelWrapper.LoadLayout and the designer scripts LS_*):
 * it builds a layout's views from a text file, binds them to the module's fields, wires their
 * events and runs the layout's designer script, whose scaleAll scales the views to the screen.
 *
 * Layout file: the asset "<name in lower case>.lyt", UTF-8, one view a line; blank lines and lines
 * starting with # are skipped:
 *     Type name parent left top width height [key=value ...]
 * Type is Panel, Label, Button, EditText, ImageView, ScrollView, ListView, Spinner, CheckBox or
 * RadioButton. parent is "-" for the root, else the name of an earlier Panel or ScrollView (then the
 * view goes into its inner panel). Sizes are in dip of a 320 x 480 design screen (times the density).
 * A value with spaces is quoted, with \n for a new line and \" for a quote. Keys: text, hint,
 * textsize (sp, default 14), textcolor=#AARRGGBB (default black; a Button or EditText keeps its theme's),
 * color=#AARRGGBB (background), visible, enabled, checked (true/false), event (event-name prefix,
 * default the name), gravity (left|right|top|bottom|center|center_vertical|center_horizontal),
 * typeface (bold, italic, bolditalic), bitmap (asset shown by an ImageView or behind a Panel),
 * singleline, password (true/false), inputtype (number|decimal|text|multiline), tag, and inner
 * (ScrollView only: height of its inner panel in dip, default the ScrollView's height).
 * Example:  Label lblMainHdg pnlTopBar 0 0 320 50 text="Oven and Units" textsize=20 gravity=center
 */
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
    private static double scaleRate;
    /** The root of the layout being loaded: its size in pixels and the density. */
    private static int rootWidth = 320, rootHeight = 480;
    private static float rootDensity = 1f;

    /** A view of the layout as the designer script sees it. */
    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /**
     * Scales every view's place, size and text size by 1 + rate * ((w + h) / (320 + 480) - 1), where
     * w and h are the root's size in dip: on a 320 x 480 dip root nothing changes.
     */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        double w = rootWidth / rootDensity, h = rootHeight / rootDensity;
        double factor = 1 + scaleRate * ((w + h) / (320 + 480) - 1);
        if (factor == 1)
            return;
        for (ViewWrapperAndAnchor va : views.values()) {
            ViewWrapper<?> vw = va.vw;
            vw.setLeft((int) Math.round(vw.getLeft() * factor));
            vw.setTop((int) Math.round(vw.getTop() * factor));
            vw.setWidth((int) Math.round(vw.getWidth() * factor));
            vw.setHeight((int) Math.round(vw.getHeight() * factor));
            View v = vw.getObject();
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * factor));
            }
            if (v instanceof ScrollView && ((ScrollView) v).getChildCount() > 0) {
                View inner = ((ScrollView) v).getChildAt(0);
                ViewGroup.LayoutParams lp = inner.getLayoutParams();
                if (lp.height >= 0) {
                    lp.height = (int) Math.round(lp.height * factor);
                    inner.setLayoutParams(lp);
                }
            }
        }
    }

    /**
     * Loads the layout file into the parent (the activity's layout or a panel), binds the views to
     * the fields of the module's activity, wires their events on ba and runs the designer script.
     */
    public static void LoadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        String lname = name.toLowerCase(BA.cul);
        if (lname.endsWith(".lyt") || lname.endsWith(".bal"))
            lname = lname.substring(0, lname.length() - 4);
        Context ctx = ba.context;
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        float density = dm.density;
        AssetManager assets = (BA.applicationContext != null ? BA.applicationContext : ctx).getAssets();

        ArrayList<String> lines = new ArrayList<String>();
        try (InputStream in = assets.open(lname + ".lyt");
                BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String s;
            while ((s = r.readLine()) != null)
                lines.add(s);
        }

        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        HashMap<String, View> made = new HashMap<String, View>();
        Object module = ba.activity;
        for (int n = 0; n < lines.size(); n++) {
            String line = lines.get(n).trim();
            if (line.length() == 0 || line.startsWith("#"))
                continue;
            String where = "layout " + lname + ".lyt, line " + (n + 1) + ": ";
            ArrayList<String> t = tokens(line);
            if (t.size() < 7)
                throw new RuntimeException(where + "expected: Type name parent left top width height");
            String type = t.get(0);
            String vname = t.get(1).toLowerCase(BA.cul);
            String pname = t.get(2).toLowerCase(BA.cul);
            int left, top, width, height;
            try {
                left = (int) (Integer.parseInt(t.get(3)) * density);
                top = (int) (Integer.parseInt(t.get(4)) * density);
                width = (int) (Integer.parseInt(t.get(5)) * density);
                height = (int) (Integer.parseInt(t.get(6)) * density);
            } catch (NumberFormatException e) {
                throw new RuntimeException(where + "left, top, width and height must be whole numbers");
            }
            HashMap<String, String> opts = new HashMap<String, String>();
            for (int i = 7; i < t.size(); i++) {
                String kv = t.get(i);
                int eq = kv.indexOf('=');
                if (eq <= 0)
                    throw new RuntimeException(where + "expected key=value, found " + kv);
                opts.put(kv.substring(0, eq).toLowerCase(BA.cul), kv.substring(eq + 1));
            }

            ViewGroup into;
            if (pname.equals("-")) {
                into = parent;
            } else {
                View p = made.get(pname);
                if (p instanceof ScrollView)
                    into = (ViewGroup) ((ScrollView) p).getChildAt(0);
                else if (p instanceof BALayout)
                    into = (ViewGroup) p;
                else
                    throw new RuntimeException(where + "parent " + t.get(2) + " is not an earlier Panel or ScrollView");
            }

            String event = opts.containsKey("event") ? opts.get("event") : t.get(1);
            View v = makeView(type, ctx, opts, height, density, assets, where);
            into.addView(v, new BALayout.LayoutParams(left, top, width, height));
            setEvents(v, ba, event);
            made.put(vname, v);

            ViewWrapper<?> vw = bind(module, vname, v, where);
            if (vw == null) {
                ConcreteViewWrapper c = new ConcreteViewWrapper();
                c.setObject(v);
                vw = c;
            }
            views.put(vname, new ViewWrapperAndAnchor(vw));
        }

        ViewGroup.LayoutParams lp = parent.getLayoutParams();
        rootWidth = lp != null && lp.width >= 0 ? lp.width : parent.getMeasuredWidth();
        rootHeight = lp != null && lp.height >= 0 ? lp.height : parent.getMeasuredHeight();
        if (rootWidth <= 0)
            rootWidth = dm.widthPixels;
        if (rootHeight <= 0)
            rootHeight = dm.heightPixels;
        rootDensity = density;
        runScript(ba, lname, parent, views, dm);
    }

    /** Runs LS_general of the layout's designer script, when there is one. */
    private static void runScript(BA ba, String lname, View root, Map<String, ViewWrapperAndAnchor> views,
            DisplayMetrics dm) throws Exception {
        String cls = ba.className;
        String pkg = cls != null && cls.lastIndexOf('.') > 0 ? cls.substring(0, cls.lastIndexOf('.')) : BA.packageName;
        Class<?> script;
        try {
            script = Class.forName(pkg + ".designerscripts.LS_" + lname);
        } catch (ClassNotFoundException e) {
            return;
        }
        Method m = script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class,
                int.class, int.class, float.class);
        try {
            m.invoke(null, ba, root, LayoutValues.of(dm), new HashMap<Object, Object>(), views, rootWidth,
                    rootHeight, rootDensity);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            if (c instanceof Exception)
                throw (Exception) c;
            throw (Error) c;
        }
    }

    /** Makes a view of the type and applies its options. */
    private static View makeView(String type, Context ctx, Map<String, String> o, int height, float density,
            AssetManager assets, String where) throws Exception {
        View v;
        switch (type) {
            case "Panel":
                v = new BALayout(ctx);
                break;
            case "Label":
                v = new TextView(ctx);
                break;
            case "Button":
                v = new Button(ctx);
                ((Button) v).setAllCaps(false);
                break;
            case "EditText":
                v = new EditText(ctx);
                break;
            case "ImageView":
                v = ImageViewWrapper.create(ctx);
                break;
            case "ScrollView":
                int inner = o.containsKey("inner") ? (int) (Integer.parseInt(o.get("inner")) * density) : height;
                v = ScrollViewWrapper.create(ctx, inner);
                break;
            case "ListView":
                v = ListViewWrapper.create(ctx);
                break;
            case "Spinner":
                v = SpinnerWrapper.create(ctx);
                break;
            case "CheckBox":
                v = new CheckBox(ctx);
                break;
            case "RadioButton":
                v = new RadioButton(ctx);
                break;
            default:
                throw new RuntimeException(where + "unknown view type " + type);
        }
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            tv.setTextSize(o.containsKey("textsize") ? Float.parseFloat(o.get("textsize")) : 14f);
            if (o.containsKey("textcolor"))
                tv.setTextColor(Color.parseColor(o.get("textcolor")));
            else if (!(v instanceof EditText) && (!(v instanceof Button) || v instanceof CompoundButton))
                tv.setTextColor(Color.BLACK);
            if (o.containsKey("text"))
                tv.setText(o.get("text"));
            if (o.containsKey("gravity"))
                tv.setGravity(gravity(o.get("gravity"), where));
            if (o.containsKey("typeface"))
                tv.setTypeface(typeface(o.get("typeface"), where));
        } else if (v instanceof android.widget.Spinner && o.containsKey("textcolor")) {
            SpinnerWrapper sw = new SpinnerWrapper();
            sw.setObject((android.widget.Spinner) v);
            sw.setTextColor(Color.parseColor(o.get("textcolor")));
        }
        if (v instanceof EditText) {
            EditText et = (EditText) v;
            if (o.containsKey("hint"))
                et.setHint(o.get("hint"));
            if (o.containsKey("inputtype"))
                et.setInputType(inputType(o.get("inputtype"), where));
        }
        if (v instanceof TextView && o.containsKey("singleline"))
            ((TextView) v).setSingleLine(Boolean.parseBoolean(o.get("singleline")));
        if (v instanceof EditText && "true".equals(o.get("password"))) {
            EditText et = (EditText) v;
            int it = et.getInputType();
            int cls = it & InputType.TYPE_MASK_CLASS;
            if (cls == InputType.TYPE_CLASS_NUMBER)
                et.setInputType(cls | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            else
                et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        if (v instanceof CompoundButton && o.containsKey("checked"))
            ((CompoundButton) v).setChecked(Boolean.parseBoolean(o.get("checked")));
        if (o.containsKey("color"))
            v.setBackgroundColor(Color.parseColor(o.get("color")));
        if (o.containsKey("bitmap")) {
            Bitmap b;
            try (InputStream in = assets.open(o.get("bitmap"))) {
                b = BitmapFactory.decodeStream(in);
            }
            if (v instanceof ImageView)
                ((ImageView) v).setImageBitmap(b);
            else
                v.setBackground(new BitmapDrawable(ctx.getResources(), b));
        }
        if (o.containsKey("visible"))
            v.setVisibility(Boolean.parseBoolean(o.get("visible")) ? View.VISIBLE : View.GONE);
        if (o.containsKey("enabled"))
            v.setEnabled(Boolean.parseBoolean(o.get("enabled")));
        if (o.containsKey("tag"))
            v.setTag(o.get("tag"));
        return v;
    }

    /** Wires the events of the view's kind. */
    private static void setEvents(View v, BA ba, String event) {
        if (v instanceof ScrollView)
            ScrollViewWrapper.setEvents((ScrollView) v, ba, event);
        else if (v instanceof BALayout)
            PanelWrapper.setEvents((BALayout) v, ba, event);
        else if (v instanceof EditText)
            EditTextWrapper.setEvents((EditText) v, ba, event);
        else if (v instanceof CompoundButton)
            CompoundButtonWrapper.setEvents((CompoundButton) v, ba, event);
        else if (v instanceof android.widget.ListView)
            ListViewWrapper.setEvents((android.widget.ListView) v, ba, event);
        else if (v instanceof android.widget.Spinner)
            SpinnerWrapper.setEvents((android.widget.Spinner) v, ba, event);
        else
            ViewWrapper.setEvents(v, ba, event);
    }

    /**
     * Puts a new wrapper of the field's type around the view and stores it in the module's field
     * "_" + name, when the module has such a field of a view wrapper type. Returns that wrapper.
     */
    @SuppressWarnings("unchecked")
    private static ViewWrapper<?> bind(Object module, String name, View v, String where) throws Exception {
        if (module == null)
            return null;
        Field f = null;
        for (Class<?> c = module.getClass(); c != null && f == null; c = c.getSuperclass()) {
            try {
                f = c.getDeclaredField("_" + name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        if (f == null || !ObjectWrapper.class.isAssignableFrom(f.getType()))
            return null;
        Class<?> viewType = viewTypeOf(f.getType());
        if (viewType == null)
            return null;
        if (!viewType.isInstance(v))
            throw new RuntimeException(where + "field _" + name + " is a " + f.getType().getSimpleName()
                    + ", which does not hold a " + v.getClass().getSimpleName());
        ObjectWrapper<Object> w = (ObjectWrapper<Object>) f.getType().getDeclaredConstructor().newInstance();
        w.setObject(v);
        f.setAccessible(true);
        f.set(Modifier.isStatic(f.getModifiers()) ? null : module, w);
        return w instanceof ViewWrapper ? (ViewWrapper<?>) w : null;
    }

    /** The view class a wrapper type holds (the View type argument of its superclasses), or null. */
    private static Class<?> viewTypeOf(Class<?> wrapper) {
        for (Class<?> c = wrapper; c != null && c != Object.class; c = c.getSuperclass()) {
            Type g = c.getGenericSuperclass();
            if (g instanceof ParameterizedType) {
                for (Type a : ((ParameterizedType) g).getActualTypeArguments()) {
                    if (a instanceof Class && View.class.isAssignableFrom((Class<?>) a))
                        return (Class<?>) a;
                }
            }
        }
        return null;
    }

    /** Splits a line at spaces outside double quotes; in quotes \n is a new line and \" a quote. */
    private static ArrayList<String> tokens(String line) {
        ArrayList<String> out = new ArrayList<String>();
        StringBuilder sb = new StringBuilder();
        boolean quoted = false, any = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (quoted && c == '\\' && i + 1 < line.length()) {
                char e = line.charAt(++i);
                sb.append(e == 'n' ? '\n' : e == 't' ? '\t' : e);
            } else if (c == '"') {
                quoted = !quoted;
                any = true;
            } else if (!quoted && Character.isWhitespace(c)) {
                if (any || sb.length() > 0)
                    out.add(sb.toString());
                sb.setLength(0);
                any = false;
            } else {
                sb.append(c);
            }
        }
        if (any || sb.length() > 0)
            out.add(sb.toString());
        return out;
    }

    private static int gravity(String s, String where) {
        int g = 0;
        for (String p : s.toLowerCase(BA.cul).split("\\|")) {
            switch (p.trim()) {
                case "left": g |= Gravity.LEFT; break;
                case "right": g |= Gravity.RIGHT; break;
                case "top": g |= Gravity.TOP; break;
                case "bottom": g |= Gravity.BOTTOM; break;
                case "center": g |= Gravity.CENTER; break;
                case "center_vertical": g |= Gravity.CENTER_VERTICAL; break;
                case "center_horizontal": g |= Gravity.CENTER_HORIZONTAL; break;
                default: throw new RuntimeException(where + "unknown gravity " + p);
            }
        }
        return g;
    }

    private static Typeface typeface(String s, String where) {
        switch (s.toLowerCase(BA.cul)) {
            case "bold": return Typeface.DEFAULT_BOLD;
            case "italic": return Typeface.defaultFromStyle(Typeface.ITALIC);
            case "bolditalic": return Typeface.defaultFromStyle(Typeface.BOLD_ITALIC);
            case "normal": return Typeface.DEFAULT;
            default: throw new RuntimeException(where + "unknown typeface " + s);
        }
    }

    private static int inputType(String s, String where) {
        int t = 0;
        for (String p : s.toLowerCase(BA.cul).split("\\|")) {
            switch (p.trim()) {
                case "number": t |= InputType.TYPE_CLASS_NUMBER; break;
                case "decimal": t |= InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL; break;
                case "text": t |= InputType.TYPE_CLASS_TEXT; break;
                case "multiline": t |= InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE; break;
                default: throw new RuntimeException(where + "unknown input type " + p);
            }
        }
        return t;
    }
}
