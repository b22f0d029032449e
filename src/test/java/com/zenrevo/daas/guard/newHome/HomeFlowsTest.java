package com.zenrevo.daas.guard.newHome;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.home.HomeEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.zenrevo.daas.testsupport.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The home tab: its cards and their order.
 */
@RunWith(AppTestRunner.class)
@Config(application = BaseApplication.class)
public class HomeFlowsTest {

    /** Taps the child view {@code id} of row {@code position} of a list. */
    private static void tapInRow(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    @SuppressWarnings("unchecked")
    private static List<HomeListModele> saved(String key) {
        return (List<HomeListModele>) SPUtil.getSerializableObject(RuntimeEnvironment.getApplication(), key + "u-1");
    }

    // job 17: a card taken off the home page moves to the hidden list, and the order is kept per user
    @Test
    public void cardTakenOffMovesToHiddenList() {
        ThingHomeSdk.init(RuntimeEnvironment.getApplication());
        User user = new User();
        user.setUid("u-1");
        ThingHomeSdk.getUserInstance().loginSuccess(user);
        Activity screen = Robolectric.buildActivity(HomeEditActivity.class).setup().get();

        tapInRow(screen.findViewById(R.id.myRecy), 0, R.id.ivDelete);

        List<HomeListModele> shown = saved("/api-app-portal/v1/user/sync-info-configure");
        List<HomeListModele> hidden = saved("/api-app-portal/v1/user/sync-info-NOconfigure");
        assertEquals(3, shown.size());
        assertEquals(HomeModel.UserType.notice, shown.get(0).getmUserType());
        assertEquals(HomeModel.UserType.weather, hidden.get(0).getmUserType());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.myRecy1)).getAdapter().getItemCount());
    }
}
