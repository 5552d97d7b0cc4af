/*
 * Stand-in for the JPush client SDK (JPush/JCore, a push service that cannot be had here; the
 * served io.github.jpush:jiguang-sdk is its server-side REST client and holds none of these
 * classes), written from the app's calls.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the app declares for the push core to run in. It offers no binding.
 */
public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
