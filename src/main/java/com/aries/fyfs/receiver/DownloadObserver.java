/*
 * Reports the progress of one DownloadManager download to the game. On each change notification it
 * queries the download by its id and reads the bytes downloaded so far and the total size. When
 * the total is known, it sets g.deviceData.downloadAPKProgress on the game thread.
 */
package com.aries.fyfs.receiver;

import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.util.Log;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

public class DownloadObserver extends ContentObserver {
    private Handler handler;
    /**
     * Id of the tracked download. The query filters on it, so the loop reads at most one row.
     */
    private long downid;
    private Context context;

    public DownloadObserver(Handler handler , Context context, long downid) {
        super(handler);
        this.handler = handler;
        this.downid = downid;
        this.context = context;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downid);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = downloadManager.query(query);

        while (cursor.moveToNext()) {
            //已经下载的字节数
            int downloaded_idx = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            //总需下载的字节数
            int total_idx = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);

            long download_size = cursor.getLong(downloaded_idx);
            long all_file_size = cursor.getLong(total_idx);

            // Multiplying by 10 and then dividing by 10 leaves the value as a plain fraction, so
            // 5,000,000 of 20,000,000 bytes gives 0.25, not 25. With a total of 0, double division
            // gives NaN or Infinity instead of throwing.
            double percent = (double)download_size * 10 / all_file_size / 10;

            Log.e("", "下载进度======================="+ percent);
            //总大小未知(-1或0)时不报进度
            if (all_file_size > 0) {
                CocosHelper.runOnGameThread(() -> CocosJavascriptJavaBridge.evalString("g.deviceData.downloadAPKProgress="+percent));
            }
        }
        // Closed after the loop, once per notification.
        cursor.close();
    }
}
