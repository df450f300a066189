package bratero.mealtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstRunPlaysTheSplashThenTheQuickStart() {
        AppHost host = AppHost.start();
        host.current(main.class);
        assertTrue(new File(host.app.getFilesDir(), "DB/mealtime.db").exists());
        assertEquals("50001", starter._sql0.ExecQuerySingleResult("SELECT IntField FROM GenInfo WHERE FieldName = 'DBVsn'"));
        host.advance(7000);
        host.current(main.class);
        host.advance(2000);
        host.current(genhelp.class);
        assertTrue(host.screen(), host.screen().contains("Quick Start"));
    }

    @Test
    public void firstRunGoesOnThroughOvenUnitsToTheMainMenu() {
        AppHost host = AppHost.startAtMainMenu();
        assertEquals("1", statemanager._getsetting(starter.processBA, "appused"));
        assertTrue(host.screen(), host.screen().contains("Roast Chicken"));
    }
}
