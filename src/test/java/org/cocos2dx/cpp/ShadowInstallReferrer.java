// Stands in for the game's native code: keeps and prints what reaches nativeReferrerDataEvent.
package org.cocos2dx.cpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(InstallReferrer.class)
public class ShadowInstallReferrer
{
    /**
     * Hold the last call's arguments; null until the event first fires.
     */
    static String status;
    static String data;

    /**
     * Takes the place of the native method, so tests run without the game's native library.
     */
    @Implementation
    protected static void nativeReferrerDataEvent(String responseCode, String webReferrerData) {
        status = responseCode;
        data = webReferrerData;
        System.out.println(status + " " + data);
    }
}
