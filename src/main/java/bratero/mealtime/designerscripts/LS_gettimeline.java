/*
 * Positions and sizes the views of a timeline screen from the parent size w by h. All of the work
 * is one static method, which first scales every view in the map and then sets edges in a fixed
 * sequence. Most steps read a left, top, width or height set by an earlier step, so moving a line
 * can change the result. Views are fetched by name from the map, and a name that is absent makes
 * the `.vw` access throw a NullPointerException.
 */
package bratero.mealtime.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

/**
 * Holds one static layout routine and keeps no state between calls.
 */
public class LS_gettimeline {

	/**
	 * Lays out the timeline screen from the parent size w by h; every constant offset is
	 * multiplied by scale. Steps run in order and each reads values that earlier steps set.
	 */
	public static void LS_general(BA ba, View v, LayoutValues lv, Map otherViews, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float scale) throws Exception {
	// The rate must be set before scaleAll applies it to each view in the map. Sizes read further
	// down are therefore the scaled ones, and any view not moved here keeps its scaled position.
	anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
	anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

	// `0 + w * 1` is just the full parent width, so the top bar spans the screen.
	views.get("pnltopbar").vw.setWidth((int)(0 + w * 1));
	// Right-aligns the button 6*scale inside pnltopbar, whose width was set just above. With a width
	// of 1080, scale 2 and a button width of 100, left is 1080 - 12 - 100 = 968.
	views.get("btnreduceconflicts").vw.setLeft((int)(views.get("pnltopbar").vw.getWidth() - 6d * scale - views.get("btnreduceconflicts").vw.getWidth()));
	// btnback is not moved in this method, so its top comes from scaling; this button sits 1*scale
	// lower.
	views.get("btnreduceconflicts").vw.setTop((int)(views.get("btnback").vw.getTop() + 1d * scale));
	// The heading starts 10*scale past btnback's right edge.
	views.get("lblmainhdg").vw.setLeft((int)(views.get("btnback").vw.getLeft() + views.get("btnback").vw.getWidth() + 10d * scale));
	// The heading stretches from 10*scale after btnback to 10*scale before btnreduceconflicts, so that
	// button must be placed first.
	views.get("lblmainhdg").vw.setWidth((int)(views.get("btnreduceconflicts").vw.getLeft() - views.get("lblmainhdg").vw.getLeft() - 10d * scale));
	// The second button copies the first one's left and top, so the two occupy the same spot.
	views.get("btnreduceconflictsbetween").vw.setLeft(views.get("btnreduceconflicts").vw.getLeft());
	views.get("btnreduceconflictsbetween").vw.setTop(views.get("btnreduceconflicts").vw.getTop());
	// Right-aligns btnhelp 10*scale from the screen edge; the next line puts it directly under the
	// top bar. With w 1080, scale 2 and width 100, left is 1080 - 20 - 100 = 960.
	views.get("btnhelp").vw.setLeft((int)(0 + w * 1 - 10d * scale - views.get("btnhelp").vw.getWidth()));
	views.get("btnhelp").vw.setTop((int)(views.get("pnltopbar").vw.getTop() + views.get("pnltopbar").vw.getHeight()));
	// The meal name stretches from its own left to 10*scale before btnhelp, so btnhelp must be
	// placed first.
	views.get("lblmealname").vw.setWidth((int)(views.get("btnhelp").vw.getLeft() - views.get("lblmealname").vw.getLeft() - 10d * scale));
	views.get("btnmealdets").vw.setLeft((int)(0 + w * 1 - 10d * scale - views.get("btnmealdets").vw.getWidth()));
	// Stacks btnmealdets directly under btnhelp.
	views.get("btnmealdets").vw.setTop((int)(views.get("btnhelp").vw.getTop() + views.get("btnhelp").vw.getHeight()));
	views.get("btnok").vw.setLeft((int)(0 + w * 1 - 10d * scale - views.get("btnok").vw.getWidth()));
	// Puts btnok in the bottom-right corner with 10*scale on both sides.
	views.get("btnok").vw.setTop((int)(0 + h * 1 - views.get("btnok").vw.getHeight() - 10d * scale));
	// pnlconflicts keeps its scaled size and is anchored to the bottom-right corner with a 2*scale
	// margin.
	views.get("pnlconflicts").vw.setLeft((int)(0 + w * 1 - 2d * scale - views.get("pnlconflicts").vw.getWidth()));
	views.get("pnlconflicts").vw.setTop((int)(0 + h * 1 - 2d * scale - views.get("pnlconflicts").vw.getHeight()));
	views.get("pnlshowtimes").vw.setLeft(0);
	// The time panel starts 5*scale below the meal name, spans the full width and is 0 from the
	// left.
	views.get("pnlshowtimes").vw.setTop((int)(views.get("lblmealname").vw.getTop() + views.get("lblmealname").vw.getHeight() + 5d * scale));
	views.get("pnlshowtimes").vw.setWidth((int)(0 + w * 1));
	// The panel ends 10*scale above pnlconflicts, so pnlconflicts must be positioned before this
	// step.
	views.get("pnlshowtimes").vw.setHeight((int)(views.get("pnlconflicts").vw.getTop() - views.get("pnlshowtimes").vw.getTop() - 10d * scale));
	// The seconds and amounts labels copy this top of 0, putting all three labels on one row.
	views.get("lblcurrhhmm").vw.setTop(0);
	views.get("lblcurrss").vw.setTop(views.get("lblcurrhhmm").vw.getTop());
	views.get("lblamounts").vw.setTop(views.get("lblcurrhhmm").vw.getTop());
	views.get("scvtimeline").vw.setLeft((int)(0 + 10d * scale));
	// btncombine is not moved here, so the scroll view starts 5*scale under its scaled bottom.
	views.get("scvtimeline").vw.setTop((int)(views.get("btncombine").vw.getTop() + views.get("btncombine").vw.getHeight() + 5d * scale));
	// The width and height below treat the scroll view's left and top as offsets inside
	// pnlshowtimes, leaving 10*scale free at the right and bottom.
	views.get("scvtimeline").vw.setWidth((int)(views.get("pnlshowtimes").vw.getWidth() - views.get("scvtimeline").vw.getLeft() - 10d * scale));
	views.get("scvtimeline").vw.setHeight((int)(views.get("pnlshowtimes").vw.getHeight() - views.get("scvtimeline").vw.getTop() - 10d * scale));
	views.get("pnltimeline").vw.setWidth((int)(views.get("scvtimeline").vw.getWidth() - 10d * scale));
	// The inner panel starts as tall as the scroll view and 10*scale narrower.
	views.get("pnltimeline").vw.setHeight(views.get("scvtimeline").vw.getHeight());
	// pnlgetmealdets copies pnlshowtimes' bounds exactly and overlays it.
	views.get("pnlgetmealdets").vw.setLeft(views.get("pnlshowtimes").vw.getLeft());
	views.get("pnlgetmealdets").vw.setTop(views.get("pnlshowtimes").vw.getTop());
	views.get("pnlgetmealdets").vw.setWidth(views.get("pnlshowtimes").vw.getWidth());
	views.get("pnlgetmealdets").vw.setHeight(views.get("pnlshowtimes").vw.getHeight());
	views.get("pnlsingleserveorstarttime").vw.setLeft(0);
	views.get("pnlsingleserveorstarttime").vw.setWidth(views.get("pnlgetmealdets").vw.getWidth());
	views.get("pnlmultisametime").vw.setLeft(0);
	views.get("pnlmultisametime").vw.setWidth(views.get("pnlgetmealdets").vw.getWidth());
	// pnlmultisametime shares the top of pnlsingleserveorstarttime; pnlmultistarttimes then starts
	// right at its bottom.
	views.get("pnlmultisametime").vw.setTop(views.get("pnlsingleserveorstarttime").vw.getTop());
	views.get("lblmultisametimehdg").vw.setWidth(views.get("pnlmultisametime").vw.getWidth());
	views.get("pnlmultistarttimes").vw.setLeft(0);
	views.get("pnlmultistarttimes").vw.setWidth(views.get("pnlgetmealdets").vw.getWidth());
	views.get("pnlmultistarttimes").vw.setTop((int)(views.get("pnlmultisametime").vw.getTop() + views.get("pnlmultisametime").vw.getHeight()));
	// pnlcatchclicks covers the whole parent, w by h.
	views.get("pnlcatchclicks").vw.setLeft(0);
	views.get("pnlcatchclicks").vw.setTop(0);
	views.get("pnlcatchclicks").vw.setWidth((int)(0 + w * 1));
	views.get("pnlcatchclicks").vw.setHeight((int)(0 + h * 1));
	// Half the parent's height, centered vertically. With h 1600, height is 800 and top is 800 -
	// 400 = 400. The top set here is replaced a few lines down.
	views.get("pnlhelp").vw.setHeight((int)(0 + h * 0.5));
	views.get("pnlhelp").vw.setTop((int)(0 + h * 0.5 - views.get("pnlhelp").vw.getHeight() / 2));
	// The width is three quarters of the parent; the left is not set in this method.
	views.get("pnlhelp").vw.setWidth((int)(0 + w * 0.75));
	// Places the help panel 30*scale below lblstartinmins. Adding pnlgetmealdets' top turns that
	// label's offset into a position on the screen.
	views.get("pnlhelp").vw.setTop((int)(views.get("pnlgetmealdets").vw.getTop() + views.get("lblstartinmins").vw.getTop() + views.get("lblstartinmins").vw.getHeight() + 30d * scale));
	// The help text scroll view fills pnlhelp to 10*scale from its right and bottom edges.
	views.get("scvhelptext").vw.setHeight((int)(views.get("pnlhelp").vw.getHeight() - views.get("scvhelptext").vw.getTop() - 10d * scale));
	views.get("scvhelptext").vw.setWidth((int)(views.get("pnlhelp").vw.getWidth() - views.get("scvhelptext").vw.getLeft() - 10d * scale));
	// The dismiss button is right-aligned 5*scale inside pnlhelp, and the heading ends 5*scale
	// before it.
	views.get("btndismisshelp").vw.setLeft((int)(views.get("pnlhelp").vw.getWidth() - 5d * scale - views.get("btndismisshelp").vw.getWidth()));
	views.get("lblhelphdg").vw.setWidth((int)(views.get("btndismisshelp").vw.getLeft() - views.get("lblhelphdg").vw.getLeft() - 5d * scale));
	// pnlhelphdg takes on exactly the bounds of lblhelphdg.
	views.get("pnlhelphdg").vw.setLeft(views.get("lblhelphdg").vw.getLeft());
	views.get("pnlhelphdg").vw.setTop(views.get("lblhelphdg").vw.getTop());
	views.get("pnlhelphdg").vw.setWidth(views.get("lblhelphdg").vw.getWidth());
	views.get("pnlhelphdg").vw.setHeight(views.get("lblhelphdg").vw.getHeight());
	// Centers the label on the parent; the halving is integer division. With w 1080 and width 301,
	// left is 540 - 150 = 390.
	views.get("lblwaitfortts").vw.setLeft((int)(0 + w * 0.5 - views.get("lblwaitfortts").vw.getWidth() / 2));
	views.get("lblwaitfortts").vw.setTop((int)(0 + h * 0.5 - views.get("lblwaitfortts").vw.getHeight() / 2));
	views.get("pnlminconflicts").vw.setLeft(views.get("pnlshowtimes").vw.getLeft());
	views.get("pnlminconflicts").vw.setTop(views.get("pnlshowtimes").vw.getTop());
	views.get("pnlminconflicts").vw.setWidth(views.get("pnlshowtimes").vw.getWidth());
	// This panel lines up with pnlshowtimes across and at the top, but extends down to the bottom
	// of the parent.
	views.get("pnlminconflicts").vw.setHeight((int)(0 + h * 1 - views.get("pnlminconflicts").vw.getTop()));
	views.get("btnyesminconflicts").vw.setLeft((int)(0 + 10d * scale));
	// The Yes button sits 10*scale from the panel's bottom-left, and the No button 40*scale to its
	// right on the same top.
	views.get("btnyesminconflicts").vw.setTop((int)(views.get("pnlminconflicts").vw.getHeight() - 10d * scale - views.get("btnyesminconflicts").vw.getHeight()));
	views.get("btnnominconflicts").vw.setLeft((int)(views.get("btnyesminconflicts").vw.getLeft() + views.get("btnyesminconflicts").vw.getWidth() + 40d * scale));
	views.get("btnnominconflicts").vw.setTop(views.get("btnyesminconflicts").vw.getTop());
	// The first separator sits 10*scale below the current-conflicts heading and spans the panel
	// less 10*scale on each side.
	views.get("pnlsep1").vw.setTop((int)(views.get("lblcurrconflictshdg").vw.getTop() + views.get("lblcurrconflictshdg").vw.getHeight() + 10d * scale));
	views.get("pnlsep1").vw.setLeft((int)(0 + 10d * scale));
	views.get("pnlsep1").vw.setWidth((int)(views.get("pnlminconflicts").vw.getWidth() - views.get("pnlsep1").vw.getLeft() - 10d * scale));
	views.get("pnlfixtimes").vw.setTop((int)(views.get("pnlsep1").vw.getTop() + views.get("pnlsep1").vw.getHeight() + 10d * scale));
	views.get("pnlfixtimes").vw.setLeft(0);
	views.get("pnlfixtimes").vw.setWidth(views.get("pnlminconflicts").vw.getWidth());
	// The height ends 10*scale below the scaled bottom of rdoyesretimeall, which is read as an
	// offset inside this panel.
	views.get("pnlfixtimes").vw.setHeight((int)(views.get("rdoyesretimeall").vw.getTop() + views.get("rdoyesretimeall").vw.getHeight() + 10d * scale));
	views.get("lblfixtimeshdg").vw.setLeft((int)(0 + 10d * scale));
	views.get("lblfixtimeshdg").vw.setWidth((int)(views.get("pnlfixtimes").vw.getWidth() - views.get("lblfixtimeshdg").vw.getLeft() - 10d * scale));
	views.get("pnlchoosemeal").vw.setLeft(0);
	// pnlchoosemeal starts right at pnlfixtimes' bottom.
	views.get("pnlchoosemeal").vw.setTop((int)(views.get("pnlfixtimes").vw.getTop() + views.get("pnlfixtimes").vw.getHeight()));
	views.get("pnlchoosemeal").vw.setWidth(views.get("pnlminconflicts").vw.getWidth());
	// pnlfixmeals shares the top, left and width of pnlfixtimes.
	views.get("pnlfixmeals").vw.setTop(views.get("pnlfixtimes").vw.getTop());
	views.get("pnlfixmeals").vw.setLeft(views.get("pnlfixtimes").vw.getLeft());
	views.get("pnlfixmeals").vw.setWidth(views.get("pnlfixtimes").vw.getWidth());
	// Adding pnlchoosemealstofix's top turns chkmeal3's offset into one inside pnlfixmeals, so the
	// height reaches chkmeal3's bottom.
	views.get("pnlfixmeals").vw.setHeight((int)(views.get("pnlchoosemealstofix").vw.getTop() + views.get("chkmeal3").vw.getTop() + views.get("chkmeal3").vw.getHeight()));
	views.get("lblfixmealshdg").vw.setLeft((int)(0 + 10d * scale));
	views.get("lblfixmealshdg").vw.setWidth((int)(views.get("pnlfixmeals").vw.getWidth() - views.get("lblfixmealshdg").vw.getLeft() - 10d * scale));
	views.get("pnlchoosemealstofix").vw.setWidth(views.get("pnlfixmeals").vw.getWidth());
	// chkmeal0 runs from its own left to the right edge, and the other three check boxes copy its
	// width.
	views.get("chkmeal0").vw.setWidth((int)(views.get("pnlchoosemealstofix").vw.getWidth() - views.get("chkmeal0").vw.getLeft()));
	views.get("chkmeal1").vw.setWidth(views.get("chkmeal0").vw.getWidth());
	views.get("chkmeal2").vw.setWidth(views.get("chkmeal0").vw.getWidth());
	views.get("chkmeal3").vw.setWidth(views.get("chkmeal0").vw.getWidth());
	// Converts pnlconflicts' top into pnlminconflicts' coordinates, then moves up by
	// pnlsomeconflictsremoved's bottom plus 5*scale. With 1500 - 300 - 400 - 10 (scale 2), top is 790.
	views.get("pnltry").vw.setTop((int)(views.get("pnlconflicts").vw.getTop() - views.get("pnlminconflicts").vw.getTop() - (views.get("pnlsomeconflictsremoved").vw.getTop() + views.get("pnlsomeconflictsremoved").vw.getHeight()) - 5d * scale));
	// Fills down to 5*scale above btnyesminconflicts, which is placed above.
	views.get("pnltry").vw.setHeight((int)(views.get("btnyesminconflicts").vw.getTop() - views.get("pnltry").vw.getTop() - 5d * scale));
	views.get("pnltry").vw.setLeft(0);
	views.get("pnltry").vw.setWidth(views.get("pnlminconflicts").vw.getWidth());
	// The second separator sits at the top of its container and copies pnlsep1's left and width.
	views.get("pnlsep2").vw.setTop(0);
	views.get("pnlsep2").vw.setLeft(views.get("pnlsep1").vw.getLeft());
	views.get("pnlsep2").vw.setWidth(views.get("pnlsep1").vw.getWidth());
	// The result labels go 10*scale under btntry. The next lines place the all, none and
	// some-removed views at the same spot, overlapping.
	views.get("btntry").vw.setTop((int)(0 + 10d * scale));
	views.get("lblallconflictsremoved").vw.setLeft((int)(0 + 10d * scale));
	views.get("lblallconflictsremoved").vw.setTop((int)(views.get("btntry").vw.getTop() + views.get("btntry").vw.getHeight() + 10d * scale));
	views.get("lblnoconflictsremoved").vw.setLeft(views.get("lblallconflictsremoved").vw.getLeft());
	views.get("lblnoconflictsremoved").vw.setTop(views.get("lblallconflictsremoved").vw.getTop());
	// pnltry's top above read pnlsomeconflictsremoved's top before these lines set it, so that
	// step used the scaled value.
	views.get("pnlsomeconflictsremoved").vw.setLeft(views.get("lblallconflictsremoved").vw.getLeft());
	views.get("pnlsomeconflictsremoved").vw.setTop(views.get("lblallconflictsremoved").vw.getTop());
	views.get("pnlchooseingredients").vw.setLeft(0);
	// The panel spans from pnlchoosemeal's bottom to pnltry's top, so both must be placed before
	// it.
	views.get("pnlchooseingredients").vw.setTop((int)(views.get("pnlchoosemeal").vw.getTop() + views.get("pnlchoosemeal").vw.getHeight()));
	views.get("pnlchooseingredients").vw.setWidth(views.get("pnlminconflicts").vw.getWidth());
	views.get("pnlchooseingredients").vw.setHeight((int)(views.get("pnltry").vw.getTop() - views.get("pnlchooseingredients").vw.getTop()));
	views.get("lblchooseingredhdg").vw.setLeft((int)(0 + 10d * scale));
	views.get("scvingredients").vw.setLeft((int)(0 + 10d * scale));
	// The ingredient scroll view starts 5*scale under its heading and fills the panel to 10*scale
	// from the right and bottom.
	views.get("scvingredients").vw.setTop((int)(views.get("lblchooseingredhdg").vw.getTop() + views.get("lblchooseingredhdg").vw.getHeight() + 5d * scale));
	views.get("scvingredients").vw.setWidth((int)(views.get("pnlchooseingredients").vw.getWidth() - views.get("scvingredients").vw.getLeft() - 10d * scale));
	views.get("scvingredients").vw.setHeight((int)(views.get("pnlchooseingredients").vw.getHeight() - views.get("scvingredients").vw.getTop() - 10d * scale));
	// Each ingredient row is 10*scale narrower than the scroll view that holds it.
	views.get("pnloneingredient").vw.setWidth((int)(views.get("scvingredients").vw.getWidth() - 10d * scale));
	// The check box sits flush with the row's right edge. The first text line stops 5*scale before
	// it.
	views.get("chkingredselected").vw.setLeft(views.get("pnloneingredient").vw.getWidth() - views.get("chkingredselected").vw.getWidth());
	views.get("lblingredline1").vw.setLeft(0);
	views.get("lblingredline1").vw.setWidth((int)(views.get("chkingredselected").vw.getLeft() - views.get("lblingredline1").vw.getLeft() - 5d * scale));
	views.get("lblingredline2").vw.setLeft(0);
	// The second text line spans the full row, under the check box column.
	views.get("lblingredline2").vw.setWidth(views.get("pnloneingredient").vw.getWidth());
	views.get("pnlingredsep").vw.setLeft(0);
	// The separator sits right under the first text line, and the row's height then ends at the
	// separator's bottom.
	views.get("pnlingredsep").vw.setTop(views.get("lblingredline1").vw.getTop() + views.get("lblingredline1").vw.getHeight());
	views.get("pnlingredsep").vw.setWidth(views.get("pnloneingredient").vw.getWidth());
	views.get("pnloneingredient").vw.setHeight(views.get("pnlingredsep").vw.getTop() + views.get("pnlingredsep").vw.getHeight());
	}
}
