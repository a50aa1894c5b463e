/*
 * Hosts the navigation graph under a custom toolbar and decides what the toolbar's up button does.
 * A destination listener sets isHomeScreen and the up icon on each navigation. The themes screen,
 * unless reached with the back argument, counts as home and shows a menu icon; every other screen
 * shows a back icon. On home, tapping the icon opens the menu screen; elsewhere it becomes a back
 * press.
 */
package com.valnoria.app.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.valnoria.app.R;
import com.valnoria.app.databinding.ActivityMainBinding;
import com.valnoria.app.ui.BaseActivity;
import com.valnoria.app.ui.BaseFragment;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    private ActionBar actionBar;
    /**
     * Starts true and is changed only by the destination listener.
     */
    private boolean isHomeScreen = true;

    @Override
    protected ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected void initView() {
        setSupportActionBar(binding.toolbar);
        actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setElevation(0f);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // After recreation from saved state, the back stack is cleared down to and including
            // the themes screen, and themes is opened again, so the app resumes on that screen.
            getNavController().popBackStack(R.id.nav_themes, true);
            getNavController().navigate(R.id.nav_themes);
        }
    }

    @Override
    protected void initControl() {
        getNavController().addOnDestinationChangedListener((controller, destination, arguments) -> {
            boolean isBack = false;

            if (arguments != null)
                isBack = arguments.getBoolean(BaseFragment.ARG_BACK);

            if (destination.getId() == R.id.nav_themes && !isBack) {
                isHomeScreen = true;
                actionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
            } else {
                isHomeScreen = false;
                actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            }
        });
    }

    private NavController getNavController() {
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return navHostFragment.getNavController();
    }

    @Override
    public boolean onSupportNavigateUp() {
        if (!isHomeScreen) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    protected TextView getToolbarTitle() {
        return binding.toolbarTitle;
    }

    @Override
    protected ImageView getToolbarBackground() {
        return binding.toolbarBackground;
    }

    @Override
    protected View getToolbarLayout() {
        return binding.llToolbar;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    protected View getViewPadding() {
        return binding.llToolbar;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // AppCompat offers the home tap here before onSupportNavigateUp. Returning true on the
        // home screen keeps it from reaching that method, while other screens fall through to
        // super and then to onSupportNavigateUp.
        if (isHomeScreen) {
            if (item.getItemId() == android.R.id.home) {
                getNavController().navigate(R.id.action_nav_themes_to_nav_menu);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
