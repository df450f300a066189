/*
 * Lays out the meal page for the current screen by scaling every view and then placing each one
 * with arithmetic on the screen size, the scale factor and the positions of views already placed.
 * LS_general is the single entry point and works in a fixed top-to-bottom order: the main info
 * panel and its header buttons, the ingredient search and list row, full-screen click catchers and
 * centred popups, the help panel, the ingredient step panel with its prep, cook and serve
 * sections, and finally the step popup menu. Most statements read bounds written by earlier
 * statements, so moving a line can change where later views land.
 */
package bratero.mealtime.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

/**
 * Holds only the static layout routine for the meal page; it keeps no state between calls, so
 * every call recomputes all positions from the views map.
 */
public class LS_mealpage {
 

/**
 * Each statement reads values from the views map and writes them back, so the only state is the
 * views' own bounds. A key missing from the map makes get return null and the .vw access throw
 * NullPointerException. All sums are done in double and the (int) cast truncates toward zero, so a
 * margin of 10d*scale with scale 1.5 becomes 15, and with scale 1.25 becomes 12.
 */
public static void LS_general(BA ba, View rootPanel, LayoutValues originalSize, Map parameters, Map<String,LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// Scaling runs before any placement, so every getWidth and getHeight read below returns the size
// left by this scaling at rate 0.3, not the designer size.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("pnlallinfo").vw.setLeft((int)(0));
views.get("pnlallinfo").vw.setTop((int)(views.get("pnltopbar").vw.getTop()+views.get("pnltopbar").vw.getHeight()));
views.get("pnlallinfo").vw.setWidth((int)((1d*width)));
// The panel fills the screen below the top bar, less a 10*scale bottom margin. With height 800, a
// top of 60 and scale 2, the height is 800-60-20=720.
views.get("pnlallinfo").vw.setHeight((int)((1d*height)-views.get("pnlallinfo").vw.getTop()-10d*scale));
// Right-aligns the button against pnlallinfo's width with a 10*scale gap. With width 480, scale 2
// and a button width of 40, the left is 480-20-40=420.
views.get("btngenhelp").vw.setLeft((int)((views.get("pnlallinfo").vw.getWidth()-10d*scale-views.get("btngenhelp").vw.getWidth())));
views.get("btngenhelp").vw.setTop((int)(10d*scale));
// Sets left to btngenhelp's left plus its width minus this button's width, so both buttons share a
// right edge even when their widths differ.
views.get("btnaddithelp").vw.setLeft((int)(views.get("btngenhelp").vw.getLeft()+views.get("btngenhelp").vw.getWidth()-views.get("btnaddithelp").vw.getWidth()));
views.get("btnaddithelp").vw.setTop((int)(views.get("btngenhelp").vw.getTop()+views.get("btngenhelp").vw.getHeight()+10d*scale));
views.get("pnlname").vw.setLeft((int)(10d*scale));
// The name panel stretches from its 10*scale left margin to 10*scale short of btngenhelp, so the
// help button column never overlaps it.
views.get("pnlname").vw.setWidth((int)((views.get("btngenhelp").vw.getLeft()-views.get("pnlname").vw.getLeft()-10d*scale)));
// The text box keeps its designer left offset and grows to 10*scale short of pnlname's right edge.
views.get("txtmealname").vw.setWidth((int)((views.get("pnlname").vw.getWidth()-views.get("txtmealname").vw.getLeft()-10d*scale)));
views.get("pnlshortname").vw.setLeft((int)(views.get("pnlname").vw.getLeft()));
views.get("pnlshortname").vw.setTop((int)(views.get("pnlname").vw.getTop()+views.get("pnlname").vw.getHeight()+10d*scale));
// The short-name panel takes the left half of pnlallinfo, less 5*scale. With width 480, a left of
// 20 and scale 2, the width is 240-20-10=210.
views.get("pnlshortname").vw.setWidth((int)((views.get("pnlallinfo").vw.getWidth()/2d-views.get("pnlshortname").vw.getLeft()-5d*scale)));
views.get("txtshortname").vw.setWidth((int)((views.get("pnlshortname").vw.getWidth()-views.get("txtshortname").vw.getLeft()-5d*scale)));
// The oven-times panel starts 10*scale right of the short-name panel and shares its top, forming
// the right half of the same row.
views.get("pnloventimes").vw.setLeft((int)((views.get("pnlshortname").vw.getLeft()+views.get("pnlshortname").vw.getWidth()+10d*scale)));
views.get("pnloventimes").vw.setWidth((int)((views.get("pnlallinfo").vw.getWidth()-views.get("pnloventimes").vw.getLeft()-10d*scale)));
views.get("pnloventimes").vw.setTop((int)(views.get("pnlshortname").vw.getTop()));
views.get("pnlcategories").vw.setLeft((int)(views.get("pnlshortname").vw.getLeft()));
views.get("pnlcategories").vw.setTop((int)(views.get("pnlshortname").vw.getTop()+views.get("pnlshortname").vw.getHeight()+10d*scale));
views.get("pnlcategories").vw.setWidth((int)((1d*width-views.get("pnlcategories").vw.getLeft()-10d*scale)));
// spncategory2 is given exactly spncategory's bounds and is then hidden, so it occupies the same
// spot without showing.
views.get("spncategory2").vw.setLeft((int)(views.get("spncategory").vw.getLeft()));
views.get("spncategory2").vw.setTop((int)(views.get("spncategory").vw.getTop()));
views.get("spncategory2").vw.setWidth((int)(views.get("spncategory").vw.getWidth()));
views.get("spncategory2").vw.setHeight((int)(views.get("spncategory").vw.getHeight()));
views.get("spncategory2").vw.setVisible(BA.parseBoolean("false"));
views.get("pnlnotes").vw.setLeft((int)(views.get("pnlname").vw.getLeft()));
views.get("pnlnotes").vw.setTop((int)(views.get("pnlcategories").vw.getTop()+views.get("pnlcategories").vw.getHeight()+(10d*scale)));
views.get("pnlnotes").vw.setWidth(views.get("pnlcategories").vw.getWidth());
views.get("txtmealnotes").vw.setWidth((int)((views.get("pnlnotes").vw.getWidth()-views.get("txtmealnotes").vw.getLeft()-10d*scale)));
views.get("pnlchooseingredients").vw.setLeft((int)(views.get("pnlname").vw.getLeft()));
views.get("pnlchooseingredients").vw.setTop((int)(views.get("pnlnotes").vw.getTop()+views.get("pnlnotes").vw.getHeight()+(10d*scale)));
views.get("pnlchooseingredients").vw.setWidth(views.get("pnlcategories").vw.getWidth());
// The ingredient chooser takes whatever height is left inside pnlallinfo below the notes panel,
// less 10*scale. It can become zero or negative when the panels above are taller than pnlallinfo.
views.get("pnlchooseingredients").vw.setHeight((int)((views.get("pnlallinfo").vw.getHeight()-views.get("pnlchooseingredients").vw.getTop()-10d*scale)));
views.get("pnltopbar").vw.setWidth((int)((1d*width)));
// The four header buttons are chained from the right edge leftwards with 5*scale gaps: btntimeline
// is placed first, and each later button uses the left edge of the one just placed.
views.get("btntimeline").vw.setLeft((int)((views.get("pnltopbar").vw.getWidth()-5d*scale-views.get("btntimeline").vw.getWidth())));
views.get("btndelete").vw.setLeft((int)((views.get("btntimeline").vw.getLeft()-5d*scale-views.get("btndelete").vw.getWidth())));
views.get("btncopy").vw.setLeft((int)((views.get("btndelete").vw.getLeft()-5d*scale-views.get("btncopy").vw.getWidth())));
views.get("btnedit").vw.setLeft((int)((views.get("btncopy").vw.getLeft()-5d*scale-views.get("btnedit").vw.getWidth())));
// Save and cancel take the horizontal slots of back and timeline, so the editing buttons occupy
// the same positions as the viewing buttons.
views.get("btnsave").vw.setLeft(views.get("btnback").vw.getLeft());
views.get("btncancel").vw.setLeft(views.get("btntimeline").vw.getLeft());
// The heading fills the gap between save and cancel. With btnsave at left 0 and width 50, and
// btncancel at left 430, the heading gets left 50 and width 380.
views.get("lblmainhdg").vw.setLeft((int)((views.get("btnsave").vw.getLeft()+views.get("btnsave").vw.getWidth())));
views.get("lblmainhdg").vw.setWidth((int)((views.get("btncancel").vw.getLeft()-views.get("lblmainhdg").vw.getLeft())));
views.get("lblshowmoreingreds").vw.setLeft(0);
views.get("lblshowlessingreds").vw.setLeft(views.get("lblshowmoreingreds").vw.getLeft());
views.get("pnlsearch").vw.setLeft((int)(10d*scale));
// The search row sits 10*scale below the ingredients heading and spans pnlchooseingredients' width
// with 10*scale margins on both sides.
views.get("pnlsearch").vw.setTop((int)(views.get("lblingredshdg").vw.getTop()+views.get("lblingredshdg").vw.getHeight()+10d*scale));
views.get("pnlsearch").vw.setWidth((int)((views.get("pnlchooseingredients").vw.getWidth()-views.get("pnlsearch").vw.getLeft()-10d*scale)));
views.get("btndosearch").vw.setLeft((int)((views.get("pnlsearch").vw.getWidth()-5d*scale-views.get("btndosearch").vw.getWidth())));
// Centres the button vertically in the search row. getHeight()/2 is integer division, so with a
// row height of 50 and a button height of 31 the top is 25.0-15=10.
views.get("btndosearch").vw.setTop((int)((views.get("pnlsearch").vw.getHeight()/2d-views.get("btndosearch").vw.getHeight()/2)));
views.get("btnclearsearch").vw.setLeft(views.get("btndosearch").vw.getLeft());
views.get("btnclearsearch").vw.setTop(views.get("btndosearch").vw.getTop());
// The category spinner ends at half of btnclearsearch's left. With the clear button at 360 and the
// spinner at 10, the width is 170. The search text then fills from the spinner's right edge up to
// btndosearch, which shares its position with btnclearsearch.
views.get("spncategories").vw.setWidth((int)((views.get("btnclearsearch").vw.getLeft()/2d-views.get("spncategories").vw.getLeft())));
views.get("txtsearchterm").vw.setLeft((int)((views.get("spncategories").vw.getLeft()+views.get("spncategories").vw.getWidth())));
views.get("txtsearchterm").vw.setTop((int)((views.get("pnlsearch").vw.getHeight()/2d-views.get("txtsearchterm").vw.getHeight()/2)));
views.get("txtsearchterm").vw.setWidth((int)((views.get("btndosearch").vw.getLeft()-views.get("txtsearchterm").vw.getLeft())));
// pnlsearchx is placed directly above the search row, with its bottom on the row's top, and is
// right-aligned to the row's right edge.
views.get("pnlsearchx").vw.setTop((int)((views.get("pnlsearch").vw.getTop()-views.get("pnlsearchx").vw.getHeight())));
views.get("pnlsearchx").vw.setLeft((int)((views.get("pnlsearch").vw.getLeft()+views.get("pnlsearch").vw.getWidth()-views.get("pnlsearchx").vw.getWidth())));
views.get("scvingredients").vw.setLeft((int)(10d*scale));
// The ingredient scroll view fills pnlchooseingredients below the search row, with 10*scale
// margins at the sides and bottom.
views.get("scvingredients").vw.setTop((int)(views.get("pnlsearch").vw.getTop()+views.get("pnlsearch").vw.getHeight()+10d*scale));
views.get("scvingredients").vw.setWidth((int)((views.get("pnlchooseingredients").vw.getWidth()-views.get("scvingredients").vw.getLeft()-10d*scale)));
views.get("scvingredients").vw.setHeight((int)((views.get("pnlchooseingredients").vw.getHeight()-views.get("scvingredients").vw.getTop()-10d*scale)));
views.get("btngetgroup").vw.setTop((int)((views.get("lblingredshdg").vw.getTop()+2d*scale)));
// btngetgroup and lblserves follow the ingredients heading on the same line, each 5*scale after
// the previous one's right edge.
views.get("btngetgroup").vw.setLeft((int)((views.get("lblingredshdg").vw.getLeft()+views.get("lblingredshdg").vw.getWidth()+5d*scale)));
views.get("lblserves").vw.setTop(views.get("btngetgroup").vw.getTop());
views.get("lblserves").vw.setLeft((int)((views.get("btngetgroup").vw.getLeft()+views.get("btngetgroup").vw.getWidth()+5d*scale)));
views.get("pnloneingredient").vw.setWidth((int)((views.get("scvingredients").vw.getWidth()-10d*scale)));
views.get("chkingredselected").vw.setLeft((int)((views.get("pnloneingredient").vw.getWidth()-views.get("chkingredselected").vw.getWidth())));
// The steps button starts at 60% of the row width; with a row of 400 the left is 240.
views.get("btngetsteps").vw.setLeft((int)((views.get("pnloneingredient").vw.getWidth()*0.6d)));
views.get("lblingredline1").vw.setLeft(0);
// The first line label runs from the row's left edge to the checkbox, which sits flush with the
// row's right edge.
views.get("lblingredline1").vw.setWidth((int)((views.get("chkingredselected").vw.getLeft()-views.get("lblingredline1").vw.getLeft())));
views.get("lblingredline2").vw.setLeft((int)((views.get("btngetamount").vw.getLeft()+views.get("btngetamount").vw.getWidth())));
// The second line label spans between the amount button's right edge and the steps button, less
// 5*scale; the third line label then runs from the steps button to the row's end.
views.get("lblingredline2").vw.setWidth((int)((views.get("btngetsteps").vw.getLeft()-views.get("lblingredline2").vw.getLeft()-5d*scale)));
views.get("lblingredline3").vw.setLeft((int)((views.get("btngetsteps").vw.getLeft()+views.get("btngetsteps").vw.getWidth())));
views.get("lblingredline3").vw.setWidth((int)((views.get("pnloneingredient").vw.getWidth()-views.get("lblingredline3").vw.getLeft())));
views.get("pnlingredsep").vw.setLeft(0);
views.get("pnlingredsep").vw.setTop((int)((views.get("btngetamount").vw.getTop()+views.get("btngetamount").vw.getHeight())));
views.get("pnlingredsep").vw.setWidth(views.get("pnloneingredient").vw.getWidth());
views.get("pnloneingredient").vw.setHeight((int)((views.get("pnlingredsep").vw.getTop()+views.get("pnlingredsep").vw.getHeight())));
views.get("lbltesttext").vw.setWidth((int)((views.get("lblingredline1").vw.getWidth()-10d*scale)));
// Both click catchers cover the full screen from the origin, so they can sit over all other
// content.
views.get("pnlcatchclicks").vw.setLeft(0);
views.get("pnlcatchclicks").vw.setTop(0);
views.get("pnlcatchclicks").vw.setWidth((int)((1d*width)));
views.get("pnlcatchclicks").vw.setHeight((int)((1d*height)));
views.get("pnlcatchclicks2").vw.setLeft(0);
views.get("pnlcatchclicks2").vw.setTop(0);
views.get("pnlcatchclicks2").vw.setWidth((int)((1d*width)));
views.get("pnlcatchclicks2").vw.setHeight((int)((1d*height)));
// Centres the popup horizontally. With width 480 and a popup width of 300, the left is 240-150=90.
// Integer division on the popup width drops half a pixel for odd widths.
views.get("pnlgetamount").vw.setLeft((int)((0.5d*(1d*width)-views.get("pnlgetamount").vw.getWidth()/2)));
// The top is pnlallinfo's top plus pnlname's bottom plus 5*scale. The group and temperature popups
// below use the same sum with a 10*scale gap.
views.get("pnlgetamount").vw.setTop((int)((views.get("pnlallinfo").vw.getTop()+views.get("pnlname").vw.getTop()+views.get("pnlname").vw.getHeight()+5d*scale)));
views.get("pnlgetgroup").vw.setLeft((int)((0.5d*(1d*width)-views.get("pnlgetgroup").vw.getWidth()/2)));
views.get("pnlgetgroup").vw.setTop((int)((views.get("pnlallinfo").vw.getTop()+views.get("pnlname").vw.getTop()+views.get("pnlname").vw.getHeight()+10d*scale)));
// Each popup's help button takes the left of that popup's cancel button, so the two share a
// column.
views.get("btngrouphelp").vw.setLeft(views.get("btncancelgroup").vw.getLeft());
views.get("pnladjusttemp").vw.setLeft((int)((0.5d*(1d*width)-views.get("pnladjusttemp").vw.getWidth()/2)));
views.get("pnladjusttemp").vw.setTop((int)((views.get("pnlallinfo").vw.getTop()+views.get("pnlname").vw.getTop()+views.get("pnlname").vw.getHeight()+10d*scale)));
views.get("btnadjusttemphelp").vw.setLeft(views.get("btncanceladjusttemp").vw.getLeft());
views.get("btnshowmoreamountdets").vw.setLeft(views.get("btnokamount").vw.getLeft());
views.get("btnshowlessamountdets").vw.setLeft(views.get("btnshowmoreamountdets").vw.getLeft());
views.get("btnamounthelp").vw.setLeft(views.get("btncancelamount").vw.getLeft());
views.get("pnlhelp").vw.setTop((int)((views.get("pnltopbar").vw.getTop()+views.get("pnltopbar").vw.getHeight())));
// The help panel is half the screen high and three quarters of the screen wide, and it is centred
// horizontally.
views.get("pnlhelp").vw.setHeight((int)((1d*height*0.5d)));
views.get("pnlhelp").vw.setWidth((int)((1d*width*0.75d)));
views.get("pnlhelp").vw.setLeft((int)((0.5d*(1d*width)-views.get("pnlhelp").vw.getWidth()/2)));
// Only when the panel would run past the screen bottom is it pulled up to end exactly at the
// bottom. With height 100, a top of 60 and a panel height of 50, 110>100 gives a top of 50.
if (views.get("pnlhelp").vw.getTop()+views.get("pnlhelp").vw.getHeight()>1d*height){
			views.get("pnlhelp").vw.setTop((int)((1d*height-views.get("pnlhelp").vw.getHeight())));
}
// The help scroll view fills the panel below and right of its designer offset, with 10*scale
// margins.
views.get("scvhelptext").vw.setHeight((int)((views.get("pnlhelp").vw.getHeight()-views.get("scvhelptext").vw.getTop()-10d*scale)));
views.get("scvhelptext").vw.setWidth((int)((views.get("pnlhelp").vw.getWidth()-views.get("scvhelptext").vw.getLeft()-10d*scale)));
views.get("btndismisshelp").vw.setLeft((int)((views.get("pnlhelp").vw.getWidth()-5d*scale-views.get("btndismisshelp").vw.getWidth())));
views.get("lblhelphdg").vw.setWidth((int)((views.get("btndismisshelp").vw.getLeft()-views.get("lblhelphdg").vw.getLeft()-5d*scale)));
views.get("pnlhelphdg").vw.setLeft(views.get("lblhelphdg").vw.getLeft());
views.get("pnlhelphdg").vw.setTop(views.get("lblhelphdg").vw.getTop());
views.get("pnlhelphdg").vw.setWidth(views.get("lblhelphdg").vw.getWidth());
views.get("pnlhelphdg").vw.setHeight(views.get("lblhelphdg").vw.getHeight());
views.get("pnlingredinfo").vw.setLeft(0);
views.get("pnlingredinfo").vw.setTop((int)((views.get("pnltopbar").vw.getTop()+views.get("pnltopbar").vw.getHeight()+10d*scale)));
views.get("pnlingredinfo").vw.setWidth((int)((1d*width)));
// Unlike pnlallinfo, the ingredient info panel runs to the very bottom with no margin and starts
// 10*scale below the top bar.
views.get("pnlingredinfo").vw.setHeight((int)((1d*height-views.get("pnlingredinfo").vw.getTop())));
views.get("pnlmealingrednames").vw.setLeft((int)(10d*scale));
views.get("pnlmealingrednames").vw.setTop(0);
views.get("pnlmealingrednames").vw.setWidth(views.get("pnlname").vw.getWidth());
views.get("btngenstephelp").vw.setLeft((int)((views.get("pnlingredinfo").vw.getWidth()-10d*scale-views.get("btngenstephelp").vw.getWidth())));
views.get("btngenstephelp").vw.setTop((int)(views.get("pnlmealingrednames").vw.getTop()));
// Right-aligns the timeline button with btngenstephelp and drops it 20*scale below. With a help
// left of 420, a help width of 40 and a timeline width of 30, the left is 430.
views.get("btningredtimeline").vw.setLeft((int)((views.get("btngenstephelp").vw.getLeft()+views.get("btngenstephelp").vw.getWidth()-views.get("btningredtimeline").vw.getWidth())));
views.get("btningredtimeline").vw.setTop((int)((views.get("btngenstephelp").vw.getTop()+views.get("btngenstephelp").vw.getHeight()+20d*scale)));
views.get("lblstepmealname").vw.setWidth((int)((views.get("pnlmealingrednames").vw.getWidth()-views.get("lblstepmealname").vw.getLeft()-5d*scale)));
views.get("lblstepingredname").vw.setWidth(views.get("lblstepmealname").vw.getWidth());
views.get("lbldefaulthdg").vw.setWidth((int)((views.get("pnlmealingrednames").vw.getWidth()-views.get("lbldefaulthdg").vw.getLeft()-10d*scale)));
views.get("scvingredsteps").vw.setLeft(0);
// The steps scroll view spans the full width of pnlingredinfo and fills it from 10*scale below the
// names panel to the bottom.
views.get("scvingredsteps").vw.setTop((int)((views.get("pnlmealingrednames").vw.getTop()+views.get("pnlmealingrednames").vw.getHeight()+10d*scale)));
views.get("scvingredsteps").vw.setWidth(views.get("pnlingredinfo").vw.getWidth());
views.get("scvingredsteps").vw.setHeight((int)((views.get("pnlingredinfo").vw.getHeight()-views.get("scvingredsteps").vw.getTop())));
views.get("pnlreccooking").vw.setLeft((int)(10d*scale));
views.get("pnlreccooking").vw.setTop(0);
views.get("pnlreccooking").vw.setWidth((int)((views.get("scvingredsteps").vw.getWidth()-views.get("pnlreccooking").vw.getLeft()-10d*scale)));
// spncookerunitsid2 and spncookingloc2 each copy their visible twin's bounds and are hidden, as
// spncategory2 is.
views.get("spncookerunitsid2").vw.setLeft(views.get("spncookerunitsid").vw.getLeft());
views.get("spncookerunitsid2").vw.setTop(views.get("spncookerunitsid").vw.getTop());
views.get("spncookerunitsid2").vw.setWidth(views.get("spncookerunitsid").vw.getWidth());
views.get("spncookerunitsid2").vw.setHeight(views.get("spncookerunitsid").vw.getHeight());
views.get("spncookerunitsid2").vw.setVisible(BA.parseBoolean("false"));
// The temperature button sits 30*scale right of the cooking-location spinner, on its top line.
views.get("btnadjusttemp").vw.setLeft((int)((views.get("spncookingloc").vw.getLeft()+views.get("spncookingloc").vw.getWidth()+30d*scale)));
views.get("btnadjusttemp").vw.setTop(views.get("spncookingloc").vw.getTop());
views.get("spncookingloc2").vw.setLeft(views.get("spncookingloc").vw.getLeft());
views.get("spncookingloc2").vw.setTop(views.get("spncookingloc").vw.getTop());
views.get("spncookingloc2").vw.setWidth(views.get("spncookingloc").vw.getWidth());
views.get("spncookingloc2").vw.setHeight(views.get("spncookingloc").vw.getHeight());
views.get("spncookingloc2").vw.setVisible(BA.parseBoolean("false"));
views.get("pnlstepinfo").vw.setLeft(0);
// The step info panel follows the recommended-cooking panel with a 10*scale gap. Its child
// sections stack from top 0: prep, then cook, then serve.
views.get("pnlstepinfo").vw.setTop((int)((views.get("pnlreccooking").vw.getTop()+views.get("pnlreccooking").vw.getHeight()+10d*scale)));
views.get("pnlstepinfo").vw.setWidth(views.get("scvingredsteps").vw.getWidth());
views.get("pnlprepsteps").vw.setLeft((int)(10d*scale));
views.get("pnlprepsteps").vw.setTop(0);
views.get("pnlprepsteps").vw.setWidth((int)((views.get("pnlstepinfo").vw.getWidth()-views.get("pnlprepsteps").vw.getLeft()-10d*scale)));
views.get("btnshowmoreprep").vw.setLeft((int)((views.get("pnlprepsteps").vw.getWidth()-10d*scale-views.get("btnshowmoreprep").vw.getWidth())));
views.get("btnshowlessprep").vw.setLeft(views.get("btnshowmoreprep").vw.getLeft());
views.get("lblmoreprep").vw.setLeft((int)((views.get("btnshowmoreprep").vw.getLeft()-views.get("lblmoreprep").vw.getWidth())));
views.get("btnprepstepshelp").vw.setLeft((int)((views.get("pnlprepsteps").vw.getWidth()-10d*scale-views.get("btnprepstepshelp").vw.getWidth())));
views.get("lbladdtoafterprep").vw.setLeft(views.get("pnlprepsteps").vw.getLeft());
views.get("lbladdtoafterprep").vw.setWidth(views.get("pnlprepsteps").vw.getWidth());
// The prep headings are laid right to left. busy is flush with the section's right edge, flex sits
// left of busy and duration left of flex. With width 400 and widths of 60, 60 and 80, the lefts
// are 340, 280 and 200.
views.get("lblprepbusyhdg").vw.setLeft((int)((views.get("pnlprepsteps").vw.getWidth()-views.get("lblprepbusyhdg").vw.getWidth())));
views.get("lblprepflexhdg").vw.setLeft((int)((views.get("lblprepbusyhdg").vw.getLeft()-views.get("lblprepflexhdg").vw.getWidth())));
views.get("lblprepdurnhdg").vw.setLeft((int)((views.get("lblprepflexhdg").vw.getLeft()-views.get("lblprepdurnhdg").vw.getWidth())));
// The second row of headings and the busy and flex columns reuse the first row's lefts, so columns
// line up under their headings.
views.get("lblprepbusyhdg2").vw.setLeft(views.get("lblprepbusyhdg").vw.getLeft());
views.get("lblprepflexhdg2").vw.setLeft(views.get("lblprepflexhdg").vw.getLeft());
views.get("lblprepdurnhdg2").vw.setLeft(views.get("lblprepdurnhdg").vw.getLeft());
views.get("pnlprepstepbusys").vw.setLeft(views.get("lblprepbusyhdg").vw.getLeft());
views.get("pnlprepstepflexis").vw.setLeft(views.get("lblprepflexhdg").vw.getLeft());
// The duration column's right edge is placed 5*scale past the duration heading's right edge. With
// a heading at 200 and width 80, scale 2 and a column width of 90, the left is 200+80+10-90=200.
views.get("pnlprepstepdurns").vw.setLeft((int)((views.get("lblprepdurnhdg").vw.getLeft()+views.get("lblprepdurnhdg").vw.getWidth()+5d*scale-views.get("pnlprepstepdurns").vw.getWidth())));
views.get("pnlprepstepdescs").vw.setWidth((int)((views.get("pnlprepstepdurns").vw.getLeft()-views.get("pnlprepstepdescs").vw.getLeft())));
views.get("txtprepstepdesc1").vw.setWidth(views.get("pnlprepstepdescs").vw.getWidth());
views.get("txtprepstepdurn1").vw.setWidth(views.get("pnlprepstepdurns").vw.getWidth());
views.get("pnlcooksteps").vw.setLeft(views.get("pnlprepsteps").vw.getLeft());
views.get("pnlcooksteps").vw.setTop((int)((views.get("pnlprepsteps").vw.getTop()+views.get("pnlprepsteps").vw.getHeight()+10d*scale)));
views.get("pnlcooksteps").vw.setWidth(views.get("pnlprepsteps").vw.getWidth());
// All open and close buttons for cook sections 2 to 4 share one column 10*scale from the cook
// panel's right edge, and each "more" label sits immediately to the left of its open button.
views.get("btnopencooksec2").vw.setLeft((int)((views.get("pnlcooksteps").vw.getWidth()-10d*scale-views.get("btnopencooksec2").vw.getWidth())));
views.get("btnopencooksec3").vw.setLeft(views.get("btnopencooksec2").vw.getLeft());
views.get("btnopencooksec4").vw.setLeft(views.get("btnopencooksec2").vw.getLeft());
views.get("btnclosecooksec2").vw.setLeft(views.get("btnopencooksec2").vw.getLeft());
views.get("btnclosecooksec3").vw.setLeft(views.get("btnopencooksec2").vw.getLeft());
views.get("btnclosecooksec4").vw.setLeft(views.get("btnopencooksec2").vw.getLeft());
views.get("lblmorecook2").vw.setLeft((int)((views.get("btnopencooksec2").vw.getLeft()-views.get("lblmorecook2").vw.getWidth())));
views.get("lblmorecook3").vw.setLeft((int)((views.get("btnopencooksec3").vw.getLeft()-views.get("lblmorecook3").vw.getWidth())));
views.get("lblmorecook4").vw.setLeft((int)((views.get("btnopencooksec4").vw.getLeft()-views.get("lblmorecook4").vw.getWidth())));
views.get("btncookstepshelp").vw.setLeft((int)((views.get("pnlcooksteps").vw.getWidth()-10d*scale-views.get("btncookstepshelp").vw.getWidth())));
views.get("lbladdtoaftercook").vw.setLeft(views.get("pnlcooksteps").vw.getLeft());
views.get("lbladdtoaftercook").vw.setWidth(views.get("pnlcooksteps").vw.getWidth());
views.get("lblcooktimehdg").vw.setLeft((int)(10d*scale));
// Headings 2 to 4 start 5*scale left of the first cook-time heading.
views.get("lblcooktimehdg2").vw.setLeft((int)((views.get("lblcooktimehdg").vw.getLeft()-5d*scale)));
views.get("lblcooktimehdg3").vw.setLeft(views.get("lblcooktimehdg2").vw.getLeft());
views.get("lblcooktimehdg4").vw.setLeft(views.get("lblcooktimehdg2").vw.getLeft());
views.get("pnlcooksteptimes").vw.setLeft(views.get("lblcooktimehdg").vw.getLeft());
views.get("txtcooksteptime1").vw.setWidth(views.get("pnlcooksteptimes").vw.getWidth());
views.get("lblstopcooktime").vw.setWidth(views.get("txtcooksteptime1").vw.getWidth());
// The cook description column starts 10*scale right of the times column and stretches to 10*scale
// short of the cook panel's edge. The first description box and the stop label copy that width.
views.get("pnlcookstepdescs").vw.setLeft((int)((views.get("pnlcooksteptimes").vw.getLeft()+views.get("pnlcooksteptimes").vw.getWidth()+10d*scale)));
views.get("pnlcookstepdescs").vw.setWidth((int)((views.get("pnlcooksteps").vw.getWidth()-views.get("pnlcookstepdescs").vw.getLeft()-10d*scale)));
views.get("txtcookstepdesc1").vw.setWidth(views.get("pnlcookstepdescs").vw.getWidth());
views.get("lblstopcookdesc").vw.setWidth(views.get("txtcookstepdesc1").vw.getWidth());
views.get("pnlservesteps").vw.setLeft(views.get("pnlcooksteps").vw.getLeft());
// The serve section follows the cook section with a 10*scale gap and repeats the prep section's
// right-to-left heading and column scheme.
views.get("pnlservesteps").vw.setTop((int)((views.get("pnlcooksteps").vw.getTop()+views.get("pnlcooksteps").vw.getHeight()+10d*scale)));
views.get("pnlservesteps").vw.setWidth(views.get("pnlcooksteps").vw.getWidth());
views.get("btnshowmoreserve").vw.setLeft((int)((views.get("pnlservesteps").vw.getWidth()-10d*scale-views.get("btnshowmoreserve").vw.getWidth())));
views.get("btnshowlessserve").vw.setLeft(views.get("btnshowmoreserve").vw.getLeft());
views.get("lblmoreserve").vw.setLeft((int)((views.get("btnshowmoreserve").vw.getLeft()-views.get("lblmoreserve").vw.getWidth())));
views.get("btnservestepshelp").vw.setLeft((int)((views.get("pnlservesteps").vw.getWidth()-10d*scale-views.get("btnservestepshelp").vw.getWidth())));
views.get("lbladdtoafterserve").vw.setLeft(views.get("pnlservesteps").vw.getLeft());
views.get("lbladdtoafterserve").vw.setWidth(views.get("pnlservesteps").vw.getWidth());
views.get("lblservebusyhdg").vw.setLeft((int)((views.get("pnlservesteps").vw.getWidth()-views.get("lblservebusyhdg").vw.getWidth())));
views.get("lblserveflexhdg").vw.setLeft((int)((views.get("lblservebusyhdg").vw.getLeft()-views.get("lblserveflexhdg").vw.getWidth())));
views.get("lblservedurnhdg").vw.setLeft((int)((views.get("lblserveflexhdg").vw.getLeft()-views.get("lblservedurnhdg").vw.getWidth())));
views.get("lblservebusyhdg2").vw.setLeft(views.get("lblservebusyhdg").vw.getLeft());
views.get("lblserveflexhdg2").vw.setLeft(views.get("lblserveflexhdg").vw.getLeft());
views.get("lblservedurnhdg2").vw.setLeft(views.get("lblservedurnhdg").vw.getLeft());
views.get("pnlservestepbusys").vw.setLeft(views.get("lblservebusyhdg").vw.getLeft());
views.get("pnlservestepflexis").vw.setLeft(views.get("lblserveflexhdg").vw.getLeft());
views.get("pnlservestepdurns").vw.setLeft((int)((views.get("lblservedurnhdg").vw.getLeft()+views.get("lblservedurnhdg").vw.getWidth()+5d*scale-views.get("pnlservestepdurns").vw.getWidth())));
views.get("pnlservestepdescs").vw.setWidth((int)((views.get("pnlservestepdurns").vw.getLeft()-views.get("pnlservestepdescs").vw.getLeft())));
views.get("txtservestepdesc1").vw.setWidth(views.get("pnlservestepdescs").vw.getWidth());
views.get("txtservestepdurn1").vw.setWidth(views.get("pnlservestepdurns").vw.getWidth());
views.get("pnlpopupmenu").vw.setLeft((int)((views.get("pnlcatchclicks").vw.getWidth()-10d*scale-views.get("pnlpopupmenu").vw.getWidth())));
views.get("pnlpopupmenu").vw.setTop((int)((views.get("pnltopbar").vw.getTop()+views.get("pnltopbar").vw.getHeight()+20d*scale)));
views.get("pnlpopupsep1").vw.setLeft(0);
views.get("pnlpopupsep1").vw.setWidth(views.get("pnlpopupmenu").vw.getWidth());
// From here the menu's contents stack vertically. The separator sits below the cancel button, and
// then delete, insert, up and down follow with 20*scale gaps, all at the delete button's centred
// left.
views.get("pnlpopupsep1").vw.setTop((int)((views.get("btncancelpopup").vw.getTop()+views.get("btncancelpopup").vw.getHeight()+5d*scale)));
views.get("btndeletestep").vw.setTop((int)((views.get("pnlpopupsep1").vw.getTop()+views.get("pnlpopupsep1").vw.getHeight()+20d*scale)));
views.get("btndeletestep").vw.setLeft((int)((views.get("pnlpopupmenu").vw.getWidth()/2d-views.get("btndeletestep").vw.getWidth()/2)));
views.get("btninsertstep").vw.setTop((int)((views.get("btndeletestep").vw.getTop()+views.get("btndeletestep").vw.getHeight()+20d*scale)));
views.get("btninsertstep").vw.setLeft(views.get("btndeletestep").vw.getLeft());
views.get("btnmovestepup").vw.setTop((int)((views.get("btninsertstep").vw.getTop()+views.get("btninsertstep").vw.getHeight()+20d*scale)));
views.get("btnmovestepup").vw.setLeft(views.get("btndeletestep").vw.getLeft());
views.get("btnmovestepdown").vw.setTop((int)((views.get("btnmovestepup").vw.getTop()+views.get("btnmovestepup").vw.getHeight()+20d*scale)));
views.get("btnmovestepdown").vw.setLeft(views.get("btndeletestep").vw.getLeft());
// The help button is centred horizontally on the cancel button's row.
views.get("btnpopuphelp").vw.setLeft((int)((views.get("pnlpopupmenu").vw.getWidth()/2d-views.get("btnpopuphelp").vw.getWidth()/2)));
views.get("btnpopuphelp").vw.setTop(views.get("btncancelpopup").vw.getTop());
views.get("pnlpopupsep3").vw.setLeft(0);
views.get("pnlpopupsep3").vw.setWidth(views.get("pnlpopupmenu").vw.getWidth());
views.get("pnlpopupsep3").vw.setTop((int)((views.get("btnmovestepdown").vw.getTop()+views.get("btnmovestepdown").vw.getHeight()+5d*scale)));
// The text-excerpt spinner and its button follow the second separator, each centred in the menu.
views.get("spnusetextexcerpt").vw.setTop((int)((views.get("pnlpopupsep3").vw.getTop()+views.get("pnlpopupsep3").vw.getHeight()+10d*scale)));
views.get("spnusetextexcerpt").vw.setLeft((int)((views.get("pnlpopupmenu").vw.getWidth()/2d-views.get("spnusetextexcerpt").vw.getWidth()/2)));
views.get("btnusetextexcerpt").vw.setTop((int)((views.get("spnusetextexcerpt").vw.getTop()+views.get("spnusetextexcerpt").vw.getHeight()+5d*scale)));
views.get("btnusetextexcerpt").vw.setLeft((int)((views.get("pnlpopupmenu").vw.getWidth()/2d-views.get("btnusetextexcerpt").vw.getWidth()/2)));
// The menu height is set last so it wraps the final button plus 10*scale. It depends on the whole
// chain above, so with a button top of 500, a height of 40 and scale 2, the height is 560.
views.get("pnlpopupmenu").vw.setHeight((int)((views.get("btnusetextexcerpt").vw.getTop()+views.get("btnusetextexcerpt").vw.getHeight()+10d*scale)));
}
}
