package bratero.mealtime;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Tmp7GenhelpExamplesCheck {
    @Test
    public void run() {
        AppHost host = AppHost.start();
        host.advance(9000);
        host.current(genhelp.class);
        System.out.println(host.screen());
        host.back();
        host.current(ovenunits.class);
        host.click((View) ovenunits.mostCurrent._btnsave.getObject());
        for (int i = 0; i < 5 && host.dialog() != null; i++) {
            System.out.println(host.screen());
            host.answer(AlertDialog.BUTTON_POSITIVE);
        }
        host.current(mainmenu.class);
        host.advance(1000);
        for (short s : new short[] { co._genhelpscreen, co._hintsscreen, co._aboutscreen, co._linksscreen, co._quickstartscreen }) {
            co._helpscreenind = s;
            anywheresoftware.b4a.keywords.Common.StartActivity(mainmenu.processBA, genhelp.getObject());
            host.pump();
            host.current(genhelp.class);
            System.out.println(host.screen());
            host.back();
            host.current(mainmenu.class);
            host.advance(1000);
        }
        anywheresoftware.b4a.keywords.Common.StartActivity(mainmenu.processBA, examples.getObject());
        host.pump();
        host.current(examples.class);
        System.out.println(host.screen());
        ViewGroup titles = (ViewGroup) examples.mostCurrent._pnlmealtitles.getObject();
        for (int i = 1; i < titles.getChildCount(); i++) {
            host.click(titles.getChildAt(i));
            System.out.println(host.screen());
        }
        host.back();
        host.current(mainmenu.class);
    }
}
