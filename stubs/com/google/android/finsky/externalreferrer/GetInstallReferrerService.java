// Stand-in for the store's install referrer service: answers with the referrer.* system properties.
package com.google.android.finsky.externalreferrer;

import android.os.Bundle;

public class GetInstallReferrerService extends IGetInstallReferrerService.Stub
{
    @Override
    public Bundle c(Bundle request) {
        Bundle referrer = new Bundle();
        referrer.putString("install_referrer", System.getProperty("referrer.url"));
        referrer.putLong("referrer_click_timestamp_seconds", Long.getLong("referrer.click", 0));
        referrer.putLong("install_begin_timestamp_seconds", Long.getLong("referrer.install", 0));
        referrer.putBoolean("google_play_instant", Boolean.getBoolean("referrer.instant"));
        return referrer;
    }
}
