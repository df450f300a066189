package bratero.mealtime.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_userdefcooklist {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, Map cvs,
			Map<String, LayoutBuilder.ViewWrapperAndAnchor> vaa, int width, int height, float newScale) throws Exception {
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.scaleAll(vaa);
        vaa.get("pnltopbar").vw.setWidth((int) (width * 1d));
        // Save sits at the left and cancel at the right, each 5*newScale from the edge. The
        // heading fills the gap between them with 10*newScale on each side.
        vaa.get("btnsave").vw.setLeft((int) (5d*newScale));
        vaa.get("btncancel").vw.setLeft((int) (width * 1d-5d*newScale- (vaa.get("btncancel").vw.getWidth())));
        vaa.get("lblmainhdg").vw.setLeft((int) (vaa.get("btnsave").vw.getLeft() +vaa.get("btnsave").vw.getWidth()+10d*newScale));
        vaa.get("lblmainhdg").vw.setWidth((int) (vaa.get("btncancel").vw.getLeft() -vaa.get("lblmainhdg").vw.getLeft()-10d*newScale));
        vaa.get("lbladvicehdg").vw.setTop((int) (vaa.get("pnltopbar").vw.getTop() +vaa.get("pnltopbar").vw.getHeight()+10d*newScale) );
        vaa.get("lbladvicehdg").vw.setWidth((int) (width * 1d));
        // Placed directly under the advice heading with no gap. The list's top is derived from
        // this.
        vaa.get("lblshortcuthdg").vw.setTop((vaa.get("lbladvicehdg").vw.getTop() +vaa.get("lbladvicehdg").vw.getHeight()));
        vaa.get("scvlist").vw.setLeft((0));
        vaa.get("scvlist").vw.setTop((int) (vaa.get("lblshortcuthdg").vw.getTop() +vaa.get("lblshortcuthdg").vw.getHeight()+10d*newScale) );
        vaa.get("scvlist").vw.setWidth((int) (width * 1d-vaa.get("scvlist").vw.getLeft()));
        vaa.get("scvlist").vw.setHeight((int) (height * 1d-vaa.get("scvlist").vw.getTop()));
        vaa.get("pnllist").vw.setLeft((0));
        vaa.get("pnllist").vw.setTop((0));
        // Only the width follows the scroll view. The inner panel keeps its scaled height.
        vaa.get("pnllist").vw.setWidth((vaa.get("scvlist").vw.getWidth()));
        vaa.get("btndeleteitem1").vw.setLeft((int) (vaa.get("pnllist").vw.getWidth() -10d*newScale- (vaa.get("btndeleteitem1").vw.getWidth())));
        vaa.get("txtlistitem1").vw.setWidth((int) (vaa.get("btndeleteitem1").vw.getLeft() -vaa.get("txtlistitem1").vw.getLeft()-20d*newScale));
        // The shortcut field's right edge is aligned with the list item's right edge, so the two
        // overlap.
        vaa.get("txtshortcut1").vw.setLeft((int) (vaa.get("txtlistitem1").vw.getLeft() +vaa.get("txtlistitem1").vw.getWidth()-vaa.get("txtshortcut1").vw.getWidth()));
        // The shortcut heading's right edge is aligned with the shortcut field's right edge.
        vaa.get("lblshortcuthdg").vw.setLeft((int) (vaa.get("txtshortcut1").vw.getLeft() +vaa.get("txtshortcut1").vw.getWidth()-vaa.get("lblshortcuthdg").vw.getWidth()));
    }
}
