/*
 * Checks what InstallReferrer hands to its native callback, which ShadowInstallReferrer catches.
 * With the stub store present, the referrer goes out as JSON under status OK; without it, the
 * setup failure name comes with empty data.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowInstallReferrer.class)
public class InstallReferrerTest
{
    @Test
    public void okSendsReferrerAsJsonAndEndsConnection() {
        // The stub service reads these at call time: "111" becomes the long 111 under
        // referrer_click_timestamp_seconds, which shows up as referrer_click_time.
        System.setProperty("referrer.url", "ref");
        System.setProperty("referrer.click", "111");
        System.setProperty("referrer.install", "222");
        System.setProperty("referrer.instant", "true");
        InstallReferrerExample.installStore();
        InstallReferrerExample.startGame();
        assertEquals("OK", ShadowInstallReferrer.status);
        assertEquals("{\"reference_url\":\"ref\",\"referrer_click_time\":111,\"app_install_time\":222,"
                + "\"instant_experience_launched\":true}", ShadowInstallReferrer.data);
        // False here means the connection was ended after the data was sent.
        assertFalse(InstallReferrer.getInstance().isReady());
    }

    @Test
    public void failedSetupSendsItsNameAndEmptyData() {
        InstallReferrerExample.startGame();
        assertEquals("FEATURE_NOT_SUPPORTED", ShadowInstallReferrer.status);
        assertEquals("", ShadowInstallReferrer.data);
        assertEquals("UNKNOW ERROR", InstallReferrer.getResponseCode(7));
    }
}
