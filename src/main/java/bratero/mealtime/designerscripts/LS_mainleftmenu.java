/*
 * Scales each view of the left-menu layout by a fixed rate and moves none further.
 */
package bratero.mealtime.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_mainleftmenu {

	public static void LS_general(BA ba, View v, LayoutValues lv, Map otherViews, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float scale) throws Exception {
	// The rate must be set before scaleAll applies it to each view.
	anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
	anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
	}
}
