/*
 * Runs the permissions screen from an activity-scoped PermissionsViewModel, whose list the layout
 * pushes into the RecyclerView through the permission_list binding adapter. Each resume re-reads
 * grant state with refresh, so the rows update after the user returns from a dialog or settings
 * page. Next gathers the ticked but ungranted entries, and ask works through them recursively:
 * each base-activity request calls back into ask with a shorter list until none are left. At that
 * point it goes to the themes screen if the activity's hasAllPermissions holds, and otherwise
 * redraws the rows.
 */
package com.valnoria.app.ui.permissions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.valnoria.app.R;
import com.valnoria.app.databinding.FragmentPermissionsBinding;
import com.valnoria.app.model.Permission;
import com.valnoria.app.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the permissions the app needs. Next asks the ticked ones that are not granted yet and goes
 * on to the themes once every required one is held.
 */
public class PermissionsFragment extends BaseFragment<FragmentPermissionsBinding> implements PermissionsHandler {

    private PermissionsViewModel permissionsViewModel;
    private PermissionsAdapter permissionsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, not the fragment, so the list and its ticks outlive this
        // fragment's view and are the instance any other fragment of the same activity would get.
        permissionsViewModel = new ViewModelProvider(requireActivity()).get(PermissionsViewModel.class);
        // Created once per fragment instance, before any view exists; getViewBinding attaches it
        // to each new RecyclerView, and the binding adapter below only works through that attached
        // adapter.
        permissionsAdapter = new PermissionsAdapter(requireContext());
    }

    /**
     * Runs whenever the bound list value changes; if no adapter is set on the RecyclerView yet, or
     * the list is null, the call does nothing rather than creating an adapter here.
     */
    @BindingAdapter("permission_list")
    public static void setPermissionsList(RecyclerView recyclerView, List<Permission> list) {
        PermissionsAdapter adapter = (PermissionsAdapter) recyclerView.getAdapter();
        if (adapter != null && list != null) {
            adapter.setData(list);
        }
    }

    @Override
    protected FragmentPermissionsBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        FragmentPermissionsBinding binding = FragmentPermissionsBinding.inflate(inflater, container, false);
        binding.setViewModel(permissionsViewModel);
        binding.setHandler(this);
        binding.rvPermissions.setAdapter(permissionsAdapter);
        // The view lifecycle owner ends LiveData observation with this view, not with the
        // fragment, which can outlive its view on the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks grants each time the screen comes back to the foreground, such as after a
        // permission dialog or settings screen, and sets the list again so the rows redraw.
        permissionsViewModel.refresh(requireContext());
    }

    @Override
    public void onClickNext() {
        List<Permission> pending = new ArrayList<>();
        // Only rows that are both ticked and not granted are asked; refresh forces granted rows to
        // checked, so they never reach here, and an empty result falls straight to the last branch
        // of ask.
        for (Permission permission : permissionsViewModel.list.getValue()) {
            if (permission.checked && !permission.enabled) {
                pending.add(permission);
            }
        }
        ask(pending);
    }

    /**
     * The simple permissions are asked together first, then each complex one in turn.
     */
    private void ask(List<Permission> pending) {
        // Example: pending [A simple, B complex, C simple] asks A and C in one request, then
        // through its callback B alone, then arrives with an empty list at the final branch.
        List<String> simple = new ArrayList<>();
        for (Permission permission : pending) {
            if (permission.simple) {
                simple.add(permission.manifest);
            }
        }
        if (!simple.isEmpty()) {
            // Removing the simple ones before the request keeps the recursive call from asking
            // them again; pending is the same list object that every later callback sees.
            pending.removeIf(permission -> permission.simple);
            getBaseActivity().askSimplePermissions(simple.toArray(new String[0]), () -> {
                ask(pending);
                return null;
            });
        } else if (!pending.isEmpty()) {
            // remove(0) takes one complex permission per round, so each gets its own request and
            // callback before the next one is asked.
            getBaseActivity().askComplexPermission(pending.remove(0).manifest, () -> {
                ask(pending);
                return null;
            });
        } else if (getBaseActivity().hasAllPermissions()) {
            navigate(R.id.action_nav_permissions_to_nav_themes);
        } else {
            permissionsViewModel.refresh(requireContext());
        }
    }

    @Override
    protected String getTitleFragment() {
        return getString(R.string.PermissionsFragment_title);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initControl() {

    }

    @Override
    protected int getStatusbarBackground() {
        return R.color.PermissionsFragment_statusbar_background;
    }

    @Override
    protected int getToolbarBackground() {
        return R.drawable.bg_toolbar_permissions;
    }
}
