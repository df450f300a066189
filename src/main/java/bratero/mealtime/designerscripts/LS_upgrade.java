/*
 * Lays out the upgrade screen's views after auto-scaling them. It places the top bar and help
 * button, then two full-screen click panels and a centred help panel that is kept on screen. Page
 * 1 fills the space below the registration heading, and the second page and licence-code panel
 * copy its frame. Many placements read positions set a few lines earlier, so the steps must keep
 * their order.
 */
package bratero.mealtime.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_upgrade {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, Map cvs,
			Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
        LayoutBuilder.setScaleRate(0.3d);
        // Every later step reads scaled sizes, so scaling must come first.
        LayoutBuilder.scaleAll(views);
        views.get("pnltopbar").vw.setWidth((int) (width * 1d));
        views.get("lblmainhdg").vw.setWidth((views.get("pnltopbar").vw.getWidth()));
        // Right-aligned with a 10*scale margin: width 1080, scale 2 and button width 100
        // give 1080 - 20 - 100 = 960.
        views.get("btngenhelp").vw.setLeft((int) (width * 1d -10d*scale- (views.get("btngenhelp").vw.getWidth())));
        // The help button sits 10*scale below the bottom of the top bar.
        views.get("btngenhelp").vw.setTop((int) (views.get("pnltopbar").vw.getTop() +views.get("pnltopbar").vw.getHeight()+10d*scale) );
        // Both click-catching panels cover the whole screen from the origin.
        views.get("pnlcatchclicks").vw.setLeft((0));
        views.get("pnlcatchclicks").vw.setTop((0));
        views.get("pnlcatchclicks").vw.setWidth((int) (width * 1d));
        views.get("pnlcatchclicks").vw.setHeight((int) (height * 1d));
        views.get("pnlcatchclicks2").vw.setLeft((0));
        views.get("pnlcatchclicks2").vw.setTop((0));
        views.get("pnlcatchclicks2").vw.setWidth((int) (width * 1d));
        views.get("pnlcatchclicks2").vw.setHeight((int) (height * 1d));
        // The help panel's top is two bar heights below the bar's top, which leaves a gap of one
        // bar height under the bar.
        views.get("pnlhelp").vw.setTop((int) (views.get("pnltopbar").vw.getTop() +views.get("pnltopbar").vw.getHeight()+views.get("pnltopbar").vw.getHeight()));
        views.get("pnlhelp").vw.setHeight((int) (height * 0.5d));
        views.get("pnlhelp").vw.setWidth((int) (width * 0.75d));
        views.get("pnlhelp").vw.setLeft((int) (width * 0.5d - (views.get("pnlhelp").vw.getWidth() /2)));
        // Keeps the panel on screen: height 1920, top 1500 and panel height 960 give a bottom of
        // 2460 > 1920, so the top moves to 1920 - 960 = 960.
        if ((views.get("pnlhelp").vw.getTop() +views.get("pnlhelp").vw.getHeight()) > (height * 1d)) views.get("pnlhelp").vw.setTop((int) (height * 1d-views.get("pnlhelp").vw.getHeight()));
        // The scroll view fills the help panel from its own offset, leaving 10*scale clear at
        // right and bottom. This needs the panel's final size from above.
        views.get("scvhelptext").vw.setHeight((int) (views.get("pnlhelp").vw.getHeight() -views.get("scvhelptext").vw.getTop()-10d*scale));
        views.get("scvhelptext").vw.setWidth((int) (views.get("pnlhelp").vw.getWidth() -views.get("scvhelptext").vw.getLeft()-10d*scale));
        // Measured from the help panel's width, so this left is within the panel's own
        // coordinates, 5*scale from its right edge.
        views.get("btndismisshelp").vw.setLeft((int) (views.get("pnlhelp").vw.getWidth() -5d*scale- (views.get("btndismisshelp").vw.getWidth())));
        // The heading stops 5*scale short of the dismiss button, so the button must be placed
        // first.
        views.get("lblhelphdg").vw.setWidth((int) (views.get("btndismisshelp").vw.getLeft() -views.get("lblhelphdg").vw.getLeft()-5d*scale));
        // This panel takes the heading label's final frame, so it must follow the width set on the
        // line above.
        views.get("pnlhelphdg").vw.setLeft((views.get("lblhelphdg").vw.getLeft()));
        views.get("pnlhelphdg").vw.setTop((views.get("lblhelphdg").vw.getTop()));
        views.get("pnlhelphdg").vw.setWidth((views.get("lblhelphdg").vw.getWidth()));
        views.get("pnlhelphdg").vw.setHeight((views.get("lblhelphdg").vw.getHeight()));
        // The registration heading stops 20*scale short of the help button, so it relies on the
        // button's left from above.
        views.get("lblreghdg").vw.setWidth((int) (views.get("btngenhelp").vw.getLeft() -views.get("lblreghdg").vw.getLeft()-20d*scale));
        views.get("pnlpage1").vw.setLeft((0));
        views.get("pnlpage1").vw.setWidth((int) (width * 1d));
        // Page 1 runs from 20*scale below the heading to the bottom of the screen.
        views.get("pnlpage1").vw.setTop((int) (views.get("lblreghdg").vw.getTop() +views.get("lblreghdg").vw.getHeight()+20d*scale) );
        views.get("pnlpage1").vw.setHeight((int) (height * 1d-views.get("pnlpage1").vw.getTop()));
        // The second page and the licence-code panel copy page 1's frame, so page 1's top and
        // height must be final first.
        views.get("pnlpage2").vw.setLeft((views.get("pnlpage1").vw.getLeft()));
        views.get("pnlpage2").vw.setWidth((views.get("pnlpage1").vw.getWidth()));
        views.get("pnlpage2").vw.setTop((views.get("pnlpage1").vw.getTop()));
        views.get("pnlpage2").vw.setHeight((views.get("pnlpage1").vw.getHeight()));
        views.get("pnlliccode").vw.setLeft((views.get("pnlpage1").vw.getLeft()));
        views.get("pnlliccode").vw.setWidth((views.get("pnlpage1").vw.getWidth()));
        views.get("pnlliccode").vw.setTop((views.get("pnlpage1").vw.getTop()));
        views.get("pnlliccode").vw.setHeight((views.get("pnlpage1").vw.getHeight()));
        // Placed 10*scale from the right of the licence-code panel, measured within that panel.
        views.get("btncontinue").vw.setLeft((int) (views.get("pnlliccode").vw.getWidth() -10d*scale- (views.get("btncontinue").vw.getWidth())));
        views.get("btncheckaccount").vw.setLeft((int) (views.get("pnlpage1").vw.getWidth() -10d*scale- (views.get("btncheckaccount").vw.getWidth())));
        // The email heading stops 10*scale before the check-account button, so the button is
        // placed first.
        views.get("lblemailhdg").vw.setWidth((int) (views.get("btncheckaccount").vw.getLeft() -views.get("lblemailhdg").vw.getLeft()-10d*scale));
        // Next takes the check-account button's left, and done later takes next's left, so all
        // three line up in a chain.
        views.get("btnnext").vw.setLeft((views.get("btncheckaccount").vw.getLeft()));
        // Each registration label runs from its own left to 10*scale short of page 2's right edge.
        views.get("lblregname").vw.setWidth((int) (views.get("pnlpage2").vw.getWidth() -views.get("lblregname").vw.getLeft()-10d*scale));
        views.get("lblregemail").vw.setWidth((int) (views.get("pnlpage2").vw.getWidth() -views.get("lblregemail").vw.getLeft()-10d*scale));
        views.get("btndone").vw.setLeft((views.get("btnnext").vw.getLeft()));
    }
}
