/*
 * Header view for the home screen that inflates into itself and holds a vertical pager of
 * fragments, a two-column quarters grid, a horizontal scene list and an add button. Both
 * constructors inflate the binding first, then build the lists and wire the add button, so the
 * views exist before they are touched. The pager gets its adapter only when the host calls
 * initData with an activity and a fragment list. Tapping the add button shows an attached popup of
 * three string-resource choices, and the choice launches an activity or switches the main screen.
 */
package com.zenrevo.daas.guard.home;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.XPopupUtils;
import com.zenrevo.daas.guard.databinding.LayouHomgHeadBinding;
import com.zenrevo.daas.guard.device.AddDeviceActivity;
import com.zenrevo.daas.guard.device.ScanLoginActivity;
import com.zenrevo.daas.guard.main.MainActivity;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;

public class HomgHeadView extends LinearLayout implements View.OnClickListener {

    FragmentActivity context;
    private homeVp2Adapter myAdapter;
    private LayouHomgHeadBinding binding;
    private HomeQuartersAdapter homeQuartersAdapter;
    private HomeSceneAdaptrt homeSceneAdaptrt;
    private AttachPopupView attachPopupView;

    public HomgHeadView(Context context) {
        super(context);
        // Passing this with attachToRoot true adds the inflated layout as a child of this
        // LinearLayout.
        binding = LayouHomgHeadBinding.inflate(LayoutInflater.from(context), this, true);
        initView(context);
        setListener();
    }

    public HomgHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayouHomgHeadBinding.inflate(LayoutInflater.from(context), this, true);
        initView(context);
        setListener();
    }



    private void initView(Context context) {
        // Pages scroll vertically; the adapter is set later, in initData.
        binding.homeVp2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        homeQuartersAdapter = new HomeQuartersAdapter();
        binding.rlHomeQuarters.setLayoutManager(new GridLayoutManager(context, 2));
        binding.rlHomeQuarters.setAdapter(homeQuartersAdapter);
        homeSceneAdaptrt = new HomeSceneAdaptrt();
        binding.rlHomeScene.setLayoutManager(new LinearLayoutManager(context, LinearLayout.HORIZONTAL, false));
        binding.rlHomeScene.setAdapter(homeSceneAdaptrt);
    }

    private void setListener() {
        binding.ivHomeaAdd.setOnClickListener(this);
    }


    /**
     * Must be called after construction for the pager to show pages; the activity is stored and
     * used to build homeVp2Adapter over the given fragments.
     */
    public void initData(FragmentActivity context, ArrayList<Fragment> list) {
        this.context = context;
        myAdapter = new homeVp2Adapter(context, list);
        binding.homeVp2.setAdapter(myAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the add button is registered with this listener, so this is the one handled
            // case.
            case R.id.ivHomeaAdd:
                // 弹出添加菜单
                XPopupUtils.getInstance().showAttachPopupView(getContext(),v,
                    new String[]{getResources().getString(R.string.home_add_device), getResources().getString(R.string.home_Create_scene), getResources().getString(R.string.scan_code)},
                    new OnSelectListener() {
                        // The cast in the position-1 branch requires the view's context to be a
                        // MainActivity; any other host throws ClassCastException.
                        @Override
                        public void onSelect(int position, String text) {
                            // Item 0 opens device adding, item 1 switches MainActivity to the
                            // scenes, item 2 opens the scanner.
                            if (position == 0) {
                                Intent intent = new Intent(getContext(), AddDeviceActivity.class);
                                getContext().startActivity(intent);
                            } else if (position == 1) {
                                ((MainActivity) getContext()).switchView(2);
                            } else if (position == 2) {
                                getContext().startActivity(new Intent(getContext(), ScanLoginActivity.class));
                            }
                        }
                    });
                break;
        }
    }
}
