/*
 * Base for activities that inflate a view binding and then let subclasses set up views and
 * listeners. It wraps runtime permission prompts, the default dialer role request, the overlay
 * settings screen and an image picker behind Activity Result launchers. It stores one pending
 * callback and runs it when the result comes back. Toolbar and status bar helpers act only on
 * views that a subclass returns from the getter hooks, which default to null, and they read the
 * fullscreen preference to pick colors and transparency. Fragments reach these helpers through
 * BaseFragment.
 */
package com.valnoria.app.ui;

import android.Manifest;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBinding;

import com.valnoria.app.Config;
import com.valnoria.app.R;
import com.valnoria.app.dependencies.ApplicationDependencies;
import com.valnoria.app.model.Permission;
import com.valnoria.app.preferences.Preferences;
import com.valnoria.app.ui.guide.GuidePermissionActivity;
import com.valnoria.app.util.Callback;
import com.valnoria.app.util.Toolbox;

import java.util.concurrent.Callable;

public abstract class BaseActivity<B extends ViewBinding> extends AppCompatActivity {
    protected B binding;
    /**
     * Single pending callback shared by all permission requests. A new request replaces it, so
     * only the latest one runs when any result arrives.
     */
    private Callable<Void> callable;
    private Callback<Uri> callbackUri;
    protected OnBackListener onBackListener;

    /**
     * Launchers are created as field initializers because registerForActivityResult must be called
     * before the activity starts. Both permission launchers ignore the result and just run the
     * pending callback, which is left to do any recheck.
     */
    private final ActivityResultLauncher<String[]> permissionsSimpleResult = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), o -> callListener());

    private final ActivityResultLauncher<Intent> permissionsComplexResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> callListener());

    /**
     * The callback receives null when the picker is cancelled or returns no data.
     */
    private final ActivityResultLauncher<Intent> imagesFromGalleryResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                Uri uri = null;
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        uri = data.getData();
                    }
                }
                callUriListener(uri);
            });

    protected void setOnBackListener(OnBackListener onBackListener) {
        this.onBackListener = onBackListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // The binding must exist before setContentView, and initView runs before initControl so
        // listeners can rely on views already being prepared.
        binding = getViewBinding();
        setContentView(binding.getRoot());

        initView();
        initControl();
    }

    protected abstract B getViewBinding();

    protected abstract void initView();

    protected abstract void initControl();

    protected View getViewPadding() {
        return null;
    }

    protected View getToolbarLayout() {
        return null;
    }

    protected ImageView getToolbarBackground() {
        return null;
    }

    protected Toolbar getToolbar() {
        return null;
    }

    protected TextView getToolbarTitle() {
        return null;
    }

    protected View getContainer() {
        return null;
    }

    public final void clear() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only permissions marked required are checked, and an empty list counts as all granted.
     */
    public boolean hasAllPermissions() {
        for (Permission permission : Config.PERMISSIONS()) {
            if (permission.required && !hasPermission(permission.manifest)) {
                return false;
            }
        }
        return true;
    }

    public boolean hasPermission(String permission) {
        return Toolbox.hasPermission(this, permission);
    }

    public void askSimplePermissions(String[] permissions, Callable<Void> callable) {
        this.callable = callable;
        permissionsSimpleResult.launch(permissions);
    }

    /**
     * The wrapper rechecks READ_CONTACTS after the dialog, so the callback runs only when the
     * permission was granted, and a denial is silent.
     */
    public void askPermissionContacts(Callable<Void> callable) {
        askSimplePermissions(new String[]{Manifest.permission.READ_CONTACTS}, () -> {
            if (hasPermission(Manifest.permission.READ_CONTACTS)) {
                callable.call();
            }
            return null;
        });
    }

    public void askPermissionStorage(Callable<Void> callable) {
        askSimplePermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, () -> {
            if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                callable.call();
            }
            return null;
        });
    }

    /**
     * Only the overlay permission and the default dialer action are handled. Any other string
     * stores the callback but launches nothing.
     */
    public void askComplexPermission(String permission, Callable<Void> callable) {
        this.callable = callable;
        switch (permission) {
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                askDrawPermission(callable);
                break;
            case TelecomManager.ACTION_CHANGE_DEFAULT_DIALER:
                askChangeDefaultDialer(callable);
                break;
        }
    }

    /**
     * Android 10 and later request the dialer role through RoleManager, while older versions use
     * the change-default-dialer intent with this package name. When the app already is the default
     * dialer, the callback runs at once without a prompt. It also runs after the prompt closes,
     * whatever the user chose.
     */
    public void askChangeDefaultDialer(Callable<Void> callable) {
        this.callable = callable;
        if (!Toolbox.isDefaultDialer(this)) {
            runOnUiThread(() -> {
                Intent intent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    RoleManager roleManager = (RoleManager) getSystemService(Context.ROLE_SERVICE);
                    intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER);
                } else {
                    intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                            .putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, getPackageName());
                }
                permissionsComplexResult.launch(intent);
            });
        } else {
            callListener();
        }
    }

    /**
     * Opens the overlay settings page for this package and then starts the guide activity on top
     * of it. The callback runs when the settings screen returns, or at once if overlays are
     * already allowed.
     */
    public void askDrawPermission(Callable<Void> callable) {
        this.callable = callable;
        if (!Settings.canDrawOverlays(this)) {
            runOnUiThread(() -> {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                permissionsComplexResult.launch(intent);
                GuidePermissionActivity.openActivityGuidePermission(BaseActivity.this, Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            });
        } else {
            callListener();
        }
    }

    /**
     * Opens a chooser for any image type. The picked URI, or null, is set on the callback before
     * it is called.
     */
    public void askImagesFromGallery(Callback<Uri> callbackUri) {
        this.callbackUri = callbackUri;
        runOnUiThread(() -> {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            imagesFromGalleryResult.launch(Intent.createChooser(intent, getString(R.string.GalleryFragment_title)));
        });
    }

    /**
     * Exceptions from the callback are caught and printed instead of crashing the result dispatch,
     * including a NullPointerException when no request stored one.
     */
    private void callListener() {
        try {
            callable.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callUriListener(Uri uri) {
        try {
            callbackUri.setResult(uri);
            callbackUri.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void setToolbarTitle(String title) {
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText(title);
        }
    }

    protected void setHiddenToolbar(boolean isHidden) {
        if (getToolbarLayout() != null) {
            getToolbarLayout().setVisibility(isHidden ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Reads the fullscreen flag, which is true by default. In fullscreen, the toolbar back icon is
     * tinted primary for a light status bar and white otherwise, and the light flag is passed on.
     * Outside fullscreen, the status bar is set with false. The padding view gets a top padding
     * equal to the status bar height so content sits below it.
     */
    protected void setScreenMode(boolean isLightStatusBar) {
        boolean isFullscreen = ApplicationDependencies.getPreferences().getBooleanPreference(Preferences.PREF_FULLSCREEN, true);
        if (isFullscreen && getToolbar() != null && getToolbar().getNavigationIcon() != null) {
            getToolbar().getNavigationIcon().setColorFilter(
                    getResources().getColor(isLightStatusBar ? R.color.primary : R.color.white),
                    PorterDuff.Mode.SRC_IN);
        }

        if (isFullscreen) {
            Toolbox.setStatusBarLight(this, isLightStatusBar);
        } else {
            Toolbox.setStatusBarLight(this, false);
        }

        if (getViewPadding() != null && Toolbox.getHeightStatusBar(this) > 0) {
            getViewPadding().setPadding(0, Toolbox.getHeightStatusBar(this), 0, 0);
        }
        Toolbox.setStatusBarAndHomeTransparent(this, isFullscreen);
    }

    protected void setActionBarBackground(int statusbarBackground, int toolbarBackground) {
        if (getToolbarBackground() != null) {
            getToolbarBackground().setImageResource(toolbarBackground);
        }
    }

    public void toast(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void navigate(@IdRes int resId) {
        NavController navHostController = Navigation.findNavController(binding.getRoot());
        navHostController.navigate(resId, null, null, null);
    }

    /**
     * A registered listener replaces the default back handling entirely. The default handling runs
     * only when no listener is set.
     */
    @Override
    public void onBackPressed() {
        if (onBackListener != null) {
            onBackListener.onBack();
        } else {
            super.onBackPressed();
        }
    }

    public interface OnBackListener {
        void onBack();
    }

}
