/*
 * Lays out the settings screen: after scaling all views, it spans the top bar, puts save and
 * cancel at opposite ends, and fills the rest of the screen with scvsettings inset by 10*_scale.
 * Inside it, panels stack below pnlstartup, and each list row pairs a spinner with edit buttons,
 * the spinner widened to reach 20*_scale short of the button. A full-screen click-catching panel
 * and the wait label are placed last.
 */
package bratero.mealtime.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_settings{

    // Designer script: positions and sizes the settings views from the screen width, height and scale.
    public static void LS_general (BA _ba, View _mcbase, LayoutValues _lv,
Map _ma, Map<String, LayoutBuilder.ViewWrapperAndAnchor> _viewmap, int _width, int _height, float _scale) throws Exception{
_width = (int) (1d*_width);
_height = (int) (1d*_height);
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(_viewmap);
_viewmap.get("pnltopbar").vw.setWidth((int) (_width*1));
_viewmap.get("lblmainhdg").vw.setWidth(_viewmap.get("pnltopbar").vw.getWidth());
_viewmap.get("btnsave").vw.setLeft((int) (1d*_scale*5));
// Cancel is right-aligned with a 5*_scale margin, mirroring save's left margin.
_viewmap.get("btncancel").vw.setLeft((int) (_width*1-1d*_scale*5-_viewmap.get("btncancel").vw.getWidth()));
_viewmap.get("scvsettings").vw.setLeft((int) (1d*_scale*10));
_viewmap.get("scvsettings").vw.setTop((int) (_viewmap.get("pnltopbar").vw.getTop()+_viewmap.get("pnltopbar").vw.getHeight()+1d*_scale*10));
_viewmap.get("scvsettings").vw.setWidth((int) (_width*1-_viewmap.get("scvsettings").vw.getLeft()-1d*_scale*10));
_viewmap.get("scvsettings").vw.setHeight((int) (_height*1-_viewmap.get("scvsettings").vw.getTop()-1d*_scale*10));
// Unlike the other offsets, these are plain pixels not multiplied by _scale.
_viewmap.get("pnlstartup").vw.setLeft((int) (20));
_viewmap.get("pnlstartup").vw.setTop((int) (10));
_viewmap.get("pnlsteps").vw.setTop((int) (_viewmap.get("pnlstartup").vw.getTop()+_viewmap.get("pnlstartup").vw.getHeight()+1d*_scale*10));
// pnlsteps ends 10*_scale below pnlcheckalerts' bottom; pnlcheckalerts keeps the position and size
// that scaleAll gave it.
_viewmap.get("pnlsteps").vw.setHeight((int) (_viewmap.get("pnlcheckalerts").vw.getTop()+_viewmap.get("pnlcheckalerts").vw.getHeight()+1d*_scale*10));
// Example: pnlusercooklists width 600, _scale 2 and button width 80 give left 600 - 40 - 80 = 480;
// a spinner at left 20 then gets width 480 - 20 - 40 = 420.
_viewmap.get("btneditapps").vw.setLeft((int) (_viewmap.get("pnlusercooklists").vw.getWidth()-1d*_scale*20-_viewmap.get("btneditapps").vw.getWidth()));
_viewmap.get("btneditunits").vw.setLeft(_viewmap.get("btneditapps").vw.getLeft());
_viewmap.get("spncooklocs").vw.setWidth((int) (_viewmap.get("btneditapps").vw.getLeft()-_viewmap.get("spncooklocs").vw.getLeft()-1d*_scale*20));
_viewmap.get("spncookunits").vw.setWidth(_viewmap.get("spncooklocs").vw.getWidth());
_viewmap.get("btneditingredcats").vw.setLeft((int) (_viewmap.get("pnlusercatlists").vw.getWidth()-1d*_scale*20-_viewmap.get("btneditingredcats").vw.getWidth()));
_viewmap.get("btneditmealcats").vw.setLeft(_viewmap.get("btneditingredcats").vw.getLeft());
_viewmap.get("spningredcats").vw.setWidth((int) (_viewmap.get("btneditingredcats").vw.getLeft()-_viewmap.get("spningredcats").vw.getLeft()-1d*_scale*20));
_viewmap.get("spnmealcats").vw.setWidth(_viewmap.get("spningredcats").vw.getWidth());
_viewmap.get("btnedittextexcerpts").vw.setLeft((int) (_viewmap.get("pnlusertextlist").vw.getWidth()-1d*_scale*20-_viewmap.get("btnedittextexcerpts").vw.getWidth()));
_viewmap.get("spntextexcerpts").vw.setWidth((int) (_viewmap.get("btnedittextexcerpts").vw.getLeft()-_viewmap.get("spntextexcerpts").vw.getLeft()-1d*_scale*20));
_viewmap.get("pnlcatchclicks").vw.setLeft((int) (0));
_viewmap.get("pnlcatchclicks").vw.setTop((int) (0));
_viewmap.get("pnlcatchclicks").vw.setWidth(_width);
_viewmap.get("pnlcatchclicks").vw.setHeight((int) (_height*1));
_viewmap.get("lblwaitfortts").vw.setLeft((int) (0));
_viewmap.get("lblwaitfortts").vw.setWidth(_viewmap.get("pnlcheckalerts").vw.getWidth());
// The label sits 15*_scale below btntestalerts and spans pnlcheckalerts' width from left 0.
_viewmap.get("lblwaitfortts").vw.setTop((int) (_viewmap.get("btntestalerts").vw.getTop()+_viewmap.get("btntestalerts").vw.getHeight()+1d*_scale*15));
}
}
