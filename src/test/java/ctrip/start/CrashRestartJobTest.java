package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import ctrip.android.view.home.CtripHomeActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Job: a crash after the start is written to the app's error log, and an alarm restarts the app on
 * home's intent before the process ends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class CrashRestartJobTest {

    /** Stands for the process's end: System.exit throws instead of stopping the test's JVM. */
    private static final class ExitCaught extends SecurityException {
        ExitCaught() {
            super("exit");
        }
    }

    @Test
    public void crashIsLoggedAndTheAppRestarts() throws Exception {
        // the platform's own handler, which the app's handler finds in place
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> { });
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        SecurityManager before = System.getSecurityManager();
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            // Read only after startHome, since the handler wanted is the one in place once the app
            // has started.
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            // Only exitVM permissions are refused; every other check passes, so the handler's file
            // and alarm work runs unhindered until it tries to exit.
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(Permission perm) {
                    if (perm.getName().startsWith("exitVM")) {
                        throw new ExitCaught();
                    }
                }
            });
            boolean exited = false;
            try {
                handler.uncaughtException(Thread.currentThread(), new IllegalStateException("card list broke"));
            } catch (ExitCaught e) {
                exited = true;
            } finally {
                // Restored before any assertion, so a failure cannot leave exits blocked for the
                // rest of the JVM.
                System.setSecurityManager(before);
            }
            assertTrue("the process ends", exited);

            // The handler writes its log under external storage, which Robolectric backs with a
            // temporary directory.
            File log = new File(Environment.getExternalStorageDirectory(), "CTRIPUNICOM/Errorlog.txt");
            assertTrue(log.getPath(), log.isFile());
            String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
            assertTrue(text, text.contains("ExceptionStart"));
            assertTrue(text, text.contains("IllegalStateException: card list broke"));

            AlarmManager alarms = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);
            // The handler's restart alarm; a null here means no restart was scheduled.
            ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
            assertNotNull(alarm);
            assertEquals(AlarmManager.RTC, alarm.getType());
            // The alarm's PendingIntent keeps the intent it wraps, which must name home as its
            // component.
            Intent restart = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(CtripHomeActivity.class.getName(), restart.getComponent().getClassName());
        } finally {
            http.stop();
            server.stop();
        }
    }
}
