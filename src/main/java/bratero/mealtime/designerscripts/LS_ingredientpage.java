/*
 * Positions the ingredient page's views for the available width and height, after first scaling
 * every view in the map. The single method works from the top down: the top bar and its buttons,
 * the name panel, then a scroll view holding a column of section panels, and finally the overlays
 * for temperature adjustment, click catching, the step popup menu and help. Most placements read a
 * left, top, width or height that an earlier statement has just set, so the statements form a
 * dependency chain and their order cannot be shuffled. Every key fetched must be present in the
 * views map, because each lookup is dereferenced without a check.
 */
package bratero.mealtime.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

/**
 * Holds only static layout code and keeps no state between calls.
 */
public class LS_ingredientpage {

/**
 * Reads only views, width, height and scale; ba, view, lv and khvs go unused. Every fixed gap (5,
 * 10, 20 or 30 units) is multiplied by scale, so with scale 2 a 10-unit gap becomes 20. A key
 * missing from views makes the chained call throw NullPointerException.
 */
public static void LS_general(BA ba, View view, LayoutValues lv, Map khvs, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) throws Exception{
// The rate is set before scaleAll runs so that scaleAll uses it; all sizes read below are the
// already scaled ones.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Kept in a local so the top bar and both click-catching panels get the same full width.
int topbar_width=(int)(1*width);
views.get("pnltopbar").vw.setWidth((int)((topbar_width)));
// The right-hand buttons are chained leftwards from the top bar's width, each sitting one 5-unit
// gap left of the previous one. With width 1080, scale 2 and 100-wide buttons, timeline lands at
// 1080-10-100=970, delete at 860, copy at 750 and edit at 640.
views.get("btntimeline").vw.setLeft((int)(views.get("pnltopbar").vw.getWidth()-(5d*scale)-views.get("btntimeline").vw.getWidth()));
views.get("btndelete").vw.setLeft((int)(views.get("btntimeline").vw.getLeft()-(5d*scale)-views.get("btndelete").vw.getWidth()));
views.get("btncopy").vw.setLeft((int)(views.get("btndelete").vw.getLeft()-(5d*scale)-views.get("btncopy").vw.getWidth()));
views.get("btnedit").vw.setLeft((int)(views.get("btncopy").vw.getLeft()-(5d*scale)-views.get("btnedit").vw.getWidth()));
// Save and cancel take over the slots of back and timeline, so this must run after timeline has
// been placed.
views.get("btnsave").vw.setLeft((int)(views.get("btnback").vw.getLeft()));
views.get("btncancel").vw.setLeft((int)(views.get("btntimeline").vw.getLeft()));
// The heading spans exactly from save's right edge to cancel's left edge, so it can only be sized
// once both of those are placed.
views.get("lblmainhdg").vw.setLeft((int)(views.get("btnsave").vw.getLeft()+views.get("btnsave").vw.getWidth()));
views.get("lblmainhdg").vw.setWidth((int)(views.get("btncancel").vw.getLeft()-views.get("lblmainhdg").vw.getLeft()));
// The general help button is right-aligned with a 10-unit margin and sits 10 units below the top
// bar, level with the name panel.
views.get("btngenhelp").vw.setLeft((int)(width-(10d*scale)-views.get("btngenhelp").vw.getWidth()));
views.get("btngenhelp").vw.setTop((int)(views.get("pnltopbar").vw.getTop()+views.get("pnltopbar").vw.getHeight()+(10d*scale)));
views.get("pnlnameinfo").vw.setLeft((int)(10d*scale));
views.get("pnlnameinfo").vw.setTop((int)(views.get("pnltopbar").vw.getTop()+views.get("pnltopbar").vw.getHeight()+(10d*scale)));
// The name panel stretches from its 10-unit left margin up to a 10-unit gap before the help
// button, which is why the button is placed first.
views.get("pnlnameinfo").vw.setWidth((int)((views.get("btngenhelp").vw.getLeft()-views.get("pnlnameinfo").vw.getLeft()-(10d*scale))));
// The name text box fills its panel from its own left offset to a 10-unit right margin.
views.get("txtingredname").vw.setWidth((int)((views.get("pnlnameinfo").vw.getWidth()-views.get("txtingredname").vw.getLeft()-(10d*scale))));
views.get("scvingreddets").vw.setLeft((int)(0));
// The scroll view starts 10 units below the name panel and, through the next two lines, fills the
// full width and every remaining pixel down to the bottom of height.
views.get("scvingreddets").vw.setTop((int)(views.get("pnlnameinfo").vw.getTop()+views.get("pnlnameinfo").vw.getHeight()+(10d*scale)));
views.get("scvingreddets").vw.setWidth((int)((width-views.get("scvingreddets").vw.getLeft())));
views.get("scvingreddets").vw.setHeight((int)((1*height-views.get("scvingreddets").vw.getTop())));
views.get("pnlingredinfo").vw.setLeft((int)(0));
views.get("pnlingredinfo").vw.setTop((int)(0));
// The inner info panel starts at 0,0 and matches the scroll view's width; its height is not
// changed here.
views.get("pnlingredinfo").vw.setWidth((int)((views.get("scvingreddets").vw.getWidth())));
views.get("pnlshortname").vw.setLeft((int)(10d*scale));
views.get("pnlshortname").vw.setTop((int)(0));
// Short name and subtitle split the info panel into two columns. With panel width 1080 and scale
// 2, short name gets 540-20-10=510; subtitle then starts at 20+510+20=550 and gets
// 1080-550-20=510, so both columns are equal.
views.get("pnlshortname").vw.setWidth((int)((views.get("pnlingredinfo").vw.getWidth()/2d-views.get("pnlshortname").vw.getLeft()-(5d*scale))));
// The heading and text box both end 5 units inside the short name panel's right edge.
views.get("lblshortnamehdg").vw.setWidth((int)((views.get("pnlshortname").vw.getWidth()-views.get("lblshortnamehdg").vw.getLeft()-(5d*scale))));
views.get("txtshortname").vw.setWidth((int)((views.get("pnlshortname").vw.getWidth()-views.get("txtshortname").vw.getLeft()-(5d*scale))));
views.get("pnlsubtitle").vw.setLeft((int)(views.get("pnlshortname").vw.getLeft()+views.get("pnlshortname").vw.getWidth()+(10d*scale)));
views.get("pnlsubtitle").vw.setTop((int)(views.get("pnlshortname").vw.getTop()));
views.get("pnlsubtitle").vw.setWidth((int)((views.get("pnlingredinfo").vw.getWidth()-views.get("pnlsubtitle").vw.getLeft()-(10d*scale))));
views.get("txtsubtitle").vw.setWidth((int)((views.get("pnlsubtitle").vw.getWidth()-views.get("txtsubtitle").vw.getLeft()-(5d*scale))));
views.get("pnlcategories").vw.setLeft((int)(views.get("pnlshortname").vw.getLeft()));
// Each section below is stacked 10 units under the one before and shares short name's left edge,
// so moving one section shifts all those after it.
views.get("pnlcategories").vw.setTop((int)(views.get("pnlshortname").vw.getTop()+views.get("pnlshortname").vw.getHeight()+(10d*scale)));
views.get("pnlcategories").vw.setWidth((int)((views.get("pnlingredinfo").vw.getWidth()-views.get("pnlcategories").vw.getLeft()-(10d*scale))));
// The second category spinner takes the first one's exact bounds and is hidden, so both occupy the
// same spot.
views.get("spncategory2").vw.setLeft((int)(views.get("spncategory").vw.getLeft()));
views.get("spncategory2").vw.setTop((int)(views.get("spncategory").vw.getTop()));
views.get("spncategory2").vw.setWidth((int)(views.get("spncategory").vw.getWidth()));
views.get("spncategory2").vw.setHeight((int)(views.get("spncategory").vw.getHeight()));
views.get("spncategory2").vw.setVisible(BA.parseBoolean("false"));
views.get("pnlnotes").vw.setLeft((int)(views.get("pnlcategories").vw.getLeft()));
views.get("pnlnotes").vw.setTop((int)(views.get("pnlcategories").vw.getTop()+views.get("pnlcategories").vw.getHeight()+(10d*scale)));
views.get("pnlnotes").vw.setWidth((int)((views.get("pnlingredinfo").vw.getWidth()-views.get("pnlnotes").vw.getLeft()-(10d*scale))));
views.get("txtingrednotes").vw.setWidth((int)((views.get("pnlnotes").vw.getWidth()-views.get("txtingrednotes").vw.getLeft()-(5d*scale))));
views.get("pnlreccooking").vw.setLeft((int)(views.get("pnlshortname").vw.getLeft()));
views.get("pnlreccooking").vw.setTop((int)(views.get("pnlnotes").vw.getTop()+views.get("pnlnotes").vw.getHeight()+(10d*scale)));
// Like categories and notes, this section runs to a 10-unit margin before the info panel's right
// edge.
views.get("pnlreccooking").vw.setWidth((int)((views.get("pnlingredinfo").vw.getWidth()-views.get("pnlreccooking").vw.getLeft()-(10d*scale))));
// Both the cooker units and cooking location spinners get the same hidden twin, sized and placed
// on top of the original.
views.get("spncookerunitsid2").vw.setLeft((int)(views.get("spncookerunitsid").vw.getLeft()));
views.get("spncookerunitsid2").vw.setTop((int)(views.get("spncookerunitsid").vw.getTop()));
views.get("spncookerunitsid2").vw.setWidth((int)(views.get("spncookerunitsid").vw.getWidth()));
views.get("spncookerunitsid2").vw.setHeight((int)(views.get("spncookerunitsid").vw.getHeight()));
views.get("spncookerunitsid2").vw.setVisible(BA.parseBoolean("false"));
views.get("spncookingloc2").vw.setLeft((int)(views.get("spncookingloc").vw.getLeft()));
views.get("spncookingloc2").vw.setTop((int)(views.get("spncookingloc").vw.getTop()));
views.get("spncookingloc2").vw.setWidth((int)(views.get("spncookingloc").vw.getWidth()));
views.get("spncookingloc2").vw.setHeight((int)(views.get("spncookingloc").vw.getHeight()));
views.get("spncookingloc2").vw.setVisible(BA.parseBoolean("false"));
views.get("pnlprepsteps").vw.setLeft((int)(views.get("pnlshortname").vw.getLeft()));
views.get("pnlprepsteps").vw.setTop((int)(views.get("pnlreccooking").vw.getTop()+views.get("pnlreccooking").vw.getHeight()+(10d*scale)));
views.get("pnlprepsteps").vw.setWidth((int)((views.get("pnlingredinfo").vw.getWidth()-views.get("pnlprepsteps").vw.getLeft()-(10d*scale))));
// The help and show-more buttons both use the panel's width as the right boundary with a 5-unit
// inset, so they share the same left. Show-less reuses show-more's left, and the "more" label sits
// flush against show-more's left side.
views.get("btnprepstepshelp").vw.setLeft((int)(views.get("pnlprepsteps").vw.getWidth()-(5d*scale)-views.get("btnprepstepshelp").vw.getWidth()));
views.get("btnshowmoreprep").vw.setLeft((int)(views.get("pnlprepsteps").vw.getWidth()-(5d*scale)-views.get("btnshowmoreprep").vw.getWidth()));
views.get("btnshowlessprep").vw.setLeft((int)(views.get("btnshowmoreprep").vw.getLeft()));
views.get("lblmoreprep").vw.setLeft((int)(views.get("btnshowmoreprep").vw.getLeft()-views.get("lblmoreprep").vw.getWidth()));
views.get("lbladdtoafterprep").vw.setLeft((int)(views.get("pnlprepsteps").vw.getLeft()));
views.get("lbladdtoafterprep").vw.setWidth((int)(views.get("pnlprepsteps").vw.getWidth()));
// The busy, flex and duration headings are packed right to left from the panel's right edge with
// no gaps; the second row of headings and the busy and flex column panels copy these lefts.
views.get("lblprepbusyhdg").vw.setLeft((int)(views.get("pnlprepsteps").vw.getWidth()-views.get("lblprepbusyhdg").vw.getWidth()));
views.get("lblprepflexhdg").vw.setLeft((int)(views.get("lblprepbusyhdg").vw.getLeft()-views.get("lblprepflexhdg").vw.getWidth()));
views.get("lblprepdurnhdg").vw.setLeft((int)(views.get("lblprepflexhdg").vw.getLeft()-views.get("lblprepdurnhdg").vw.getWidth()));
views.get("lblprepbusyhdg2").vw.setLeft((int)(views.get("lblprepbusyhdg").vw.getLeft()));
views.get("lblprepflexhdg2").vw.setLeft((int)(views.get("lblprepflexhdg").vw.getLeft()));
views.get("lblprepdurnhdg2").vw.setLeft((int)(views.get("lblprepdurnhdg").vw.getLeft()));
views.get("pnlprepstepbusys").vw.setLeft((int)(views.get("lblprepbusyhdg").vw.getLeft()));
views.get("pnlprepstepflexis").vw.setLeft((int)(views.get("lblprepflexhdg").vw.getLeft()));
// The durations column is right-aligned to 5 units past the duration heading's right edge. With
// panel width 1000, 80-wide busy and flex headings, a 100-wide duration heading, a 120-wide column
// and scale 2: headings sit at 920, 840 and 740, and the column's left is 740+100+10-120=730.
views.get("pnlprepstepdurns").vw.setLeft((int)(views.get("lblprepdurnhdg").vw.getLeft()+views.get("lblprepdurnhdg").vw.getWidth()+(5d*scale)-views.get("pnlprepstepdurns").vw.getWidth()));
// Descriptions fill from their own left up to the durations column, so the first description and
// duration text boxes take these column widths.
views.get("pnlprepstepdescs").vw.setWidth((int)(views.get("pnlprepstepdurns").vw.getLeft()-views.get("pnlprepstepdescs").vw.getLeft()));
views.get("txtprepstepdesc1").vw.setWidth((int)((views.get("pnlprepstepdescs").vw.getWidth())));
views.get("txtprepstepdurn1").vw.setWidth((int)((views.get("pnlprepstepdurns").vw.getWidth())));
views.get("pnlcooksteps").vw.setLeft((int)(views.get("pnlprepsteps").vw.getLeft()));
// The cooking section sits 10 units below preparation and copies its left and width.
views.get("pnlcooksteps").vw.setTop((int)(views.get("pnlprepsteps").vw.getTop()+views.get("pnlprepsteps").vw.getHeight()+(10d*scale)));
views.get("pnlcooksteps").vw.setWidth((int)((views.get("pnlprepsteps").vw.getWidth())));
views.get("btncookstepshelp").vw.setLeft((int)(views.get("pnlcooksteps").vw.getWidth()-(5d*scale)-views.get("btncookstepshelp").vw.getWidth()));
views.get("btnshowmorecook").vw.setLeft((int)(views.get("pnlcooksteps").vw.getWidth()-(5d*scale)-views.get("btnshowmorecook").vw.getWidth()));
views.get("btnshowlesscook").vw.setLeft((int)(views.get("btnshowmorecook").vw.getLeft()));
views.get("lblmorecook").vw.setLeft((int)(views.get("btnshowmorecook").vw.getLeft()-views.get("lblmorecook").vw.getWidth()));
views.get("lbladdtoaftercook").vw.setLeft((int)(views.get("pnlcooksteps").vw.getLeft()));
views.get("lbladdtoaftercook").vw.setWidth((int)(views.get("pnlcooksteps").vw.getWidth()));
// Unlike preparation, the cooking time column is on the left at a 10-unit inset. The first time
// box and the stop label match its width, and descriptions start 10 units to its right and end 10
// units before the panel's right edge.
views.get("lblcooktimehdg").vw.setLeft((int)(10d*scale));
views.get("lblcooktimehdg2").vw.setLeft((int)(views.get("lblcooktimehdg").vw.getLeft()));
views.get("pnlcooksteptimes").vw.setLeft((int)(views.get("lblcooktimehdg").vw.getLeft()));
views.get("txtcooksteptime1").vw.setWidth((int)((views.get("pnlcooksteptimes").vw.getWidth())));
views.get("lblstopcooktime").vw.setWidth((int)((views.get("txtcooksteptime1").vw.getWidth())));
views.get("pnlcookstepdescs").vw.setLeft((int)(views.get("pnlcooksteptimes").vw.getLeft()+views.get("pnlcooksteptimes").vw.getWidth()+(10d*scale)));
views.get("pnlcookstepdescs").vw.setWidth((int)(views.get("pnlcooksteps").vw.getWidth()-views.get("pnlcookstepdescs").vw.getLeft()-(10d*scale)));
views.get("txtcookstepdesc1").vw.setWidth((int)((views.get("pnlcookstepdescs").vw.getWidth())));
views.get("lblstopcookdesc").vw.setWidth((int)((views.get("txtcookstepdesc1").vw.getWidth())));
// Serving repeats the preparation layout exactly: header buttons on the right, headings packed
// leftwards, and the durations column ending 5 units past its heading.
views.get("pnlservesteps").vw.setLeft((int)(views.get("pnlcooksteps").vw.getLeft()));
views.get("pnlservesteps").vw.setTop((int)(views.get("pnlcooksteps").vw.getTop()+views.get("pnlcooksteps").vw.getHeight()+(10d*scale)));
views.get("pnlservesteps").vw.setWidth((int)((views.get("pnlcooksteps").vw.getWidth())));
views.get("btnservestepshelp").vw.setLeft((int)(views.get("pnlservesteps").vw.getWidth()-(5d*scale)-views.get("btnservestepshelp").vw.getWidth()));
views.get("btnshowmoreserve").vw.setLeft((int)(views.get("pnlservesteps").vw.getWidth()-(5d*scale)-views.get("btnshowmoreserve").vw.getWidth()));
views.get("btnshowlessserve").vw.setLeft((int)(views.get("btnshowmoreserve").vw.getLeft()));
views.get("lblmoreserve").vw.setLeft((int)(views.get("btnshowmoreserve").vw.getLeft()-views.get("lblmoreserve").vw.getWidth()));
views.get("lbladdtoafterserve").vw.setLeft((int)(views.get("pnlservesteps").vw.getLeft()));
views.get("lbladdtoafterserve").vw.setWidth((int)(views.get("pnlservesteps").vw.getWidth()));
views.get("lblservebusyhdg").vw.setLeft((int)(views.get("pnlservesteps").vw.getWidth()-views.get("lblservebusyhdg").vw.getWidth()));
views.get("lblserveflexhdg").vw.setLeft((int)(views.get("lblservebusyhdg").vw.getLeft()-views.get("lblserveflexhdg").vw.getWidth()));
views.get("lblservedurnhdg").vw.setLeft((int)(views.get("lblserveflexhdg").vw.getLeft()-views.get("lblservedurnhdg").vw.getWidth()));
views.get("lblservebusyhdg2").vw.setLeft((int)(views.get("lblservebusyhdg").vw.getLeft()));
views.get("lblserveflexhdg2").vw.setLeft((int)(views.get("lblserveflexhdg").vw.getLeft()));
views.get("lblservedurnhdg2").vw.setLeft((int)(views.get("lblservedurnhdg").vw.getLeft()));
views.get("pnlservestepbusys").vw.setLeft((int)(views.get("lblservebusyhdg").vw.getLeft()));
views.get("pnlservestepflexis").vw.setLeft((int)(views.get("lblserveflexhdg").vw.getLeft()));
views.get("pnlservestepdurns").vw.setLeft((int)(views.get("lblservedurnhdg").vw.getLeft()+views.get("lblservedurnhdg").vw.getWidth()+(5d*scale)-views.get("pnlservestepdurns").vw.getWidth()));
views.get("pnlservestepdescs").vw.setWidth((int)(views.get("pnlservestepdurns").vw.getLeft()-views.get("pnlservestepdescs").vw.getLeft()));
views.get("txtservestepdesc1").vw.setWidth((int)((views.get("pnlservestepdescs").vw.getWidth())));
views.get("txtservestepdurn1").vw.setWidth((int)((views.get("pnlservestepdurns").vw.getWidth())));
// The adjust-temperature button sits 30 units right of the cooking location spinner, at the same
// top.
views.get("btnadjusttemp").vw.setLeft((int)(views.get("spncookingloc").vw.getLeft()+views.get("spncookingloc").vw.getWidth()+(30d*scale)));
views.get("btnadjusttemp").vw.setTop((int)(views.get("spncookingloc").vw.getTop()));
// Centres the adjust-temperature panel horizontally on its current width; for width 1080 and a
// 400-wide panel the left is 540-200=340.
views.get("pnladjusttemp").vw.setLeft((int)(0.5*width-views.get("pnladjusttemp").vw.getWidth()/2));
views.get("pnladjusttemp").vw.setTop((int)(views.get("pnlnameinfo").vw.getTop()+views.get("pnlnameinfo").vw.getHeight()+(10d*scale)));
views.get("btnadjusttemphelp").vw.setLeft((int)(views.get("btncanceladjusttemp").vw.getLeft()));
// Both click-catching panels cover the full top-bar width and the whole height from 0,0.
views.get("pnlcatchclicks").vw.setLeft((int)(0));
views.get("pnlcatchclicks").vw.setTop((int)(0));
views.get("pnlcatchclicks").vw.setWidth((int)((topbar_width)));
views.get("pnlcatchclicks").vw.setHeight((int)((1*height)));
views.get("pnlcatchclicks2").vw.setLeft((int)(0));
views.get("pnlcatchclicks2").vw.setTop((int)(0));
views.get("pnlcatchclicks2").vw.setWidth((int)((topbar_width)));
views.get("pnlcatchclicks2").vw.setHeight((int)((1*height)));
// The popup menu is right-aligned 10 units inside the click-catching panel and hangs directly
// under the name panel with no gap.
views.get("pnlpopupmenu").vw.setLeft((int)(views.get("pnlcatchclicks").vw.getWidth()-(10d*scale)-views.get("pnlpopupmenu").vw.getWidth()));
views.get("pnlpopupmenu").vw.setTop((int)(views.get("pnlnameinfo").vw.getTop()+views.get("pnlnameinfo").vw.getHeight()));
views.get("pnlpopupsep1").vw.setLeft((int)(0));
views.get("pnlpopupsep1").vw.setWidth((int)((views.get("pnlpopupmenu").vw.getWidth())));
// The popup's children are stacked vertically: separator, then delete, insert, move up and move
// down at 20-unit spacing, then a second separator, the excerpt spinner and its button.
views.get("pnlpopupsep1").vw.setTop((int)(views.get("btncancelpopup").vw.getTop()+views.get("btncancelpopup").vw.getHeight()+(5d*scale)));
views.get("btndeletestep").vw.setTop((int)(views.get("pnlpopupsep1").vw.getTop()+views.get("pnlpopupsep1").vw.getHeight()+(20d*scale)));
// Centring uses half the popup width minus half the button width; getWidth()/2 is integer
// division, so an odd width drops its half pixel.
views.get("btndeletestep").vw.setLeft((int)(views.get("pnlpopupmenu").vw.getWidth()/2d-views.get("btndeletestep").vw.getWidth()/2));
views.get("btninsertstep").vw.setTop((int)(views.get("btndeletestep").vw.getTop()+views.get("btndeletestep").vw.getHeight()+(20d*scale)));
views.get("btninsertstep").vw.setLeft((int)(views.get("btndeletestep").vw.getLeft()));
views.get("btnmovestepup").vw.setTop((int)(views.get("btninsertstep").vw.getTop()+views.get("btninsertstep").vw.getHeight()+(20d*scale)));
views.get("btnmovestepup").vw.setLeft((int)(views.get("btndeletestep").vw.getLeft()));
views.get("btnmovestepdown").vw.setTop((int)(views.get("btnmovestepup").vw.getTop()+views.get("btnmovestepup").vw.getHeight()+(20d*scale)));
views.get("btnmovestepdown").vw.setLeft((int)(views.get("btndeletestep").vw.getLeft()));
views.get("btnpopuphelp").vw.setLeft((int)(views.get("pnlpopupmenu").vw.getWidth()/2d-views.get("btnpopuphelp").vw.getWidth()/2));
views.get("btnpopuphelp").vw.setTop((int)(views.get("btncancelpopup").vw.getTop()));
views.get("pnlpopupsep3").vw.setLeft((int)(0));
views.get("pnlpopupsep3").vw.setWidth((int)((views.get("pnlpopupmenu").vw.getWidth())));
views.get("pnlpopupsep3").vw.setTop((int)(views.get("btnmovestepdown").vw.getTop()+views.get("btnmovestepdown").vw.getHeight()+(5d*scale)));
views.get("spnusetextexcerpt").vw.setTop((int)(views.get("pnlpopupsep3").vw.getTop()+views.get("pnlpopupsep3").vw.getHeight()+(10d*scale)));
views.get("spnusetextexcerpt").vw.setLeft((int)(views.get("pnlpopupmenu").vw.getWidth()/2d-views.get("spnusetextexcerpt").vw.getWidth()/2));
views.get("btnusetextexcerpt").vw.setTop((int)(views.get("spnusetextexcerpt").vw.getTop()+views.get("spnusetextexcerpt").vw.getHeight()+(5d*scale)));
views.get("btnusetextexcerpt").vw.setLeft((int)(views.get("pnlpopupmenu").vw.getWidth()/2d-views.get("btnusetextexcerpt").vw.getWidth()/2));
// The popup's height is set last, to the excerpt button's bottom plus 10 units, so it has to come
// after every child has been placed.
views.get("pnlpopupmenu").vw.setHeight((int)((views.get("btnusetextexcerpt").vw.getTop()+views.get("btnusetextexcerpt").vw.getHeight()+(10d*scale))));
// The help panel's top leaves a gap equal to one top-bar height below the top bar. Its height is
// half the screen height, its width three quarters of the screen width, and it is centred
// horizontally.
views.get("pnlhelp").vw.setTop((int)(views.get("pnltopbar").vw.getTop()+views.get("pnltopbar").vw.getHeight()+views.get("pnltopbar").vw.getHeight()));
views.get("pnlhelp").vw.setHeight((int)(0.5*height));
views.get("pnlhelp").vw.setWidth((int)(0.75*width));
views.get("pnlhelp").vw.setLeft((int)(0.5*width-views.get("pnlhelp").vw.getWidth()/2));
// Clamps the help panel to the screen bottom. With height 250 and a 75-high top bar at 0, the top
// is 150 and the height is 125; 275 exceeds 250, so the top moves up to 125.
if (views.get("pnlhelp").vw.getTop()+views.get("pnlhelp").vw.getHeight()>(1*height)){
    views.get("pnlhelp").vw.setTop((int)(1*height-views.get("pnlhelp").vw.getHeight()));}
// The help text scroll view fills the help panel below and to the right of its own offsets,
// leaving 10-unit margins; the panel's final size is known by now.
views.get("scvhelptext").vw.setHeight((int)(views.get("pnlhelp").vw.getHeight()-views.get("scvhelptext").vw.getTop()-(10d*scale)));
views.get("scvhelptext").vw.setWidth((int)(views.get("pnlhelp").vw.getWidth()-views.get("scvhelptext").vw.getLeft()-(10d*scale)));
// The dismiss button is right-aligned 5 units inside the help panel, and the heading runs up to 5
// units before it.
views.get("btndismisshelp").vw.setLeft((int)(views.get("pnlhelp").vw.getWidth()-(5d*scale)-views.get("btndismisshelp").vw.getWidth()));
views.get("lblhelphdg").vw.setWidth((int)(views.get("btndismisshelp").vw.getLeft()-views.get("lblhelphdg").vw.getLeft()-(5d*scale)));
// The heading's backing panel copies all four bounds of the heading label, so it must follow the
// label's width change.
views.get("pnlhelphdg").vw.setLeft((int)(views.get("lblhelphdg").vw.getLeft()));
views.get("pnlhelphdg").vw.setTop((int)(views.get("lblhelphdg").vw.getTop()));
views.get("pnlhelphdg").vw.setWidth((int)((views.get("lblhelphdg").vw.getWidth())));
views.get("pnlhelphdg").vw.setHeight((int)((views.get("lblhelphdg").vw.getHeight())));
}

}
