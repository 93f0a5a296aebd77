package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowInstallReferrer.class)
public class InstallReferrerTest
{
    private void start(String response) {
        System.setProperty("referrer.response", response);
        Robolectric.buildActivity(Cocos2dxActivity.class).create();
        InstallReferrer.init();
    }

    @Test
    public void okSendsReferrerAsJsonAndEndsConnection() throws Exception {
        System.setProperty("referrer.url", "utm_source=test");
        System.setProperty("referrer.click", "111");
        System.setProperty("referrer.install", "222");
        System.setProperty("referrer.instant", "true");
        start("0");
        assertEquals("OK", ShadowInstallReferrer.status);
        JSONObject json = new JSONObject(ShadowInstallReferrer.data);
        assertEquals(4, json.length());
        assertEquals("utm_source=test", json.getString("reference_url"));
        assertEquals(111, json.getLong("referrer_click_time"));
        assertEquals(222, json.getLong("app_install_time"));
        assertTrue(json.getBoolean("instant_experience_launched"));
        assertFalse(InstallReferrer.getInstance().isReady());
    }

    @Test
    public void failedSetupSendsItsNameAndEmptyData() {
        start("2");
        assertEquals("FEATURE_NOT_SUPPORTED", ShadowInstallReferrer.status);
        assertEquals("", ShadowInstallReferrer.data);
        start("7");
        assertEquals("UNKNOW ERROR", ShadowInstallReferrer.status);
    }
}
