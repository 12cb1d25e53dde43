package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.train.TrainInquireActivity;
import ctrip.android.view.train.TrainRobTicketBeginActivity;
import ctrip.android.view.train.TrainRobTicketHomeActivity;
import ctrip.android.view.train.TrainSettingActivity;
import ctrip.android.view.train.fragment.TrainRobTicketTrainListFragment;
import ctrip.android.view.train.util.TrainConfigUtil.ConfigInitStatusEnum;
import ctrip.android.view.train.util.TrainLuaScriptLoader;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job: rob (grab) a ticket. From the train search: the rob entry, the rob home with stations and
 * date, begin; the rob page checks its conditions first (passengers come from the railway
 * account, whose scripts are not in the sources, so it stops at the app's passenger message),
 * and choosing trains asks the railway path, which runs up to loading its scripts. The watch
 * (robTicketInit/robTicket) and the success notice, built from the robTicket answer, go through
 * the same scripts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class TrainRobTicketJobTest {

    @Test
    public void robTicketFromTheTrainSearch() throws Exception {
        // Both servers are stopped in the finally block, even when an assertion fails.
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            TrainInquireActivity inquire = TrainSteps.openSearch(server, http);
            TrainSteps.tap(inquire.findViewById(R.id.train_inquire_rob_button));
            Intent next = StartRun.waitForStartedActivity(inquire, 5000L);
            assertEquals(TrainSettingActivity.class.getName(), next.getComponent().getClassName());
            TrainSettingActivity setting = Robolectric.buildActivity(TrainSettingActivity.class, next).setup().visible().get();

            TrainSteps.tap(setting.findViewById(R.id.rl_rob_info));
            next = StartRun.waitForStartedActivity(setting, 5000L);
            assertEquals(TrainRobTicketHomeActivity.class.getName(), next.getComponent().getClassName());
            TrainRobTicketHomeActivity robHome = Robolectric.buildActivity(TrainRobTicketHomeActivity.class, next).setup().visible().get();
            ((EditText) robHome.findViewById(R.id.rob_home_depart_station)).setText("北京南");
            ((EditText) robHome.findViewById(R.id.rob_home_arrive_station)).setText("上海虹桥");
            ((EditText) robHome.findViewById(R.id.rob_home_depart_date)).setText("2027-01-10");
            TrainSteps.tap(robHome.findViewById(R.id.rob_home_begin));
            next = StartRun.waitForStartedActivity(robHome, 5000L);
            assertEquals(TrainRobTicketBeginActivity.class.getName(), next.getComponent().getClassName());
            TrainRobTicketBeginActivity rob = Robolectric.buildActivity(TrainRobTicketBeginActivity.class, next).setup().visible().get();
            // idleFor moves the looper clock on by 300 ms, so work the page posts with a delay
            // runs before the status is read. A plain idle() runs only what is due now.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            // 请选择乘客 is the app's passenger message. With no passengers from the railway account,
            // the conditions check stops there.
            assertEquals("请选择乘客", ((TextView) rob.findViewById(R.id.rob_status)).getText().toString());

            TrainSteps.tap(rob.findViewById(R.id.rob_choose_trains));
            TrainRobTicketTrainListFragment trains = (TrainRobTicketTrainListFragment) rob.getSupportFragmentManager()
                    .findFragmentByTag(new TrainRobTicketTrainListFragment().getTagName());
            assertNotNull(trains);
            // The railway's train query runs through TrainLuaCaller up to loading its scripts,
            // which are not in the sources: the list shows its load error.
            final View loadError = trains.getView().findViewById(R.id.widget_loading_error_text);
            StartRun.waitFor(() -> loadError.isShown(), 20000L);
            // The error comes from the scripts' loader failing to initialise, not from an answer
            // of the servers.
            assertEquals(ConfigInitStatusEnum.init_fail, TrainLuaScriptLoader.getInstance().getInitStatus());

            // the list's back button closes it over the rob page
            FlightSteps.pause(); // taps closer than half a second apart are ignored
            // The back button is found by its text 返回, not by an id.
            FlightSteps.tapText(trains.getView(), "返回");
            // The rob page's status showing again means only the list closed, not the rob page
            // under it.
            StartRun.waitFor(() -> rob.findViewById(R.id.rob_status).isShown(), 5000L);
        } finally {
            http.stop();
            server.stop();
        }
    }
}
