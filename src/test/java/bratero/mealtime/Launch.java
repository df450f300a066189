package bratero.mealtime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Not a test by name: runs the app from its start for LaunchMain, printing each screen it shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() {
        AppHost host = AppHost.start();
        String last = "";
        for (int ms = 0; ms <= 15000; ms += 500) {
            String screen = host.screen();
            if (!screen.equals(last))
                System.out.println("--- after " + ms / 1000.0 + " s\n" + screen);
            last = screen;
            host.advance(500);
        }
    }
}
