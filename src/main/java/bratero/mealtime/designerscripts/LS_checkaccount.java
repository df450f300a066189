/*
 * Lays out the account-check screen by setting the layout scale rate to 0.3 and scaling every view
 * in the map; no view is moved or resized afterward.
 */
package bratero.mealtime.designerscripts;

public class LS_checkaccount {
	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootView, anywheresoftware.b4a.keywords.LayoutValues keywordLayouts, java.util.Map deviceSpecificLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
	}
}
