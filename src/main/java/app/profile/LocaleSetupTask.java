/*
 * Runs one of three jobs picked by tag. Tag 0 builds a one-thread pool and hands it a new task
 * with tag 1, so the profile write happens off the calling thread. Tag 1 calls
 * ProfileInstaller.writeProfile with a fresh InstallerExecutor and the EMPTY_DIAGNOSTICS callback.
 * Any other tag, on API 33 and up, looks up the app locales through the locale service of a live
 * AppCompatDelegate's context. When that list is empty, it copies the locales saved by
 * AppLocalesStorageHelper into LocaleManager, then enables a marker component. The default branch
 * ends by setting AppCompatDelegate.isFrameworkSyncChecked on every run.
 */
package app.profile;

import android.app.LocaleManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import androidx.collection.ArraySet;
import androidx.core.os.LocaleListCompat;

import appcompat.AppCompatDelegate;
import appcompat.AppCompatDelegateImpl;
import appcompat.AppLocalesStorageHelper;

import installer.DiagnosticsCallback;
import installer.InstallerExecutor;
import installer.ProfileInstaller;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Tag 0 moves tag 1 work onto a background thread, tag 1 calls ProfileInstaller.writeProfile, and
 * any other tag syncs app locales on API 33 and up.
 */
public final class LocaleSetupTask implements Runnable {
    /**
     * Chooses the branch in run: 0 and 1 are fixed jobs, and every other value runs the locale
     * sync.
     */
    public final int tag;
    public final Context context;

    public LocaleSetupTask(Context context, int tag) {
        this.tag = tag;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.tag) {
            case 0:
                // Core size 0, at most one thread, keep-alive 0 ms and an unbounded queue: the
                // single worker starts for the queued task and can end as soon as the queue is
                // empty.
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                threadPoolExecutor.execute(new LocaleSetupTask(this.context, 1));
                return;
            case 1:
                InstallerExecutor executor = new InstallerExecutor(0);
                DiagnosticsCallback diagnostics = ProfileInstaller.EMPTY_DIAGNOSTICS;
                ProfileInstaller.writeProfile(this.context, executor, diagnostics, false);
                return;
            default:
                Context context2 = this.context;
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                    ComponentName componentName = new ComponentName(context2, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // An enabled component means the sync has already run, so it runs once. The
                    // component is enabled last, so an interruption before that repeats the sync.
                    // DONT_KILL_APP keeps the app process alive while the setting changes.
                    if (context2.getPackageManager().getComponentEnabledSetting(componentName) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        LocaleListCompat localeListCompat;
                        // Leaving this block with break findLocales keeps the wrapped list;
                        // falling out of the loop instead reaches the empty-list fallback.
                        findLocales:
                        {
                            if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                                // Delegates are held through weak references. Cleared ones and
                                // delegates whose context is null are skipped, and the first one
                                // with a context is the one asked for the service.
                                ArraySet<WeakReference<AppCompatDelegate>> delegates = AppCompatDelegate.activityDelegates;
                                Iterator<WeakReference<AppCompatDelegate>> iterator = delegates.iterator();
                                while (true) {
                                    Object localeManagerSystemService;
                                    if (iterator.hasNext()) {
                                        AppCompatDelegate delegate = iterator.next().get();
                                        if (delegate == null) {
                                            continue;
                                        }
                                        Context context3 = ((AppCompatDelegateImpl) delegate).context;
                                        if (context3 == null) {
                                            continue;
                                        }
                                        // The string "locale" is the value of
                                        // Context.LOCALE_SERVICE, which on API 33 yields a
                                        // LocaleManager.
                                        localeManagerSystemService = context3.getSystemService("locale");
                                    } else {
                                        localeManagerSystemService = null;
                                    }
                                    // A null service from the first usable context ends the search
                                    // at once, without trying later delegates.
                                    if (localeManagerSystemService != null) {
                                        LocaleList locales = ((LocaleManager) localeManagerSystemService).getApplicationLocales();
                                        localeListCompat = LocaleListCompat.wrap(locales);
                                        break findLocales;
                                    }
                                    // Reached when the service was null, which leads to the empty
                                    // list below, the same result as running out of delegates.
                                    break;
                                }
                                localeListCompat = LocaleListCompat.getEmptyLocaleList();
                            } else {
                                localeListCompat = AppCompatDelegate.storedAppLocales;
                                if (localeListCompat == null) {
                                    localeListCompat = LocaleListCompat.getEmptyLocaleList();
                                }
                            }
                        }
                        // No app locales stored by the framework yet: copy the stored ones over
                        if (localeListCompat.isEmpty()) {
                            // The stored string goes to LocaleList.forLanguageTags, so it is read
                            // as comma-separated language tags such as "en-US,fr".
                            String str = AppLocalesStorageHelper.readLocales(context2);
                            Object localeManagerSystemService = context2.getSystemService("locale");
                            if (localeManagerSystemService != null) {
                                ((LocaleManager) localeManagerSystemService).setApplicationLocales(LocaleList.forLanguageTags(str));
                            }
                        }
                        context2.getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    }
                }
                // Set on each pass through the default branch, including below API 33 and when the
                // component was already enabled.
                AppCompatDelegate.isFrameworkSyncChecked = true;
                return;
        }
    }
}
