/*
 * Positions the examples screen's views for the current screen size after uniform scaling. The
 * views are stacked top to bottom: top bar, meal titles panel, recipe panel, conversion heading
 * and conversion panel, each starting at the bottom of the one before. The height left after the
 * top bar, titles panel and heading is split evenly between the recipe and conversion panels. Each
 * scroll view is inset 10 scaled units inside its panel. The steps must run in this order because
 * each one reads sizes set by earlier ones.
 */
package bratero.mealtime.designerscripts;

public class LS_examples {
	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootView, anywheresoftware.b4a.keywords.LayoutValues keywordLayouts, java.util.Map deviceSpecificLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
		// The scale rate is set before scaleAll so that the views are scaled with it; every later
		// line works on these scaled sizes.
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		views.get("pnltopbar").vw.setWidth((int)((width * 1.0)));
		views.get("lblmainhdg").vw.setWidth(views.get("pnltopbar").vw.getWidth());
		views.get("pnlmealtitles").vw.setLeft((int)((0)));
		views.get("pnlmealtitles").vw.setTop((int)((views.get("pnltopbar").vw.getTop()) + (views.get("pnltopbar").vw.getHeight())));
		views.get("pnlmealtitles").vw.setWidth((int)((width * 1.0)));
		// Stretches the label to the titles panel's right edge, less a 5-unit margin; a 400-wide
		// panel, left 10 and scale 2 give a width of 400-10-10 = 380.
		views.get("lblinstrucs1").vw.setWidth((int)((views.get("pnlmealtitles").vw.getWidth()) - (views.get("lblinstrucs1").vw.getLeft()) - (5.0 * scale)));
		views.get("pnlrecipe").vw.setLeft((int)((0)));
		views.get("pnlrecipe").vw.setTop((int)((views.get("pnlmealtitles").vw.getTop()) + (views.get("pnlmealtitles").vw.getHeight())));
		views.get("pnlrecipe").vw.setWidth((int)((width * 1.0)));
		// Example: height 800, top bar 60, titles 100 and heading 40 leave 600, so each panel gets
		// 300; only the heading's height is needed here, so its top can be set later.
		views.get("pnlrecipe").vw.setHeight((int)(((height * 1.0) - (views.get("pnltopbar").vw.getHeight() * 1.0) - (views.get("pnlmealtitles").vw.getHeight() * 1.0) - (views.get("lblconverthdg").vw.getHeight() * 1.0)) / 2));
		views.get("scvrecipetext").vw.setLeft((int)((10.0 * scale)));
		views.get("scvrecipetext").vw.setTop((int)((10.0 * scale)));
		views.get("scvrecipetext").vw.setHeight((int)((views.get("pnlrecipe").vw.getHeight()) - (views.get("scvrecipetext").vw.getTop()) - (10.0 * scale) ));
		views.get("scvrecipetext").vw.setWidth((int)((views.get("pnlrecipe").vw.getWidth()) - (views.get("scvrecipetext").vw.getLeft()) - (10.0 * scale) ));
		views.get("lblconverthdg").vw.setLeft((int)((10.0 * scale)));
		views.get("lblconverthdg").vw.setTop((int)((views.get("pnlrecipe").vw.getTop()) + (views.get("pnlrecipe").vw.getHeight())));
		views.get("lblconverthdg").vw.setWidth((int)((width * 1.0) - (20.0 * scale) ));
		views.get("pnlconvert").vw.setLeft((int)((0)));
		views.get("pnlconvert").vw.setTop((int)((views.get("lblconverthdg").vw.getTop()) + (views.get("lblconverthdg").vw.getHeight())));
		views.get("pnlconvert").vw.setWidth((int)((width * 1.0)));
		// Matching heights keeps the two panels equal; when the remaining height is odd, the int
		// cast drops the half and one pixel stays unused at the bottom.
		views.get("pnlconvert").vw.setHeight((int)((views.get("pnlrecipe").vw.getHeight())));
		views.get("scvconverttext").vw.setLeft((int)((10.0 * scale)));
		views.get("scvconverttext").vw.setTop((int)((10.0 * scale)));
		views.get("scvconverttext").vw.setHeight((int)((views.get("pnlconvert").vw.getHeight()) - (views.get("scvconverttext").vw.getTop()) - (10.0 * scale) ));
		views.get("scvconverttext").vw.setWidth((int)((views.get("pnlconvert").vw.getWidth()) - (views.get("scvconverttext").vw.getLeft()) - (10.0 * scale) ));
	}
}
