// Stand-in for the store's install referrer client: the listener that hears the setup.
package c.a.a.a;

public interface ReferrerStateListener
{
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
