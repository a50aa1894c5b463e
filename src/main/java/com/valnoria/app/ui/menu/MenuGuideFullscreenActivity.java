/*
 * Reuses the guide-permission layout to show the fullscreen-setting text, and finishes on a tap on
 * the container. openActivityMenuGuideFullscreen launches it through a start helper on
 * GuidePermissionActivity, and the three overrides supply the binding, the text and the tap
 * handling for BaseActivity.
 */
package com.valnoria.app.ui.menu;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import com.valnoria.app.R;
import com.valnoria.app.databinding.ActivityGuidePermissionBinding;
import com.valnoria.app.ui.BaseActivity;
import com.valnoria.app.ui.guide.GuidePermissionActivity;

/**
 * Explains the fullscreen setting over the guide layout; a tap closes it.
 */
public class MenuGuideFullscreenActivity extends BaseActivity<ActivityGuidePermissionBinding> {

    public static void openActivityMenuGuideFullscreen(Context context) {
        GuidePermissionActivity.safedk_Context_startActivity(context,
                new Intent(context, MenuGuideFullscreenActivity.class));
    }

    @Override
    protected ActivityGuidePermissionBinding getViewBinding() {
        return ActivityGuidePermissionBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected void initView() {
        binding.tvContent.setText(R.string.MenuGuideFullscreenActivity_content);
    }

    @Override
    protected void initControl() {
        // The container is the tap target, so a tap anywhere on it closes the screen.
        binding.container.setOnClickListener(v -> finish());
    }
}
