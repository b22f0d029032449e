/*
 * Inflates and shows its layout through view binding. It attaches no listeners, reads no intent
 * extras and creates no presenter, so all of its behaviour comes from the layout alone.
 */
package com.zenrevo.daas.guard.Scene;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.guard.databinding.ActivityScenenCustomTimeBinding;

public class ScenenCustomTimeActivity extends BaseMvpActivity {

    private ActivityScenenCustomTimeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScenenCustomTimeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

    }

    /**
     * Returning null means no presenter backs this screen.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
