package com.zenrevo.daas.guard.newHome;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.home.HomeEditActivity;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.testsupport.AppRun;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import com.zenrevo.daas.testsupport.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.backend.BackendServer;

/**
 * The home tab: its cards and their order.
 */
@RunWith(AppTestRunner.class)
public class HomeFlowsTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    /** Taps the child view {@code id} of row {@code position} of a list. */
    private static void tapInRow(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    @SuppressWarnings("unchecked")
    private static List<HomeListModele> saved(String key) {
        return (List<HomeListModele>) SPUtil.getSerializableObject(RuntimeEnvironment.getApplication(), key + ThingHomeSdk.getUserInstance().getUser().getUid());
    }

    // job 17: a card taken off the home page moves to the hidden list, and the order is kept per user
    @Test
    public void cardTakenOffMovesToHiddenList() {
        MainActivity main = AppRun.loggedIn();
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof CustomHomeFragment) tab.getView().findViewById(R.id.btnConfirm).performClick();
        }
        Activity screen = AppRun.followTo(HomeEditActivity.class);

        tapInRow(screen.findViewById(R.id.myRecy), 0, R.id.ivDelete);

        List<HomeListModele> shown = saved("/api-app-portal/v1/user/sync-info-configure");
        List<HomeListModele> hidden = saved("/api-app-portal/v1/user/sync-info-NOconfigure");
        assertEquals(3, shown.size());
        assertEquals(HomeModel.UserType.notice, shown.get(0).getmUserType());
        assertEquals(HomeModel.UserType.weather, hidden.get(0).getmUserType());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.myRecy1)).getAdapter().getItemCount());
    }
}
