// Stand-in for the cocos2d-x engine's activity: getContext() gives the activity last created.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity
{
    private static Context sContext = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This onCreate only records the activity; the engine's own also builds its rendering
        // view.
        super.onCreate(savedInstanceState);
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }
}
