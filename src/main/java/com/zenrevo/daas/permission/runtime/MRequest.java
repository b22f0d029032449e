package com.zenrevo.daas.permission.runtime;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zenrevo.daas.permission.Action;
import com.zenrevo.daas.permission.Rationale;
import com.zenrevo.daas.permission.RequestExecutor;
import com.zenrevo.daas.permission.source.Source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A runtime-permission request from Android 6 on. Permissions already held are granted at once;
 * for the others the rationale, if one is set and the system wants an explanation, comes first,
 * then the system asks the user. All granted calls onGranted with every permission requested,
 * otherwise onDenied gets the ones still missing.
 */
class MRequest implements PermissionRequest, RequestExecutor {

    private static final int REQUEST_CODE = 0x504D;

    private final Source mSource;
    private String[] mPermissions = new String[0];
    private Rationale<List<String>> mRationale;
    private Action<List<String>> mGranted;
    private Action<List<String>> mDenied;

    MRequest(Source source) {
        mSource = source;
    }

    @Override
    public PermissionRequest permission(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    @Override
    public PermissionRequest rationale(Rationale<List<String>> rationale) {
        mRationale = rationale;
        return this;
    }

    @Override
    public PermissionRequest onGranted(Action<List<String>> granted) {
        mGranted = granted;
        return this;
    }

    @Override
    public PermissionRequest onDenied(Action<List<String>> denied) {
        mDenied = denied;
        return this;
    }

    @Override
    public void start() {
        List<String> denied = deniedPermissions();
        if (denied.isEmpty()) {
            dispatch(denied);
            return;
        }
        List<String> explain = new ArrayList<>();
        for (String permission : denied) {
            if (mSource.isShowRationalePermission(permission)) {
                explain.add(permission);
            }
        }
        if (mRationale != null && !explain.isEmpty()) {
            mRationale.showRationale(mSource.getContext(), explain, this);
        } else {
            execute();
        }
    }

    /**
     * Asks the system for the missing permissions. Only an activity of the app can ask; from
     * any other context the request ends with the permissions still missing.
     */
    @Override
    public void execute() {
        Context context = mSource.getContext();
        List<String> denied = deniedPermissions();
        if (!(context instanceof FragmentActivity) || denied.isEmpty()) {
            dispatch(denied);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.request = this;
        fragment.permissions = denied.toArray(new String[0]);
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, RequestFragment.class.getName()).commitNowAllowingStateLoss();
    }

    /**
     * The user declined the rationale: nothing is asked, the missing permissions are denied.
     */
    @Override
    public void cancel() {
        dispatch(deniedPermissions());
    }

    private List<String> deniedPermissions() {
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            if (!mSource.isGranted(permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private void dispatch(List<String> denied) {
        if (denied.isEmpty()) {
            if (mGranted != null) {
                mGranted.onAction(Arrays.asList(mPermissions));
            }
        } else if (mDenied != null) {
            mDenied.onAction(denied);
        }
    }

    /**
     * Headless fragment that asks the system and receives the answer, then removes itself.
     */
    public static class RequestFragment extends Fragment {
        MRequest request;
        String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
            if (requestCode != REQUEST_CODE || request == null) {
                return;
            }
            MRequest finished = request;
            request = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            finished.dispatch(finished.deniedPermissions());
        }
    }
}
