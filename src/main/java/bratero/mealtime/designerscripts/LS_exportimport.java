/*
 * Lays out the export/import screen after uniform scaling, with the top bar first and a help
 * button below it at the right. The export/import panel fills the rest of the height, and inside
 * it the export and import buttons share a row below the zip-format radio button. The MIME-types
 * heading, its checkbox and the undo-import button follow below, each placed from the view above.
 * Two click-catching panels each cover the full screen. A help panel half the screen high and
 * three quarters wide is centred horizontally and pulled up if it would run past the bottom, then
 * its scroll view, dismiss button and heading views are fitted inside it.
 */
package bratero.mealtime.designerscripts;

public class LS_exportimport {
	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootView, anywheresoftware.b4a.keywords.LayoutValues keywordLayouts, java.util.Map deviceSpecificLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		views.get("pnltopbar").vw.setWidth((int)((width * 1.0)));
		views.get("lblmainhdg").vw.setWidth(views.get("pnltopbar").vw.getWidth());
		// Right-aligns the help button with a 10-unit margin: width 480, scale 1.5 and button
		// width 60 give a left of 480-15-60 = 405.
		views.get("btngenhelp").vw.setLeft((int)((width * 1.0) - (10.0 * scale) - (views.get("btngenhelp").vw.getWidth())));
		views.get("btngenhelp").vw.setTop((int)((views.get("pnltopbar").vw.getTop()) + (views.get("pnltopbar").vw.getHeight()) + (10.0 * scale)));
		views.get("pnlcatchclicks").vw.setLeft((int)((0)));
		views.get("pnlcatchclicks").vw.setTop((int)((0)));
		views.get("pnlcatchclicks").vw.setWidth((int)((width * 1.0)));
		views.get("pnlcatchclicks").vw.setHeight((int)((height * 1.0)));
		views.get("pnlexportimport").vw.setLeft((int)((0)));
		views.get("pnlexportimport").vw.setTop((int)((views.get("btngenhelp").vw.getTop()) + (views.get("btngenhelp").vw.getHeight()) + (10.0 * scale)));
		views.get("pnlexportimport").vw.setWidth((int)((width * 1.0)));
		// The panel runs from its top to the bottom of the screen, so its top must be set before
		// its height is taken from it.
		views.get("pnlexportimport").vw.setHeight((int)((height * 1.0) - (views.get("pnlexportimport").vw.getTop())));
		views.get("btnexport").vw.setTop((int)((views.get("rdodozipformat").vw.getTop()) + (views.get("rdodozipformat").vw.getHeight()) + (50.0 * scale)));
		views.get("btnimport").vw.setTop((int)((views.get("btnexport").vw.getTop())));
		// The import button is right-aligned against the panel width because it is placed inside
		// the panel, while the export button's left is not changed here.
		views.get("btnimport").vw.setLeft((int)((views.get("pnlexportimport").vw.getWidth()) - (10.0 * scale) - (views.get("btnimport").vw.getWidth())));
		views.get("lblmoremimetypeshdg").vw.setWidth((int)((views.get("pnlexportimport").vw.getWidth()) - (20.0 * scale)));
		views.get("lblmoremimetypeshdg").vw.setTop((int)((views.get("btnimport").vw.getTop()) + (views.get("btnimport").vw.getHeight()) + (30.0 * scale)));
		views.get("chkmoremimetypes").vw.setTop((int)((views.get("lblmoremimetypeshdg").vw.getTop()) + (views.get("lblmoremimetypeshdg").vw.getHeight())));
		views.get("btnundoimport").vw.setTop((int)((views.get("chkmoremimetypes").vw.getTop()) + (views.get("chkmoremimetypes").vw.getHeight()) + (30.0 * scale)));
		views.get("pnlcatchclicks2").vw.setLeft((int)((0)));
		views.get("pnlcatchclicks2").vw.setTop((int)((0)));
		views.get("pnlcatchclicks2").vw.setWidth((int)((width * 1.0)));
		views.get("pnlcatchclicks2").vw.setHeight((int)((height * 1.0)));
		// The top is the top bar's bottom plus one more top-bar height, which leaves a gap the
		// size of the bar.
		views.get("pnlhelp").vw.setTop((int)((views.get("pnltopbar").vw.getTop()) + (views.get("pnltopbar").vw.getHeight()) + (views.get("pnltopbar").vw.getHeight())));
		views.get("pnlhelp").vw.setHeight((int)((height * 1.0) * 0.5));
		views.get("pnlhelp").vw.setWidth((int)((width * 1.0) * 0.75));
		// Centres the panel: a width of 480 makes the panel 360 wide, so its left is 240-180 = 60.
		views.get("pnlhelp").vw.setLeft((int)(((width * 1.0) * 0.5) - ((views.get("pnlhelp").vw.getWidth()/2))));
		// Keeps the panel on screen: a top of 700 and height of 400 on an 800-high screen would
		// overflow, so the top becomes 400.
		if ((views.get("pnlhelp").vw.getTop() + views.get("pnlhelp").vw.getHeight() > height)){
		views.get("pnlhelp").vw.setTop((int)((height * 1.0) - (views.get("pnlhelp").vw.getHeight())));};
		views.get("scvhelptext").vw.setHeight((int)((views.get("pnlhelp").vw.getHeight()) - (views.get("scvhelptext").vw.getTop()) - (10.0 * scale) ));
		views.get("scvhelptext").vw.setWidth((int)((views.get("pnlhelp").vw.getWidth()) - (views.get("scvhelptext").vw.getLeft()) - (10.0 * scale) ));
		views.get("btndismisshelp").vw.setLeft((int)((views.get("pnlhelp").vw.getWidth()) - (5.0 * scale) - (views.get("btndismisshelp").vw.getWidth())));
		views.get("lblhelphdg").vw.setWidth((int)((views.get("btndismisshelp").vw.getLeft()) - (views.get("lblhelphdg").vw.getLeft()) - (5.0 * scale) ));
		// The heading panel copies the heading label's bounds, so it must come after the label's
		// width is set above.
		views.get("pnlhelphdg").vw.setLeft((int)((views.get("lblhelphdg").vw.getLeft())));
		views.get("pnlhelphdg").vw.setTop((int)((views.get("lblhelphdg").vw.getTop())));
		views.get("pnlhelphdg").vw.setWidth((int)((views.get("lblhelphdg").vw.getWidth())));
		views.get("pnlhelphdg").vw.setHeight((int)((views.get("lblhelphdg").vw.getHeight())));
	}
}
