/*
 * Supplies an ApkInstaller made by ApkInstallerModule from the given context, passed through
 * rc.c_2.c before it is returned.
 */
package app.base2;

import android.content.Context;

import update.ApkInstaller;

public final class ServiceModule implements rc.d_2 {
    public ServiceModule() {
    }

    public static ApkInstaller provideService(Context context) {
        return rc.c_2.c(ApkInstallerModule.INSTANCE.provideApkInstaller(context));
    }
}
