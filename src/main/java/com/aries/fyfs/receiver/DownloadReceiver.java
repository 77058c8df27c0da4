/*
 * Handles the download-complete broadcast. It looks up the APK registered under the finished
 * download id in DownloadUtil.apkMap, appends it to DownloadUtil.apkList, and starts installing an
 * entry from that shared list.
 */
package com.aries.fyfs.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.aries.fyfs.utils.DownloadUtil;
import com.aries.fyfs.utils.ToastUtil;

public class DownloadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ToastUtil.makeLongToast(context,"下载完毕...");
        Log.e("", "222isOnForeground=================================");

        // Falls back to -1 when the broadcast carries no download id.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

        DownloadUtil.apkList.add(DownloadUtil.apkMap.get(downloadId));
        // Always installs index 0, which is the entry just added only if the list was empty
        // before.
        DownloadUtil.installApk(context, DownloadUtil.apkList.get(0));
    }
}
