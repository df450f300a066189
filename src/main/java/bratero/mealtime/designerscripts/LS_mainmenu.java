/*
 * Lays out the main menu at run time in one pass: all views in _viewmap are scaled, then named
 * views get left, top, width and height from _width, _height and margins in multiples of _scale.
 * Placement runs from the top bar through the new button, search panel, item list and its
 * template, click-catching panel and help panel. Most lines read values set by earlier ones, so
 * moving a line can change results. Views that are only read here, such as btningredients and
 * spncategories, keep the values scaleAll gave them.
 */
package bratero.mealtime.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_mainmenu{

    // Designer script: positions and sizes the main menu views from the screen width, height and scale.
    public static void LS_general (BA _ba, View _mcbase, LayoutValues _lv,
Map _ma, Map<String, LayoutBuilder.ViewWrapperAndAnchor> _viewmap, int _width, int _height, float _scale) throws Exception{
_width = (int) (1d*_width);
_height = (int) (1d*_height);
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(_viewmap);
_viewmap.get("pnltopbar").vw.setLeft((int) (0));
_viewmap.get("pnltopbar").vw.setWidth((int) (_width*1));
// Centres the label vertically in the top bar; the first half uses double division and the second
// int division. Example: bar height 60 and label height 31 give 30 - 15 = 15.
_viewmap.get("lblhamburgermenu").vw.setTop((int) (_viewmap.get("pnltopbar").vw.getHeight()/(double)2-_viewmap.get("lblhamburgermenu").vw.getHeight()/2));
_viewmap.get("lblhamburgermenu").vw.setLeft((int) (_viewmap.get("lblhamburgermenu").vw.getWidth()/(double)3));
_viewmap.get("lblmainhdg").vw.setLeft((int) (1d*_scale*10));
_viewmap.get("lblmainhdg").vw.setWidth((int) (_viewmap.get("pnltopbar").vw.getWidth()-_viewmap.get("lblmainhdg").vw.getLeft()-1d*_scale*10));
// btnnew sits 3*_scale below btningredients, whose position this script does not change;
// btnmultitimeline then takes the same spot, so the two overlap.
_viewmap.get("btnnew").vw.setTop((int) (_viewmap.get("btningredients").vw.getTop()+_viewmap.get("btningredients").vw.getHeight()+1d*_scale*3));
_viewmap.get("btnnew").vw.setLeft((int) (1d*_scale*5));
_viewmap.get("btnmultitimeline").vw.setTop(_viewmap.get("btnnew").vw.getTop());
_viewmap.get("btnmultitimeline").vw.setLeft(_viewmap.get("btnnew").vw.getLeft());
_viewmap.get("btnhelp").vw.setTop((int) (_viewmap.get("pnltopbar").vw.getTop()+_viewmap.get("pnltopbar").vw.getHeight()/2-_viewmap.get("btnhelp").vw.getHeight()/2));
_viewmap.get("btnhelp").vw.setLeft((int) (_viewmap.get("pnltopbar").vw.getWidth()-1d*_scale*10-_viewmap.get("btnhelp").vw.getWidth()));
// Needs btnnew's left from above: with _scale 2, btnnew left 10 and width 100, the search panel
// starts at 10 + 100 + 20 = 130 and stretches to 20 short of the right edge.
_viewmap.get("pnlsearch").vw.setLeft((int) (_viewmap.get("btnnew").vw.getLeft()+_viewmap.get("btnnew").vw.getWidth()+1d*_scale*10));
_viewmap.get("pnlsearch").vw.setWidth((int) (_width*1-_viewmap.get("pnlsearch").vw.getLeft()-1d*_scale*10));
_viewmap.get("pnlsearch").vw.setTop((int) (_viewmap.get("btnnew").vw.getTop()+_viewmap.get("btnnew").vw.getHeight()/2-_viewmap.get("pnlsearch").vw.getHeight()/2));
// Measured from pnlsearch's width and height rather than its left and top, so these use the
// panel's own coordinates; the clear button then takes the search button's spot.
_viewmap.get("btndosearch").vw.setLeft((int) (_viewmap.get("pnlsearch").vw.getWidth()-1d*_scale*5-_viewmap.get("btndosearch").vw.getWidth()));
_viewmap.get("btndosearch").vw.setTop((int) (_viewmap.get("pnlsearch").vw.getHeight()/(double)2-_viewmap.get("btndosearch").vw.getHeight()/2));
_viewmap.get("btnclearsearch").vw.setLeft(_viewmap.get("btndosearch").vw.getLeft());
_viewmap.get("btnclearsearch").vw.setTop(_viewmap.get("btndosearch").vw.getTop());
_viewmap.get("txtsearchterm").vw.setLeft((int) (_viewmap.get("spncategories").vw.getLeft()+_viewmap.get("spncategories").vw.getWidth()));
_viewmap.get("txtsearchterm").vw.setTop((int) (_viewmap.get("pnlsearch").vw.getHeight()/(double)2-_viewmap.get("txtsearchterm").vw.getHeight()/2));
_viewmap.get("txtsearchterm").vw.setWidth((int) (_viewmap.get("btndosearch").vw.getLeft()-_viewmap.get("txtsearchterm").vw.getLeft()));
_viewmap.get("pnllistitems").vw.setLeft((int) (1d*_scale*10));
_viewmap.get("pnllistitems").vw.setTop((int) (_viewmap.get("btnnew").vw.getTop()+_viewmap.get("btnnew").vw.getHeight()+1d*_scale*10));
_viewmap.get("pnllistitems").vw.setWidth((int) (_width*1-_viewmap.get("pnllistitems").vw.getLeft()-1d*_scale*10));
// The list panel runs from 10*_scale below btnnew to the screen bottom; scvitems and then
// pnloneitem are sized from it, so this order must hold.
_viewmap.get("pnllistitems").vw.setHeight((int) (_height*1-_viewmap.get("pnllistitems").vw.getTop()));
_viewmap.get("scvitems").vw.setLeft((int) (1d*_scale*10));
_viewmap.get("scvitems").vw.setTop((int) (1d*_scale*(2)));
_viewmap.get("scvitems").vw.setWidth((int) (_viewmap.get("pnllistitems").vw.getWidth()-_viewmap.get("scvitems").vw.getLeft()-1d*_scale*3));
_viewmap.get("scvitems").vw.setHeight((int) (_viewmap.get("pnllistitems").vw.getHeight()-_viewmap.get("scvitems").vw.getTop()-1d*_scale*4));
_viewmap.get("pnloneitem").vw.setWidth((int) (_viewmap.get("scvitems").vw.getWidth()-1d*_scale*10));
_viewmap.get("lblitemline1").vw.setLeft((int) (0));
_viewmap.get("lblitemline1").vw.setWidth(_viewmap.get("pnloneitem").vw.getWidth());
_viewmap.get("lblitemline2").vw.setLeft((int) (0));
_viewmap.get("lblitemline2").vw.setWidth(_viewmap.get("pnloneitem").vw.getWidth());
_viewmap.get("pnlitemsep").vw.setLeft((int) (0));
_viewmap.get("pnlitemsep").vw.setTop((int) (_viewmap.get("lblitemline2").vw.getTop()+_viewmap.get("lblitemline2").vw.getHeight()));
_viewmap.get("pnlitemsep").vw.setWidth(_viewmap.get("pnloneitem").vw.getWidth());
// The item template's height is set last so that it ends exactly at the separator's bottom, which
// itself follows lblitemline2.
_viewmap.get("pnloneitem").vw.setHeight((int) (_viewmap.get("pnlitemsep").vw.getTop()+_viewmap.get("pnlitemsep").vw.getHeight()));
_viewmap.get("pnlcatchclicks").vw.setLeft((int) (0));
_viewmap.get("pnlcatchclicks").vw.setTop((int) (0));
_viewmap.get("pnlcatchclicks").vw.setWidth(_width);
_viewmap.get("pnlcatchclicks").vw.setHeight((int) (_height*1));
// Example: search top 100 and height 40 put the help panel at 100 + 40 + 120 = 260; on a 1000-wide
// screen its width is 750 and its left is 500 - 375 = 125, which centres it.
_viewmap.get("pnlhelp").vw.setTop((int) (_viewmap.get("pnlsearch").vw.getTop()+_viewmap.get("pnlsearch").vw.getHeight()+_viewmap.get("pnlsearch").vw.getHeight()*3));
_viewmap.get("pnlhelp").vw.setHeight((int) (_height*.5));
_viewmap.get("pnlhelp").vw.setWidth((int) (_width*.75));
_viewmap.get("pnlhelp").vw.setLeft((int) (_width*.5-_viewmap.get("pnlhelp").vw.getWidth()/2));
// keep the help panel inside the screen
if (_viewmap.get("pnlhelp").vw.getTop()+_viewmap.get("pnlhelp").vw.getHeight()>_height) { 
// Example: screen height 800 and panel height 400 with top 500 give 900 > 800, so top becomes 400
// and the panel's bottom meets the screen's.
_viewmap.get("pnlhelp").vw.setTop((int) (_height-_viewmap.get("pnlhelp").vw.getHeight()));
 }
// Measured from pnlhelp's size, so it must follow the sizing above; pnlhelphdg later copies the
// heading's bounds.
_viewmap.get("scvhelptext").vw.setHeight((int) (_viewmap.get("pnlhelp").vw.getHeight()-_viewmap.get("scvhelptext").vw.getTop()-1d*_scale*10));
_viewmap.get("scvhelptext").vw.setWidth((int) (_viewmap.get("pnlhelp").vw.getWidth()-_viewmap.get("scvhelptext").vw.getLeft()-1d*_scale*10));
_viewmap.get("btndismisshelp").vw.setLeft((int) (_viewmap.get("pnlhelp").vw.getWidth()-1d*_scale*5-_viewmap.get("btndismisshelp").vw.getWidth()));
_viewmap.get("lblhelphdg").vw.setWidth((int) (_viewmap.get("btndismisshelp").vw.getLeft()-_viewmap.get("lblhelphdg").vw.getLeft()-1d*_scale*5));
_viewmap.get("pnlhelphdg").vw.setLeft(_viewmap.get("lblhelphdg").vw.getLeft());
_viewmap.get("pnlhelphdg").vw.setTop(_viewmap.get("lblhelphdg").vw.getTop());
_viewmap.get("pnlhelphdg").vw.setWidth(_viewmap.get("lblhelphdg").vw.getWidth());
_viewmap.get("pnlhelphdg").vw.setHeight(_viewmap.get("lblhelphdg").vw.getHeight());
}
}
