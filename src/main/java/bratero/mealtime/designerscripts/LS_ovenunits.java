/*
 * Lays out the oven and units screen: after scaling all views, it stretches the top bar to full
 * width, right-aligns the help button under the bar and stacks three full-width panels down the
 * screen. Each panel's top comes from the previous view's bottom, so the lines must keep this
 * order; _height is not used for placement.
 */
package bratero.mealtime.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_ovenunits{

    // Designer script: positions and sizes the oven and unit views from the screen width and scale.
    public static void LS_general (BA _ba, View _mcbase, LayoutValues _lv,
Map _ma, Map<String, LayoutBuilder.ViewWrapperAndAnchor> _viewmap, int _width, int _height, float _scale) throws Exception{
_width = (int) (1d*_width);
_height = (int) (1d*_height);
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(_viewmap);
_viewmap.get("pnltopbar").vw.setWidth((int) (_width*1));
_viewmap.get("lblmainhdg").vw.setWidth(_viewmap.get("pnltopbar").vw.getWidth());
_viewmap.get("btnsave").vw.setLeft((int) (1d*_scale*5));
// Right-aligned with a 10*_scale margin, and must be set before lblovenhdg's width reads it.
// Example: width 720, _scale 2 and button width 80 give 720 - 20 - 80 = 620.
_viewmap.get("btngenhelp").vw.setLeft((int) (_width*1-1d*_scale*10-_viewmap.get("btngenhelp").vw.getWidth()));
_viewmap.get("btngenhelp").vw.setTop((int) (_viewmap.get("pnltopbar").vw.getTop()+_viewmap.get("pnltopbar").vw.getHeight()+1d*_scale*10));
_viewmap.get("lblovenhdg").vw.setLeft((int) (1d*_scale*10));
_viewmap.get("lblovenhdg").vw.setWidth((int) (_viewmap.get("btngenhelp").vw.getLeft()-_viewmap.get("lblovenhdg").vw.getLeft()-1d*_scale*10));
_viewmap.get("pnloventypes").vw.setLeft((int) (0));
_viewmap.get("pnloventypes").vw.setTop((int) (_viewmap.get("lblovenhdg").vw.getTop()+_viewmap.get("lblovenhdg").vw.getHeight()));
_viewmap.get("pnloventypes").vw.setWidth(_width);
// The heading runs from its own left to 10*_scale short of the panel's right edge.
_viewmap.get("lbloventypehdg").vw.setWidth((int) (_viewmap.get("pnloventypes").vw.getWidth()-_viewmap.get("lbloventypehdg").vw.getLeft()-1d*_scale*10));
_viewmap.get("pnloventemps").vw.setLeft((int) (0));
// Starts 10*_scale below the oven types panel's bottom, so it needs that panel placed first.
_viewmap.get("pnloventemps").vw.setTop((int) (_viewmap.get("pnloventypes").vw.getTop()+_viewmap.get("pnloventypes").vw.getHeight()+1d*_scale*10));
_viewmap.get("pnloventemps").vw.setWidth(_width);
_viewmap.get("lbloventemphdg").vw.setWidth((int) (_viewmap.get("pnloventemps").vw.getWidth()-_viewmap.get("lbloventemphdg").vw.getLeft()-1d*_scale*10));
_viewmap.get("pnlweightunits").vw.setLeft((int) (0));
_viewmap.get("pnlweightunits").vw.setTop((int) (_viewmap.get("pnloventemps").vw.getTop()+_viewmap.get("pnloventemps").vw.getHeight()+1d*_scale*10));
_viewmap.get("pnlweightunits").vw.setWidth(_width);
_viewmap.get("lblweightunitshdg").vw.setWidth((int) (_viewmap.get("pnloventemps").vw.getWidth()-_viewmap.get("lbloventemphdg").vw.getLeft()-1d*_scale*10));
}
}
