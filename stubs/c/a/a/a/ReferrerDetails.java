// Stand-in for the store's install referrer client: the referrer it hands back, read from the referrer.* system properties.
package c.a.a.a;

public class ReferrerDetails
{
    public String getReferrerUrl() {
        return System.getProperty("referrer.url");
    }

    public long getReferrerClickTime() {
        return Long.getLong("referrer.click", 0);
    }

    public long getInstallBeginTime() {
        return Long.getLong("referrer.install", 0);
    }

    public boolean getInstantExperienceLaunched() {
        return Boolean.getBoolean("referrer.instant");
    }
}
