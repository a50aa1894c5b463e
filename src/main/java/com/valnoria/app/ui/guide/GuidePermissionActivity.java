/*
 * Shows a full-screen explanation for a permission the user is asked to grant, and closes on a
 * tap. Callers start it through openActivityGuidePermission with a permission name, which initView
 * reads back from the same extra key to choose the text.
 */
package com.valnoria.app.ui.guide;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;

import com.valnoria.app.R;
import com.valnoria.app.databinding.ActivityGuidePermissionBinding;
import com.valnoria.app.ui.BaseActivity;
import com.safedk.android.utils.Logger;

public class GuidePermissionActivity extends BaseActivity<ActivityGuidePermissionBinding> {

    private static final String PERMISSION_NAME = "permission name";

    public static void openActivityGuidePermission(Context context, String permissionName) {
        Intent intent = new Intent(context, GuidePermissionActivity.class);
        intent.putExtra(PERMISSION_NAME, permissionName);
        safedk_Context_startActivity(context, intent);
    }

    @Override
    protected ActivityGuidePermissionBinding getViewBinding() {
        return ActivityGuidePermissionBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected void initView() {
        // Only the overlay-permission settings action changes the text; any other or missing name
        // keeps the text the layout defines.
        String permission = getIntent().getStringExtra(PERMISSION_NAME);
        if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(permission)) {
            binding.tvContent.setText(R.string.GuidePermissionActivity_floating_window);
        }
    }

    @Override
    protected void initControl() {
        binding.container.setOnClickListener(v -> finish());
    }

    // SafeDK instrumentation wrapper around Context.startActivity
    public static void safedk_Context_startActivity(Context context, Intent intent) {
        // Logs a fixed debug line, then starts the activity; a null intent returns without
        // starting anything.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
