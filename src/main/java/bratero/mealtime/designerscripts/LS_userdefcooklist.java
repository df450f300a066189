/*
 * Lays out the user-defined cook list editor after auto-scaling. It spans the top bar between save
 * and cancel buttons and stacks two headings below it. A scroll view fills the rest of the screen.
 * It then fits the first list row to that width and aligns the shortcut heading over the row's
 * shortcut box. Each row placement reads widths set just before it.
 */
package bratero.mealtime.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_userdefcooklist {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, Map cvs,
			Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.scaleAll(views);
        views.get("pnltopbar").vw.setWidth((int) (width * 1d));
        // Save sits at the left and cancel at the right, each 5*scale from the edge. The
        // heading fills the gap between them with 10*scale on each side.
        views.get("btnsave").vw.setLeft((int) (5d*scale));
        views.get("btncancel").vw.setLeft((int) (width * 1d-5d*scale- (views.get("btncancel").vw.getWidth())));
        views.get("lblmainhdg").vw.setLeft((int) (views.get("btnsave").vw.getLeft() +views.get("btnsave").vw.getWidth()+10d*scale));
        views.get("lblmainhdg").vw.setWidth((int) (views.get("btncancel").vw.getLeft() -views.get("lblmainhdg").vw.getLeft()-10d*scale));
        // The advice heading starts 10*scale below the top bar. The shortcut heading goes directly
        // beneath it, with no gap.
        views.get("lbladvicehdg").vw.setTop((int) (views.get("pnltopbar").vw.getTop() +views.get("pnltopbar").vw.getHeight()+10d*scale) );
        views.get("lbladvicehdg").vw.setWidth((int) (width * 1d));
        views.get("lblshortcuthdg").vw.setTop((views.get("lbladvicehdg").vw.getTop() +views.get("lbladvicehdg").vw.getHeight()));
        views.get("scvlist").vw.setLeft((0));
        views.get("scvlist").vw.setTop((int) (views.get("lblshortcuthdg").vw.getTop() +views.get("lblshortcuthdg").vw.getHeight()+10d*scale) );
        views.get("scvlist").vw.setWidth((int) (width * 1d-views.get("scvlist").vw.getLeft()));
        // The scroll view fills from 10*scale below the shortcut heading to the bottom of the
        // screen.
        views.get("scvlist").vw.setHeight((int) (height * 1d-views.get("scvlist").vw.getTop()));
        views.get("pnllist").vw.setLeft((0));
        views.get("pnllist").vw.setTop((0));
        // The inner list panel matches the scroll view's width, and its height is not changed
        // here.
        views.get("pnllist").vw.setWidth((views.get("scvlist").vw.getWidth()));
        views.get("btndeleteitem1").vw.setLeft((int) (views.get("pnllist").vw.getWidth() -10d*scale- (views.get("btndeleteitem1").vw.getWidth())));
        // The first item's text box stops 20*scale before the delete button, so the button must be
        // placed first.
        views.get("txtlistitem1").vw.setWidth((int) (views.get("btndeleteitem1").vw.getLeft() -views.get("txtlistitem1").vw.getLeft()-20d*scale));
        // Right-aligns the shortcut box with the item box: item left 10, width 500 and shortcut
        // width 100 give 10 + 500 - 100 = 410.
        views.get("txtshortcut1").vw.setLeft((int) (views.get("txtlistitem1").vw.getLeft() +views.get("txtlistitem1").vw.getWidth()-views.get("txtshortcut1").vw.getWidth()));
        // This line comes last because the heading's right edge is aligned with the shortcut box.
        // Its top was set earlier.
        views.get("lblshortcuthdg").vw.setLeft((int) (views.get("txtshortcut1").vw.getLeft() +views.get("txtshortcut1").vw.getWidth()-views.get("lblshortcuthdg").vw.getWidth()));
    }
}
