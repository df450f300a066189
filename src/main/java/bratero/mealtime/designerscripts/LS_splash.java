package bratero.mealtime.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_splash {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, Map cvs,
			Map<String, LayoutBuilder.ViewWrapperAndAnchor> vaa, int width, int height, float newScale) throws Exception {
        // Scaling runs first. Every explicit position below overrides the scaled value, so these
        // steps must stay after scaleAll.
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.scaleAll(vaa);
        // Each glow panel sits on its hob panel's top-left corner.
        vaa.get("pnlhob1glow").vw.setLeft((vaa.get("pnlhob1").vw.getLeft()));
        vaa.get("pnlhob1glow").vw.setTop((vaa.get("pnlhob1").vw.getTop()));
        vaa.get("pnlhob2glow").vw.setLeft((vaa.get("pnlhob2").vw.getLeft()));
        vaa.get("pnlhob2glow").vw.setTop((vaa.get("pnlhob2").vw.getTop()));
        // Centres the group: width 1080 and group width 400 give left 540 - 200 = 340.
        vaa.get("pnlcookergroup").vw.setLeft((int) (width * 0.5d- (vaa.get("pnlcookergroup").vw.getWidth() /2)));
        // The done-meal group copies the cooker group's final bounds, so it must follow the
        // centring above.
        vaa.get("pnldonemealgroup").vw.setLeft((vaa.get("pnlcookergroup").vw.getLeft()));
        vaa.get("pnldonemealgroup").vw.setTop((vaa.get("pnlcookergroup").vw.getTop()));
        vaa.get("pnldonemealgroup").vw.setWidth((vaa.get("pnlcookergroup").vw.getWidth()));
        vaa.get("pnldonemealgroup").vw.setHeight((vaa.get("pnlcookergroup").vw.getHeight()));
        vaa.get("imgdonemeal").vw.setLeft((0));
        vaa.get("imgdonemeal").vw.setTop((0));
        vaa.get("imgdonemeal").vw.setWidth((vaa.get("pnldonemealgroup").vw.getWidth()));
        vaa.get("imgdonemeal").vw.setHeight((vaa.get("pnldonemealgroup").vw.getHeight()));
        vaa.get("pnlhdg").vw.setLeft((0));
        vaa.get("pnlhdg").vw.setWidth((int) (width * 1d));
        vaa.get("lblmainhdg").vw.setLeft((0));
        vaa.get("lblmainhdg").vw.setWidth((vaa.get("pnlhdg").vw.getWidth()));
        vaa.get("lblby").vw.setLeft((0));
        vaa.get("lblby").vw.setWidth((vaa.get("pnlhdg").vw.getWidth()));
        // Only a list wider than the screen is shrunk to full width. A narrower list keeps its
        // scaled width.
        if ((vaa.get("pnltimelist").vw.getWidth()) > (width * 1d)) {
            vaa.get("pnltimelist").vw.setLeft((0));
            vaa.get("pnltimelist").vw.setWidth((int) (width * 1d));
        }
        // Centred after any clamp, so a clamped list ends at left 0.
        vaa.get("pnltimelist").vw.setLeft((int) (width * 0.5d - (vaa.get("pnltimelist").vw.getWidth() /2)));
        vaa.get("lblskipintro").vw.setLeft((vaa.get("pnltimelist").vw.getLeft()));
        vaa.get("lblskipintro").vw.setWidth((vaa.get("pnltimelist").vw.getWidth()));
        vaa.get("lblskipintro").vw.setLeft((int) (width * 0.5d - (vaa.get("lblskipintro").vw.getWidth() /2)));
    }
}
