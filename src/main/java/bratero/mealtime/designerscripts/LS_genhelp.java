/*
 * Lays out the general help screen after uniform scaling. The top bar spans the full width, and
 * the help panel fills the width and the height below the bar, with 10-unit gaps above and below.
 * Its scroll view is inset 10 units on every side.
 */
package bratero.mealtime.designerscripts;

public class LS_genhelp {
	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootView, anywheresoftware.b4a.keywords.LayoutValues keywordLayouts, java.util.Map deviceSpecificLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		views.get("pnltopbar").vw.setWidth((int)((width * 1.0)));
		views.get("lblmainhdg").vw.setWidth(views.get("pnltopbar").vw.getWidth());
		views.get("pnlgenhelp").vw.setLeft((int)((0)));
		views.get("pnlgenhelp").vw.setTop((int)((views.get("pnltopbar").vw.getTop()) + (views.get("pnltopbar").vw.getHeight()) + (10.0 * scale)));
		views.get("pnlgenhelp").vw.setWidth((int)((width * 1.0)));
		// The height is the screen height minus the panel's top minus the bottom gap, so the top
		// must be set first; a height of 800, top of 70 and scale of 1 give 720.
		views.get("pnlgenhelp").vw.setHeight((int)((height * 1.0) - (views.get("pnlgenhelp").vw.getTop()) - (10.0 * scale)));
		views.get("scvhelptext").vw.setLeft((int)((10.0 * scale)));
		views.get("scvhelptext").vw.setTop((int)((10.0 * scale)));
		views.get("scvhelptext").vw.setHeight((int)((views.get("pnlgenhelp").vw.getHeight()) - (views.get("scvhelptext").vw.getTop()) - (10.0 * scale) ));
		views.get("scvhelptext").vw.setWidth((int)((views.get("pnlgenhelp").vw.getWidth()) - (views.get("scvhelptext").vw.getLeft()) - (10.0 * scale) ));
	}
}
