package actions;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.interfaces.ItemsLoadListener;
import app.profile.TaggedCallback;
import httpcall.HttpCall;
import lantevik.streambox.activity.DownloadService;
import okhttp3.Response;

/**
 * Callback of an asynchronous load; `kind` selects the target type. 18: the download call that
 * ActionRunnable 9 starts for DownloadService. 21: FilterActivity's first page.
 */
public final class IndexedCallback implements ItemsLoadListener {

    public final int kind;
    public final Object target;

    public IndexedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 18, on the call's thread: writes the body to the head of the download queue and sends
     * the service's Handler message 0 (started) and 1 (obj = percent text) for each new percent.
     * The finished item is handed back on the Handler's thread, after those messages.
     */
    public void onResponse(HttpCall call, Response response) {
        DownloadService service = (DownloadService) this.target;
        Handler handler = service.handler;
        handler.sendEmptyMessage(0);
        boolean written = false;
        File file = new File(DownloadService.downloadQueue.get(0));
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            if (response.isSuccessful()) {
                long total = response.body().contentLength();
                long done = 0;
                int shown = -1;
                byte[] buffer = new byte[8192];
                for (int n; !service.isStopped && (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != shown) {
                        shown = percent;
                        handler.obtainMessage(1, String.valueOf(percent)).sendToTarget();
                    }
                }
                written = !service.isStopped;
            }
        } catch (IOException e) {
            written = false;
        }
        boolean downloaded = written;
        handler.post(() -> service.finishItem(downloaded));
    }

    /**
     * Kind 18: the call failed before an answer came.
     */
    public void onFailure(HttpCall call, IOException e) {
        DownloadService service = (DownloadService) this.target;
        service.handler.post(() -> service.finishItem(false));
    }

    /**
     * Kind 21: the first page lands like every later page (TaggedCallback 24).
     */
    @Override
    public void onStart() {
        new TaggedCallback(this.target, 24).onStart();
    }

    @Override
    public void onSearchResult(String status, ArrayList items) {
        new TaggedCallback(this.target, 24).onSearchResult(status, items);
    }
}
