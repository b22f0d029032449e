/*
 * Abstract base that runs one runtime permission request through AndPermission and sends the
 * outcome to subclass hooks. If needShowRational is set, getRationale runs first; a grant then
 * calls onGetAllPermissionSuc. On a denial, AndPermission.hasAlwaysDeniedPermission picks the
 * path. A permanent denial leads to a settings dialog, whose buttons either call onPermissDenied
 * or open the system settings screen with getRequestCode. Any other denial shows a toast and calls
 * onPermissDenied. The context and description fields are written by the request methods and read
 * later by that dialog and by setPermission, so each new request overwrites them.
 */
package com.zenrevo.daas.permission;

import android.app.Dialog;
import android.content.Context;

import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.permission.runtime.Permission;
import com.zenrevo.daas.permission.runtime.PermissionRequest;

import java.util.List;

public abstract class PermissionManager {
    /**
     * Written by each request method and read by setPermission, so a request must have run before
     * settings are opened.
     */
    Context context;
    //启动页
    public static final int WELCOMEACTIVITY_REQUESTCODE = 100;
    //切换城市
    public static final int SELECTCITYACTIVITY_REQUESTCODE = 101;
    //O2O详情页面
    public static final int O2ODETAILFRAGMENT_REQUESTCODE = 102;
    //O2O地址选择页面
    public static final int O2OSELECTADDRESSACTIVITYNB_REQUESTCODE = 103;
    //门店列表页面
    public static final int SHOPLISTACTIVITYNB_REQUESTCODE = 104;
    //地图选择门店
    public static final int SHOPMAPACTIVITYNB_REQUESTCODE = 105;
    //上门地址列表页面
    public static final int UPDOORADDRESSLISTACTIVITYNB_REQUESTCODE = 106;
    //服务搜索页面
    public static final int SERVICESEARCHACTIVITYNB_REQUESTCODE = 107;
    //新O2O首页
    public static final int NEWO2OHOMEFRAGMENT_REQUESTCODE = 108;
    //主Fragment
    public static final int MAINFRAGMENT_REQUESTCODE = 109;

    /**
     * Code that setPermission passes when it starts the settings screen, typically one of the
     * constants above, such as 100 for WELCOMEACTIVITY_REQUESTCODE.
     */
    protected abstract int getRequestCode();

    /**
     * The default rationale is a two-button dialog; subclasses may override this method. It is
     * used only while needShowRational is true.
     */
    protected Rationale<List<String>> getRationale() {
        return new RuntimeRationale();
    }

    /**
     * Read when a request starts, so setNeedShowRational must be called before getPermissionGroups
     * or getPermissions to have any effect.
     */
    boolean needShowRational = true;

    public void setNeedShowRational(boolean showRational) {
        this.needShowRational = showRational;
    }

    /**
     * Why the permissions are wanted, shown in the settings prompt after a permanent denial.
     */
    String description;

    /**
     * getPermissionGroups with a text telling the user why the permissions are wanted.
     */
    public PermissionManager getPermissionGroups(Context context, String description, String[]... groups) {
        // Stored before the request so showSettingDialog can show it if a permanent denial
        // follows; it stays set for later requests on this instance.
        this.description = description;
        return getPermissionGroups(context, groups);
    }

    /**
     * Takes whole groups of permissions. With a null context, no request starts and no hook is
     * called, but this is still returned so calls can be chained.
     */
    public PermissionManager getPermissionGroups(Context context, String[]... groups) {

        if (context != null) {
            this.context = context;
            PermissionRequest permission = AndPermission.with(context)
                    .runtime()
                    .permission(
                            groups
                    );
            if (needShowRational) {
                permission.rationale(getRationale());
            }
            permission.onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            onGetAllPermissionSuc(permissions);
                        }
                    }
            ).onDenied(new Action<List<String>>() {
                @Override
                public void onAction(List<String> permissions) {
                    // Permanently denied permissions take the settings path; any other denial
                    // shows a two-second toast and then goes to onPermissDenied.
                    if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                        onHasAlwayDenied(context, permissions);
                    } else {
                        ToastUtil.show(context, "权限获取失败，请授予权限后重试", 2000);

                        onPermissDenied(permissions);
                    }
                }
            }).start();
        }
        return this;
    }

    /**
     * Same flow as getPermissionGroups but with single permission strings. Here the toast is
     * wrapped in try/catch, so onPermissDenied is still reached if showing the toast throws.
     */
    public PermissionManager getPermissions(Context context, String... permissions) {
        if (context != null) {
            this.context = context;
            PermissionRequest permission = AndPermission.with(context)
                    .runtime()
                    .permission(
                            permissions
                    );
            if (needShowRational) {
                permission.rationale(getRationale());
            }
            permission.onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            onGetAllPermissionSuc(permissions);
                        }
                    }
            ).onDenied(new Action<List<String>>() {
                @Override
                public void onAction(List<String> permissions) {
                    if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                        onHasAlwayDenied(context, permissions);
                    } else {
                        try {
                            ToastUtil.show(context, "权限获取失败，请授予权限后重试", 2000);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        onPermissDenied(permissions);
                    }
                }
            }).start();
        }
        return this;
    }

    protected abstract void onGetAllPermissionSuc(List<String> permissions);

    protected abstract void onPermissDenied(List<String> permissions);

    /**
     * Overridable hook; by default it shows the settings dialog.
     */
    protected void onHasAlwayDenied(Context context, List<String> permissions) {
        showSettingDialog(context, permissions);
    }

    /**
     * Lists the translated permission names and adds the description only when one is set. The
     * left button reports the denial; the right button opens settings and calls no hook itself.
     */
    private void showSettingDialog(Context context, final List<String> permissions) {
        List<String> permissionNames = Permission.transformText(context, permissions);
        RuntimePermissionDialog perDialog = new RuntimePermissionDialog(context);
        perDialog.setTitle("权限申请");
        perDialog.setPermission(permissionNames);
        if (description != null) {
            perDialog.setMessage(description);
        }
        perDialog.setLeftListener("拒绝", new RuntimePermissionDialog.onLeftListener() {
            @Override
            public void click(Dialog dialog) {
                onPermissDenied(permissions);
            }
        });
        perDialog.setRightListener("去设置", new RuntimePermissionDialog.onRightListener() {
            @Override
            public void click(Dialog dialog) {
                setPermission();
            }

        });
        // RuntimePermissionDialog.show does not set this itself, so this line keeps a touch
        // outside the dialog from closing it.
        perDialog.setCanceledOnTouchOutside(false);
        try {
            perDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the context stored by the last request, not the dialog's, and passes getRequestCode so
     * the returning result can be matched to this screen.
     */
    private void setPermission() {
        AndPermission.with(context)
                .runtime()
                .setting()
                .start(getRequestCode());

    }
}
