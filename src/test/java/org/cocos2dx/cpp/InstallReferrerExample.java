package org.cocos2dx.cpp;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowInstallReferrer.class)
public class InstallReferrerExample
{
    @Test
    public void start() {
        Robolectric.buildActivity(Cocos2dxActivity.class).create();
        InstallReferrer.init();
    }
}
