/*
 * Brings up the game under Robolectric with a fake Play Store install referrer service, so
 * InstallReferrer runs its whole request. installStore registers the service, its bind intent
 * filter and an in-process instance. It must run before startGame, or nothing answers the bind and
 * setup fails.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Looper;

import com.google.android.finsky.externalreferrer.GetInstallReferrerService;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowInstallReferrer.class)
public class InstallReferrerExample
{
    // Puts the store, with its referrer service, on the device.
    static void installStore() {
        ComponentName service = new ComponentName("com.android.vending", GetInstallReferrerService.class.getName());
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.addServiceIfNotPresent(service);
        packageManager.getInternalMutablePackageInfo(service.getPackageName()).versionCode = 80837300;
        packageManager.addIntentFilterForService(service, new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        // bindService for this component gets this instance, so the stub's c() answers the
        // referrer request.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(service, new GetInstallReferrerService());
    }

    static void startGame() {
        Robolectric.buildActivity(Cocos2dxActivity.class).create();
        InstallReferrer.init();
        // Runs the tasks queued on the paused main looper, so the connection and result callbacks
        // finish before callers check ShadowInstallReferrer.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void start() {
        installStore();
        startGame();
    }
}
