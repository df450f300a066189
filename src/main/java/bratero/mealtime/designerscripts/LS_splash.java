/*
 * Positions the splash screen's views after auto-scaling them. The glow panels are laid over their
 * hob panels, and the cooker group is centred. The done-meal group and its image are stacked
 * exactly on the cooker group, and the heading spans the screen. The time list is clamped and
 * centred, and the skip label is matched to it. Each step reads sizes that earlier steps set, so
 * the order matters.
 */
package bratero.mealtime.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_splash {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, Map cvs,
			Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
        // Scaling must come first, because every later step reads the scaled sizes and positions
        // of other views.
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.scaleAll(views);
        // Only left and top are copied, so each glow panel keeps its own size.
        views.get("pnlhob1glow").vw.setLeft((views.get("pnlhob1").vw.getLeft()));
        views.get("pnlhob1glow").vw.setTop((views.get("pnlhob1").vw.getTop()));
        views.get("pnlhob2glow").vw.setLeft((views.get("pnlhob2").vw.getLeft()));
        views.get("pnlhob2glow").vw.setTop((views.get("pnlhob2").vw.getTop()));
        // Centres using integer halving of the group width: screen width 1080 and group width 601
        // give 540 - 300 = 240.
        views.get("pnlcookergroup").vw.setLeft((int) (width * 0.5d- (views.get("pnlcookergroup").vw.getWidth() /2)));
        views.get("pnldonemealgroup").vw.setLeft((views.get("pnlcookergroup").vw.getLeft()));
        views.get("pnldonemealgroup").vw.setTop((views.get("pnlcookergroup").vw.getTop()));
        views.get("pnldonemealgroup").vw.setWidth((views.get("pnlcookergroup").vw.getWidth()));
        views.get("pnldonemealgroup").vw.setHeight((views.get("pnlcookergroup").vw.getHeight()));
        // The image fills the done-meal group from its origin, using the size copied onto the
        // group just above.
        views.get("imgdonemeal").vw.setLeft((0));
        views.get("imgdonemeal").vw.setTop((0));
        views.get("imgdonemeal").vw.setWidth((views.get("pnldonemealgroup").vw.getWidth()));
        views.get("imgdonemeal").vw.setHeight((views.get("pnldonemealgroup").vw.getHeight()));
        views.get("pnlhdg").vw.setLeft((0));
        views.get("pnlhdg").vw.setWidth((int) (width * 1d));
        views.get("lblmainhdg").vw.setLeft((0));
        views.get("lblmainhdg").vw.setWidth((views.get("pnlhdg").vw.getWidth()));
        views.get("lblby").vw.setLeft((0));
        views.get("lblby").vw.setWidth((views.get("pnlhdg").vw.getWidth()));
        // The list is narrowed to the screen width only when it is wider, and a narrower list
        // keeps its width. The left set here is replaced by the centring below.
        if ((views.get("pnltimelist").vw.getWidth()) > (width * 1d)) {
            views.get("pnltimelist").vw.setLeft((0));
            views.get("pnltimelist").vw.setWidth((int) (width * 1d));
        }
        views.get("pnltimelist").vw.setLeft((int) (width * 0.5d - (views.get("pnltimelist").vw.getWidth() /2)));
        views.get("lblskipintro").vw.setLeft((views.get("pnltimelist").vw.getLeft()));
        views.get("lblskipintro").vw.setWidth((views.get("pnltimelist").vw.getWidth()));
        // This replaces the left copied two lines up. Since the widths match, it gives the same
        // value as the list's centred left.
        views.get("lblskipintro").vw.setLeft((int) (width * 0.5d - (views.get("lblskipintro").vw.getWidth() /2)));
    }
}
