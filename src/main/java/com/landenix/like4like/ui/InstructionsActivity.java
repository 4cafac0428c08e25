/*
 * A static instructions screen whose only action is the back button, which behaves like the system
 * back press.
 */
package com.landenix.like4like.ui;

import com.landenix.like4like.R;
import com.landenix.like4like.base.BaseActivity;

import unnamed.ActivityInstructionsBinding;

public class InstructionsActivity extends BaseActivity<ActivityInstructionsBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_instructions;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        binding.btnBack.setOnClickListener(this);
    }

    @Override
    public void handleClick(int viewId) {
        if (viewId == R.id.btnBack) {
            onBackPressed();
        }
    }
}
