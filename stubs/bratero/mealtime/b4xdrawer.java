/*
 * Replaces the B4XDrawer class module (bratero.mealtime.b4xdrawer), written from its caller
 * (mainmenu): a centre panel that fills the parent and a left panel of the given width over it,
 * closed at first. When open, a dark shade covers the centre panel; a click on it closes the drawer.
 * The module has no subs for the drawer's events, so the callback and event name are not kept.
 */
package bratero.mealtime;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class b4xdrawer {
	public PanelWrapper _mcenterpanel = null;
	public PanelWrapper _mdarkpanel = null;
	public PanelWrapper _mleftpanel = null;
	public int _mleftwidth = 0;
	public boolean _mleftopen = false;

	public String _initialize(BA _ba, Object _callback, String _eventname, B4XViewWrapper _parent, int _leftwidth) {
		_mleftwidth = _leftwidth;
		ViewGroup parent = (ViewGroup) _parent.getObject();
		int w = _sizeof(parent, true);
		int h = _sizeof(parent, false);
		_mcenterpanel = new PanelWrapper();
		_mcenterpanel.Initialize(_ba, "");
		parent.addView(_mcenterpanel.getObject(), new BALayout.LayoutParams(0, 0, w, h));
		_mdarkpanel = new PanelWrapper();
		_mdarkpanel.Initialize(_ba, "");
		_mdarkpanel.setColor(0x99000000);
		_mdarkpanel.getObject().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				_setleftopen(false);
			}
		});
		parent.addView(_mdarkpanel.getObject(), new BALayout.LayoutParams(0, 0, w, h));
		_mleftpanel = new PanelWrapper();
		_mleftpanel.Initialize(_ba, "");
		_mleftpanel.setColor(0xFFFFFFFF);
		// a click on the left panel's own background must not reach the shade or the centre below it
		_mleftpanel.getObject().setClickable(true);
		parent.addView(_mleftpanel.getObject(), new BALayout.LayoutParams(-_leftwidth, 0, _leftwidth, h));
		_mleftopen = true;
		_setleftopen(false);
		return "";
	}

	/** The parent's width (or height): its own size when set or laid out, else the screen's. */
	private static int _sizeof(ViewGroup v, boolean width) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		int s = lp == null ? -1 : (width ? lp.width : lp.height);
		if (s >= 0)
			return s;
		s = width ? v.getWidth() : v.getHeight();
		if (s > 0)
			return s;
		DisplayMetrics dm = v.getResources().getDisplayMetrics();
		return width ? dm.widthPixels : dm.heightPixels;
	}

	public PanelWrapper _getcenterpanel() {
		return _mcenterpanel;
	}

	public PanelWrapper _getleftpanel() {
		return _mleftpanel;
	}

	public boolean _getleftopen() {
		return _mleftopen;
	}

	/** Opens (shows the left panel and the shade) or closes the drawer. */
	public String _setleftopen(boolean _b) {
		if (_b == _mleftopen)
			return "";
		_mleftopen = _b;
		_mleftpanel.setLeft(_b ? 0 : -_mleftwidth);
		_mleftpanel.setVisible(_b);
		_mdarkpanel.setVisible(_b);
		if (_b)
			_mleftpanel.getObject().bringToFront();
		return "";
	}
}
