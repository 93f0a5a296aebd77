/*
 * Reads the install referrer details and passes them to native code. init takes the running
 * Cocos2dx activity, and the shared singleton builds an InstallReferrerClient and starts its
 * connection. When setup finishes, the callback turns the response code into a name, collects the
 * referrer details as a JSON string, passes both to nativeReferrerDataEvent and then closes the
 * connection.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

public class InstallReferrer 
{
    static String TAG = "{installreferrer}";
    static Activity _activity;
    /**
     * Null until startInstallReferrerClient runs, and isReady reports not ready in that case.
     */
    InstallReferrerClient referrerClient;
    private static InstallReferrer installReferrer = null; 

    public static native void nativeReferrerDataEvent(String responseCode, String webReferrerData);

    /**
     * Builds a JSON object with reference_url, referrer_click_time and app_install_time in
     * seconds, and instant_experience_launched. It returns an empty string if the client is not
     * ready or any call throws, because data is assigned only after the whole object is built and
     * the finally block returns it.
     */
    private String getData()
    {
        String data = "";
        try
        {
            if(!InstallReferrer.getInstance().isReady())
            {
                return "";
            }
            JSONObject json = new JSONObject();
            ReferrerDetails response = referrerClient.getInstallReferrer();
            String webReferrer = response.getInstallReferrer();
            long referrerClickTime = response.getReferrerClickTimestampSeconds();
            long appInstallTime = response.getInstallBeginTimestampSeconds();
            boolean instantExperienceLaunched = response.getGooglePlayInstantParam();
            json.put("reference_url", webReferrer);
            json.put("referrer_click_time", referrerClickTime);
            json.put("app_install_time", appInstallTime);
            json.put("instant_experience_launched", instantExperienceLaunched);
            data = json.toString();
            Log.d(TAG,"install referrer data: "+data);
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
        }
        finally
        {
            return data;
        }
    }


    /**
     * Created on first call; every static entry point shares this one instance and its client.
     */
    public static InstallReferrer getInstance(){
        if (installReferrer == null){
            installReferrer = new InstallReferrer();
        }
        return installReferrer;
    }

    /**
     * Must run after the Cocos2dx activity exists, because its context is cast to Activity to
     * build the client.
     */
    public static void init() {
        _activity = (Activity) Cocos2dxActivity.getContext();
        InstallReferrer.getInstance().startInstallReferrerClient(_activity);
    }

    public boolean isReady(){
        if (referrerClient == null){
            return false;
        }
        return referrerClient.isReady();
    }

    public void startInstallReferrerClient(Activity _activity) {
        referrerClient = InstallReferrerClient.newBuilder(_activity).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {

            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                String status = getResponseCode(responseCode);
                if (status == "OK") {
                    Log.d(TAG,"install referrer setup success");
                } else {
                    Log.d(TAG,"install referrer setup failed: "+status);
                }
                // Runs on failure too, so native code always gets the status name plus whatever
                // getData returns, which is an empty string if the client is not ready.
                nativeReferrerDataEvent(status, getData());
                // Closed only after getData has read the details, since reading needs the open
                // connection.
                referrerClient.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                Log.d(TAG,"install referrer service disconnected");
            }
        });
    }

    // Maps the install referrer response code to its name.
    public static String getResponseCode(int responseCode) {
        switch (responseCode) {
            case 0:
                return "OK";
            case 1:
                return "SERVICE_UNAVAILABLE";
            case 2:
                return "FEATURE_NOT_SUPPORTED";
            case 3:
                return "DEVELOPER_ERROR";
            case -1:
                return "SERVICE_DISCONNECTED";
        }
        // Any other code, such as 5, ends up here.
        return "UNKNOW ERROR";
    }

}
