package lantevik.streambox.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.nemosofts.material.ActionRunnable;

import java.io.File;
import java.util.ArrayList;

import app.callbacks.ServiceMessageCallback;
import data.Database;
import httpcall.HttpCall;
import httpclient.HttpClient;
import lantevik.streambox.R;

/**
 * Downloads the streams it is started with ("download_name", "download_url") one after another into
 * app storage, showing the current item, the count and the progress in one notification. The three
 * queues hold the same items, head first: the URL, the item shown, and the file it is written to.
 */
public class DownloadService extends Service {

    public static final ArrayList<String> URLS = new ArrayList<>();
    public static final ArrayList<DownloadItem> downloadItems = new ArrayList<>();
    public static final ArrayList<String> downloadQueue = new ArrayList<>();

    public int totalDownloads = 0;
    public Boolean isStopped = Boolean.FALSE;
    public HttpClient httpClient;
    public HttpCall currentCall;
    public RemoteViews remoteViews;
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    public Handler handler;

    public static final class DownloadItem {

        public final String name;
        public int progress;

        public DownloadItem(String name) {
            this.name = name;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(new NotificationChannel("downloads",
                    getString(R.string.home_downloads), NotificationManager.IMPORTANCE_LOW));
        }
        remoteViews = new RemoteViews(getPackageName(), R.layout.notification_download);
        notificationBuilder = new NotificationCompat.Builder(this, "downloads")
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setCustomContentView(remoteViews);
        handler = new Handler(Looper.getMainLooper(), new ServiceMessageCallback(this, 0));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent.getStringExtra("download_url");
        String name = intent.getStringExtra("download_name");
        File file = new File(getExternalFilesDir(null), name + url.substring(url.lastIndexOf('.')));
        URLS.add(url);
        downloadItems.add(new DownloadItem(name));
        downloadQueue.add(file.getPath());
        totalDownloads++;
        // A download already running starts the next one when it ends.
        if (URLS.size() == 1) {
            new ActionRunnable(this, 9).run();
        }
        return START_NOT_STICKY;
    }

    /**
     * Ends the head item on the Handler's thread: a finished file is listed on the downloads
     * screen, a broken one deleted. Then the next item starts, or the batch ends (message 2).
     */
    public void finishItem(boolean downloaded) {
        String url = URLS.remove(0);
        String name = downloadItems.remove(0).name;
        String path = downloadQueue.remove(0);
        if (downloaded) {
            new Database(this).addStream("tbl_download", Uri.parse(url).getLastPathSegment(), name, "", path);
        } else {
            new File(path).delete();
        }
        if (!URLS.isEmpty() && !isStopped) {
            new ActionRunnable(this, 9).run();
        } else {
            // A stopped service drops what is still queued.
            URLS.clear();
            downloadItems.clear();
            downloadQueue.clear();
            handler.sendEmptyMessage(2);
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        isStopped = Boolean.TRUE;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
