package bratero.mealtime.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_upgrade {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, Map cvs,
			Map<String, LayoutBuilder.ViewWrapperAndAnchor> vaa, int width, int height, float newScale) throws Exception {
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.scaleAll(vaa);
        vaa.get("pnltopbar").vw.setWidth((int) (width * 1d));
        vaa.get("lblmainhdg").vw.setWidth((vaa.get("pnltopbar").vw.getWidth()));
        // Right-aligned with a 10*newScale margin: width 1080, newScale 2 and button width 100
        // give 1080 - 20 - 100 = 960.
        vaa.get("btngenhelp").vw.setLeft((int) (width * 1d -10d*newScale- (vaa.get("btngenhelp").vw.getWidth())));
        vaa.get("btngenhelp").vw.setTop((int) (vaa.get("pnltopbar").vw.getTop() +vaa.get("pnltopbar").vw.getHeight()+10d*newScale) );
        // Both click-catching panels cover the whole screen from 0,0.
        vaa.get("pnlcatchclicks").vw.setLeft((0));
        vaa.get("pnlcatchclicks").vw.setTop((0));
        vaa.get("pnlcatchclicks").vw.setWidth((int) (width * 1d));
        vaa.get("pnlcatchclicks").vw.setHeight((int) (height * 1d));
        vaa.get("pnlcatchclicks2").vw.setLeft((0));
        vaa.get("pnlcatchclicks2").vw.setTop((0));
        vaa.get("pnlcatchclicks2").vw.setWidth((int) (width * 1d));
        vaa.get("pnlcatchclicks2").vw.setHeight((int) (height * 1d));
        // The help panel starts one top-bar height below the bar's bottom edge.
        vaa.get("pnlhelp").vw.setTop((int) (vaa.get("pnltopbar").vw.getTop() +vaa.get("pnltopbar").vw.getHeight()+vaa.get("pnltopbar").vw.getHeight()));
        vaa.get("pnlhelp").vw.setHeight((int) (height * 0.5d));
        vaa.get("pnlhelp").vw.setWidth((int) (width * 0.75d));
        vaa.get("pnlhelp").vw.setLeft((int) (width * 0.5d - (vaa.get("pnlhelp").vw.getWidth() /2)));
        // If the panel would run past the bottom, it moves up so its bottom meets the screen edge:
        // height 800, top 500 and panel 400 give top 400.
        if ((vaa.get("pnlhelp").vw.getTop() +vaa.get("pnlhelp").vw.getHeight()) > (height * 1d)) vaa.get("pnlhelp").vw.setTop((int) (height * 1d-vaa.get("pnlhelp").vw.getHeight()));
        // The scroll view fills the help panel from its own offset, leaving 10*newScale clear at
        // right and bottom. This needs the panel's final size from above.
        vaa.get("scvhelptext").vw.setHeight((int) (vaa.get("pnlhelp").vw.getHeight() -vaa.get("scvhelptext").vw.getTop()-10d*newScale));
        vaa.get("scvhelptext").vw.setWidth((int) (vaa.get("pnlhelp").vw.getWidth() -vaa.get("scvhelptext").vw.getLeft()-10d*newScale));
        vaa.get("btndismisshelp").vw.setLeft((int) (vaa.get("pnlhelp").vw.getWidth() -5d*newScale- (vaa.get("btndismisshelp").vw.getWidth())));
        // The heading stops 5*newScale short of the dismiss button, so the button must be placed
        // first.
        vaa.get("lblhelphdg").vw.setWidth((int) (vaa.get("btndismisshelp").vw.getLeft() -vaa.get("lblhelphdg").vw.getLeft()-5d*newScale));
        // pnlhelphdg takes the heading label's exact bounds.
        vaa.get("pnlhelphdg").vw.setLeft((vaa.get("lblhelphdg").vw.getLeft()));
        vaa.get("pnlhelphdg").vw.setTop((vaa.get("lblhelphdg").vw.getTop()));
        vaa.get("pnlhelphdg").vw.setWidth((vaa.get("lblhelphdg").vw.getWidth()));
        vaa.get("pnlhelphdg").vw.setHeight((vaa.get("lblhelphdg").vw.getHeight()));
        // This depends on btngenhelp's left, set at the top of the method.
        vaa.get("lblreghdg").vw.setWidth((int) (vaa.get("btngenhelp").vw.getLeft() -vaa.get("lblreghdg").vw.getLeft()-20d*newScale));
        vaa.get("pnlpage1").vw.setLeft((0));
        vaa.get("pnlpage1").vw.setWidth((int) (width * 1d));
        // Page 1 runs from 20*newScale below the heading to the bottom of the screen.
        vaa.get("pnlpage1").vw.setTop((int) (vaa.get("lblreghdg").vw.getTop() +vaa.get("lblreghdg").vw.getHeight()+20d*newScale) );
        vaa.get("pnlpage1").vw.setHeight((int) (height * 1d-vaa.get("pnlpage1").vw.getTop()));
        // Page 2 and pnlliccode share page 1's bounds, so buttons placed from either width line
        // up.
        vaa.get("pnlpage2").vw.setLeft((vaa.get("pnlpage1").vw.getLeft()));
        vaa.get("pnlpage2").vw.setWidth((vaa.get("pnlpage1").vw.getWidth()));
        vaa.get("pnlpage2").vw.setTop((vaa.get("pnlpage1").vw.getTop()));
        vaa.get("pnlpage2").vw.setHeight((vaa.get("pnlpage1").vw.getHeight()));
        vaa.get("pnlliccode").vw.setLeft((vaa.get("pnlpage1").vw.getLeft()));
        vaa.get("pnlliccode").vw.setWidth((vaa.get("pnlpage1").vw.getWidth()));
        vaa.get("pnlliccode").vw.setTop((vaa.get("pnlpage1").vw.getTop()));
        vaa.get("pnlliccode").vw.setHeight((vaa.get("pnlpage1").vw.getHeight()));
        vaa.get("btncontinue").vw.setLeft((int) (vaa.get("pnlliccode").vw.getWidth() -10d*newScale- (vaa.get("btncontinue").vw.getWidth())));
        vaa.get("btncheckaccount").vw.setLeft((int) (vaa.get("pnlpage1").vw.getWidth() -10d*newScale- (vaa.get("btncheckaccount").vw.getWidth())));
        vaa.get("lblemailhdg").vw.setWidth((int) (vaa.get("btncheckaccount").vw.getLeft() -vaa.get("lblemailhdg").vw.getLeft()-10d*newScale));
        vaa.get("btnnext").vw.setLeft((vaa.get("btncheckaccount").vw.getLeft()));
        vaa.get("lblregname").vw.setWidth((int) (vaa.get("pnlpage2").vw.getWidth() -vaa.get("lblregname").vw.getLeft()-10d*newScale));
        vaa.get("lblregemail").vw.setWidth((int) (vaa.get("pnlpage2").vw.getWidth() -vaa.get("lblregemail").vw.getLeft()-10d*newScale));
        vaa.get("btndone").vw.setLeft((vaa.get("btnnext").vw.getLeft()));
    }
}
