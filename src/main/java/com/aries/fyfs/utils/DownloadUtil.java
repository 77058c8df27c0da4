/*
 * Starts APK downloads through the system DownloadManager and opens the package installer for a
 * finished file. downloadApk saves each file under the Downloads folder of the app's external
 * files dir. It records the download id against the file name and registers a DownloadObserver to
 * follow progress. installApk resolves the same name through getFilePath, so a download and its
 * install must use one name.
 */
package com.aries.fyfs.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.aries.fyfs.receiver.DownloadObserver;
import com.cocos.game.MainActivity;
import com.cocos.game.MainApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadUtil {
    //等待安装的APK
    public static List<String> apkList = new ArrayList<>();

    //下载id对应的APK
    public static Map<Long, String> apkMap = new HashMap<>();

    public static File getFilePath(String name) {
        return new File(MainApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
    }

    public static void downloadApk(Context context, String url, String name) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // getFilePath builds its path from this same folder, so the installer opens exactly the
        // file written here.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, name);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = downloadManager.enqueue(request);
        // The map is keyed by id so that, with a.apk and b.apk queued as ids 0 and 1, each
        // finished id leads back to its own name.
        apkMap.put(id, name);
        // Passing true makes changes to child URIs such as my_downloads/0 reach the observer too,
        // and its Handler runs it on the main looper.
        context.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true,
                new DownloadObserver(new Handler(Looper.getMainLooper()), context, id));
    }

    public static void installApk(Context context, String name) {
        apkList.remove(name);
        // Keeps the name of the APK being installed where MainActivity exposes it.
        MainActivity.installName = name;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(getFilePath(name)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
