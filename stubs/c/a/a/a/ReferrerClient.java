// Stand-in for the store's install referrer client: its setup code is the referrer.response system property, 0 when unset.
package c.a.a.a;

import android.content.Context;

public class ReferrerClient
{
    private boolean ready = false;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder
    {
        public ReferrerClient build() {
            return new ReferrerClient();
        }
    }

    public void startConnection(ReferrerStateListener listener) {
        int responseCode = Integer.getInteger("referrer.response", 0);
        ready = responseCode == 0;
        listener.onInstallReferrerSetupFinished(responseCode);
    }

    public boolean isReady() {
        return ready;
    }

    public ReferrerDetails getInstallReferrer() {
        if (!ready) {
            throw new IllegalStateException("referrer client not connected");
        }
        return new ReferrerDetails();
    }

    public void endConnection() {
        ready = false;
    }
}
