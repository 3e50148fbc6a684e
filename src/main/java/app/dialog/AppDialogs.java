/*
 * Builds the app's modal prompts as Android Dialogs: confirmation, move-to action, exit, update,
 * logout, password input, sort order, advert, list pick and the player menu. Five of them
 * (confirm, action, exit, update and logout) choose between a TV layout and a phone layout using
 * DeviceUtils.isTvBox. Most builders follow one sequence: return early on a missing or finishing
 * host, dismiss the slot's dialog, create a titleless Dialog, then inflate and wire the layout.
 * They then set a transparent background and pop animation, show the dialog, move focus on TV and
 * stretch the window to full width. Positive buttons close the dialog before calling the caller's
 * listener, while the exit, advert, input, order, list and menu builders hand some clicks to
 * separate listener classes. The static aBoolean holds the order dialog's current sort choice,
 * written by its radio buttons.
 */
package app.dialog;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.nemosofts.material.ImageHelperView;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lantevik.streambox.R;
import app.adapter.PlaylistAdapter;
import app.callbacks.ListItemClickListener;
import app.callbacks.SettingsHolder;
import state.PlayerState;
import app.ui.SettingsClickListener;
import app.item.OptionItem;
import listeners.ActivityClickListener;

import v4.PrefHelper;

import java.util.ArrayList;

/**
 * Static helpers that share one Dialog slot. Each show method first closes the dialog the slot
 * holds, then replaces mDialog, and every close or cancel button goes through dismissDialog(),
 * which acts on whatever dialog the slot holds at click time.
 */
public abstract class AppDialogs {
    /**
     * The static field keeps the showing Dialog and its Context reachable until it is dismissed
     * through dismissDialog() or the next show method replaces it.
     */
    @SuppressLint("StaticFieldLeak")
    public static Dialog mDialog;
    /**
     * Sort choice of the order dialog, kept static so it outlives showOrderDialog. That method
     * resets it to false and loads the stored flag for the type, and the newest and old radio
     * buttons set it to true and false. As a boxed Boolean it could hold null, which the
     * Boolean.TRUE.equals check in showOrderDialog treats as false.
     */
    public static Boolean aBoolean = false;

    /**
     * Dismisses the dialog when it is showing, and drops the reference either way, so a dismissed
     * dialog does not keep its activity reachable.
     */
    public static void dismissDialog() {
        // The null test covers the first call and the paths where showInputDialog or showAdDialog
        // return before building a dialog. The isShowing test skips a dialog already closed by the
        // back key or an outside touch.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }

    // Show Confirm Dialog
    public static void showConfirmDialog(Context context, ConfirmListener consumer) {
        // A null context ends the call before the slot is touched, so a dialog already on screen
        // stays open.
        if (context == null) return;

        // The device check picks dialog_app_tv, which has one message line and two buttons.
        // Otherwise it picks dialog_app, which adds a heading, a close button and separate yes and
        // no buttons.
        boolean isTV = DeviceUtils.isTvBox(context) ;

        // A previous dialog that is still showing is closed here, since after this dismissDialog()
        // reaches only the dialog built below.
        dismissDialog();
        mDialog = new Dialog(context);
        // requestWindowFeature has to come before setContentView, because Android rejects a
        // feature request once content has been added; every builder here keeps that order.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (isTV) {
            // TV Layout
            mDialog.setContentView(R.layout.dialog_app_tv);
            ((ImageView) mDialog.findViewById(R.id.img_app_d)).setImageResource(R.drawable.ic_confirm_24dp);
            ((TextView) mDialog.findViewById(R.id.txt_title_app_tv_d)).setText(R.string.txt_common_wish_to_continue);
            TextView btnYes = mDialog.findViewById(R.id.btn_app_check_d);
            // On TV the confirm button shows the common OK string and the other button the close
            // string, both taken from resources.
            btnYes.setText(R.string.mz_common_ok);
            // The dialog is dismissed before the callback runs, so a dialog that the callback opens
            // through this class stays on screen.
            btnYes.setOnClickListener(v -> {
                dismissDialog();
                consumer.onYesClicked();
            });
            TextView btnNo = mDialog.findViewById(R.id.btn_app_cancel_d);
            btnNo.setText(R.string.mz_common_close);
            btnNo.setOnClickListener(v -> dismissDialog());

            // Set window properties for TV
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // The attributes object is changed in place before show(), so the pop animation is
            // already in the window's parameters when the window is added and plays on opening.
            mDialog.getWindow().getAttributes().windowAnimations = R.style.mz_anim_pop_app_dialog;
            mDialog.show();
            // Focus is requested after show(), once the window exists, so a remote's first center
            // press lands on the negative button rather than on confirm.
            mDialog.findViewById(R.id.btn_app_cancel_d).requestFocus();
        } else {
            // Mobile Layout
            mDialog.setContentView(R.layout.dialog_app);
            ((ImageView) mDialog.findViewById(R.id.img_app_d)).setImageResource(R.drawable.ic_confirm_24dp);
            // Set localized content
            ((TextView) mDialog.findViewById(R.id.title_day_n_night)).setText(R.string.mz_common_ok);
            ((TextView) mDialog.findViewById(R.id.txt_title_app_d)).setText(R.string.txt_common_wish_to_continue);
            // The mobile layout has two ways to back out, the close button and the no button, and
            // both only go through dismissDialog without calling the consumer.
            mDialog.findViewById(R.id.btn_app_close_d).setOnClickListener(v -> dismissDialog());
            TextView btnNo = mDialog.findViewById(R.id.btn_app_no_d);
            btnNo.setText(R.string.mz_common_close);
            btnNo.setOnClickListener(v -> dismissDialog());
            TextView btnYes = mDialog.findViewById(R.id.btn_app_yes_d);
            btnYes.setText(R.string.mz_common_ok);
            // Dismissed first, as in the TV branch: a dialog shown from inside onYesClicked stays.
            btnYes.setOnClickListener(v -> {
                dismissDialog();
                consumer.onYesClicked();
            });
            // Set window properties for mobile
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mDialog.getWindow().getAttributes().windowAnimations = R.style.mz_anim_pop_app_dialog;
            mDialog.show();
        }

        // Handle window layout
        Window window = mDialog.getWindow();
        if (window != null) {
            // Called after show() so the full-width, content-height size replaces the dialog
            // window's default size.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    // Show Action
    public static void showActionDialog(Activity activity, String url, ActionListener consumer) {

        // Returning for a null or finishing activity leaves the slot untouched, so any dialog
        // already open stays open.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        boolean isTV = DeviceUtils.isTvBox(activity) ;

        dismissDialog();
        mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


        if (isTV) {
            // TV Layout
            mDialog.setContentView(R.layout.dialog_app_tv);
            ((ImageView) mDialog.findViewById(R.id.img_app_d)).setImageResource(R.drawable.ic_error_24dp);
            ((TextView) mDialog.findViewById(R.id.txt_title_app_tv_d)).setText(R.string.txt_common_action_move_to);
            // Both branches wire the same two outcomes: OK closes the dialog and passes url back,
            // and cancel only closes it.
            TextView btnYes = mDialog.findViewById(R.id.btn_app_check_d);
            btnYes.setText(R.string.mz_renewable_ok);
            btnYes.setOnClickListener(v -> {
                dismissDialog();
                // url is captured by the lambda and handed to onYesClicked unchanged; this method
                // never reads it, so null or empty is passed on as given.
                consumer.onYesClicked(url);
            });
            TextView btnNo = mDialog.findViewById(R.id.btn_app_cancel_d);
            btnNo.setText(R.string.mz_common_cancel);
            btnNo.setOnClickListener(v -> dismissDialog());

            // Set window properties for TV
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mDialog.getWindow().getAttributes().windowAnimations = R.style.mz_anim_pop_app_dialog;
            mDialog.show();
            mDialog.findViewById(R.id.btn_app_cancel_d).requestFocus();
        } else {
            // Mobile Layout
            mDialog.setContentView(R.layout.dialog_app);
            ((ImageView) mDialog.findViewById(R.id.img_app_d)).setImageResource(R.drawable.ic_error_24dp);
            // Set localized content
            ((TextView) mDialog.findViewById(R.id.title_day_n_night)).setText(R.string.txt_common_bored);
            ((TextView) mDialog.findViewById(R.id.txt_title_app_d)).setText(R.string.txt_common_action_move_to);
            mDialog.findViewById(R.id.btn_app_close_d).setOnClickListener(v -> dismissDialog());

            TextView btnNo = mDialog.findViewById(R.id.btn_app_no_d);
            btnNo.setText(R.string.mz_common_cancel);
            btnNo.setOnClickListener(v -> dismissDialog());

            TextView btnYes = mDialog.findViewById(R.id.btn_app_yes_d);
            btnYes.setText(R.string.mz_renewable_ok);
            btnYes.setOnClickListener(v -> {
                dismissDialog();
                consumer.onYesClicked(url);
            });

            // Set window properties for mobile
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mDialog.getWindow().getAttributes().windowAnimations = R.style.mz_anim_pop_app_dialog;
            mDialog.show();
        }

        // Handle window layout
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    // Show exit activity
    public static void showExitDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        // Here dismissDialog runs before the TV check, unlike in the confirm dialog; the check
        // only reads the device, so the order has no effect.
        dismissDialog();

        boolean isTV = DeviceUtils.isTvBox(activity) ;

        mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (isTV) {
            // TV Layout
            mDialog.setContentView(R.layout.dialog_app_tv);
            // The TV branch sets no icon, title or button text, so on TV the exit dialog shows
            // whatever dialog_app_tv itself defines.
            mDialog.findViewById(R.id.btn_app_cancel_d).setOnClickListener(v -> dismissDialog());
            // The TV confirm button passes code 2 to ActivityClickListener, while the mobile yes
            // button passes 0, so the same choice reaches the listener with a different value on
            // TV and on phones.
            mDialog.findViewById(R.id.btn_app_check_d).setOnClickListener(new ActivityClickListener(activity, 2));

            // Set window properties for TV
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mDialog.getWindow().getAttributes().windowAnimations = R.style.mz_anim_pop_app_dialog;
            mDialog.show();
            mDialog.findViewById(R.id.btn_app_cancel_d).requestFocus();
        } else {
            // Mobile Layout
            mDialog.setContentView(R.layout.dialog_app);
            ((ImageView) mDialog.findViewById(R.id.img_app_d)).setImageResource(R.drawable.ic_exit_24dp);
            // Set localized content
            ((TextView) mDialog.findViewById(R.id.title_day_n_night)).setText(R.string.txt_common_exit_title);
            ((TextView) mDialog.findViewById(R.id.txt_title_app_d)).setText(R.string.txt_common_wish_exit);
            mDialog.findViewById(R.id.btn_app_close_d).setOnClickListener(v -> dismissDialog());
            mDialog.findViewById(R.id.btn_app_no_d).setOnClickListener(v -> dismissDialog());
            // Unlike the other prompts, the yes button does not call dismissDialog here; the tap
            // goes straight to ActivityClickListener, which holds the activity.
            mDialog.findViewById(R.id.btn_app_yes_d).setOnClickListener(new ActivityClickListener(activity, 0));
            // Set window properties for mobile
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mDialog.getWindow().getAttributes().windowAnimations = R.style.mz_anim_pop_app_dialog;
            mDialog.show();
        }

        // Handle window layout
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    // Update Dialog
    public static void showUpdateDialog(androidx.nemosofts.BaseActivity activity, UpdateListener updateListener) {
        // The previous dialog is dismissed at once. The BaseActivity serves as the Context for
        // both the TV check and the new Dialog.
        dismissDialog();

        boolean isTV = DeviceUtils.isTvBox(activity) ;

        mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (isTV) {
            // TV Layout
            mDialog.setContentView(R.layout.dialog_app_tv);
            ((ImageView) mDialog.findViewById(R.id.img_app_d)).setImageResource(R.drawable.ic_update_24dp);
            ((TextView) mDialog.findViewById(R.id.txt_title_app_tv_d)).setText(R.string.txt_common_update_wish);
            TextView btnYes = mDialog.findViewById(R.id.btn_app_check_d);
            btnYes.setText(R.string.mz_renewable_ok);
            btnYes.setOnClickListener(v -> {
                dismissDialog();
                // updateListener.onYesClicked runs after the dialog has closed and takes no
                // arguments, so nothing from the dialog is passed back.
                updateListener.onYesClicked();
            });
            TextView btnNo = mDialog.findViewById(R.id.btn_app_cancel_d);
            btnNo.setText(R.string.mz_common_cancel);
            btnNo.setOnClickListener(v -> dismissDialog());

            // Set window properties for TV
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mDialog.getWindow().getAttributes().windowAnimations = R.style.mz_anim_pop_app_dialog;
            mDialog.show();
            mDialog.findViewById(R.id.btn_app_cancel_d).requestFocus();
        } else {
            // Mobile Layout
            mDialog.setContentView(R.layout.dialog_app);
            ((ImageView) mDialog.findViewById(R.id.img_app_d)).setImageResource(R.drawable.ic_update_24dp);
            // Set localized content
            ((TextView) mDialog.findViewById(R.id.title_day_n_night)).setText(R.string.txt_common_new_update);
            ((TextView) mDialog.findViewById(R.id.txt_title_app_d)).setText(R.string.txt_common_update_wish);
            mDialog.findViewById(R.id.btn_app_close_d).setOnClickListener(view -> dismissDialog());
            TextView btnNo = mDialog.findViewById(R.id.btn_app_no_d);
            btnNo.setText(R.string.mz_common_cancel);
            btnNo.setOnClickListener(v -> dismissDialog());
            TextView btnYes = mDialog.findViewById(R.id.btn_app_yes_d);
            btnYes.setText(R.string.mz_renewable_ok);
            btnYes.setOnClickListener(v -> {
                dismissDialog();
                updateListener.onYesClicked();
            });
            // Set window properties for mobile
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mDialog.getWindow().getAttributes().windowAnimations = R.style.mz_anim_pop_app_dialog;
            mDialog.show();
        }

        // Handle window layout
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    // Show Input Dialog
    public static void showInputDialog(Context context, int type, InputListener inputListener) {
        if (context == null) return;

        // Dismissing comes before the stored-value check, so an older dialog closes even on the
        // path that opens nothing.
        dismissDialog();

        // When the list has no items, the listener gets onEmpty and no dialog is built. mDialog
        // stays null because it was dismissed and cleared just above.
        PrefHelper settingsList = new PrefHelper(context, 25);
        // For example, if the helper's getPassword returns "", onEmpty runs synchronously and the
        // method returns with mDialog null; any non-empty value opens dialog_user instead.
        // getPassword must not return null, since isEmpty is called on it.
        if (settingsList.getPassword().isEmpty()) {
            inputListener.onEmpty();
            return;
        }

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Set Content View
        mDialog.setContentView(R.layout.dialog_user);
        // Setup data
        mDialog.findViewById(R.id.btn_user_close_d).setOnClickListener(v -> dismissDialog());
        mDialog.findViewById(R.id.btn_user_later_d).setOnClickListener(v -> dismissDialog());

        // The EditText reference itself is passed to the check button's listener, so the listener
        // holds the live field rather than a copy of its text at build time.
        EditText editText = mDialog.findViewById(R.id.et_user_edittext);
        // SettingsClickListener gets the same PrefHelper, listener and type that this method
        // received. The close and later buttons only dismiss, and neither of them calls
        // inputListener.
        mDialog.findViewById(R.id.btn_user_check_d).setOnClickListener(new SettingsClickListener(editText, context, settingsList, inputListener, type));

        // Set background and animation
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.getWindow().getAttributes().windowAnimations = R.style.mz_anim_pop_app_dialog;

        // Show Dialog
        mDialog.show();

        // Set window
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    // Show Logout Dialog
    public static void showLogoutDialog(Activity activity, LogoutListener logoutListener) {
        if (activity == null || activity.isFinishing()) return;

        boolean isTV = DeviceUtils.isTvBox(activity);

        dismissDialog();
        mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (isTV) {
            // TV Layout
            mDialog.setContentView(R.layout.dialog_app_tv);
            // Set localized content for TV layout
            ((ImageView) mDialog.findViewById(R.id.img_app_d)).setImageResource(R.drawable.ic_exit_24dp);
            ((TextView) mDialog.findViewById(R.id.txt_title_app_tv_d)).setText(R.string.txt_common_logout_wish);
            TextView btnYes = mDialog.findViewById(R.id.btn_app_check_d);
            btnYes.setText(R.string.mz_renewable_ok);
            btnYes.setOnClickListener(v -> {
                dismissDialog();
                // logoutListener runs only from the OK button. Cancel, the mobile close button and
                // the back key all close the dialog without calling it.
                logoutListener.onYesClicked();
            });
            TextView btnNo = mDialog.findViewById(R.id.btn_app_cancel_d);
            btnNo.setText(R.string.mz_common_cancel);
            btnNo.setOnClickListener(v -> dismissDialog());

            // Set window properties for TV
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mDialog.getWindow().getAttributes().windowAnimations = R.style.mz_anim_pop_app_dialog;
            mDialog.show();
            mDialog.findViewById(R.id.btn_app_cancel_d).requestFocus();
        } else {
            // Mobile Layout
            mDialog.setContentView(R.layout.dialog_app);
            // Set localized content
            ((ImageView) mDialog.findViewById(R.id.img_app_d)).setImageResource(R.drawable.ic_exit_24dp);
            // Set localized content
            ((TextView) mDialog.findViewById(R.id.title_day_n_night)).setText(R.string.txt_common_logout_title);
            ((TextView) mDialog.findViewById(R.id.txt_title_app_d)).setText(R.string.txt_common_logout_wish);
            mDialog.findViewById(R.id.btn_app_close_d).setOnClickListener(v -> dismissDialog());

            TextView btnNo = mDialog.findViewById(R.id.btn_app_no_d);
            btnNo.setText(R.string.mz_common_cancel);
            btnNo.setOnClickListener(v -> dismissDialog());

            TextView btnYes = mDialog.findViewById(R.id.btn_app_yes_d);
            btnYes.setText(R.string.mz_renewable_ok);
            btnYes.setOnClickListener(v -> {
                dismissDialog();
                logoutListener.onYesClicked();
            });

            // Set window properties for mobile
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mDialog.getWindow().getAttributes().windowAnimations = R.style.mz_anim_pop_app_dialog;
            mDialog.show();
        }

        // Handle window layout
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    // Show Orderby
    public static void showOrderDialog(Context context, int type, OrderListener orderListener) {
        if (context == null) return;

        dismissDialog();

        // Both OrderClickListener instances below receive this same holder, the one that supplied
        // the initial flag.
        SettingsHolder settingsHolder = new SettingsHolder(context, 17);

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Set Content View
        mDialog.setContentView(R.layout.dialog_order);
        mDialog.findViewById(R.id.btn_dialog_close).setOnClickListener(v -> dismissDialog());

        // Resetting first means any type other than 1, 2 or 3 keeps false. For example, type 2
        // with movie_order stored true gives aBoolean true and order_newest checked, while type 4
        // gives false and order_old checked.
        aBoolean = false;

        if (type == 1) aBoolean = settingsHolder.getBoolean("live_order");
        else if (type == 2)  aBoolean = settingsHolder.getBoolean("movie_order");
        else if (type == 3) aBoolean = settingsHolder.getBoolean("series_order");

        RadioGroup radioGroup = mDialog.findViewById(R.id.order_radioGroup);
        if (Boolean.TRUE.equals(aBoolean)){
            radioGroup.check(R.id.order_newest);
        } else {
            radioGroup.check(R.id.order_old);
        }

        // These radio clicks only write aBoolean; they store nothing themselves and do not close
        // the dialog.
        mDialog.findViewById(R.id.order_newest).setOnClickListener(view -> aBoolean = true);

        mDialog.findViewById(R.id.order_old).setOnClickListener(view -> aBoolean = false);
        // The set and apply buttons share the type, holder and listener and differ only in the
        // final argument, 0 or 1. Only btn_dialog_close calls dismissDialog in this builder.
        mDialog.findViewById(R.id.btn_order_set).setOnClickListener(new OrderClickListener(type, settingsHolder, orderListener, 0));
        mDialog.findViewById(R.id.btn_order_apply).setOnClickListener(new OrderClickListener(type, settingsHolder, orderListener, 1));

        // Set background and animation
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.getWindow().getAttributes().windowAnimations = R.style.mz_anim_pop_app_dialog;

        // Show Dialog
        mDialog.show();

        // Set window
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    // Show Ad
    public static void showAdDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) return;

        dismissDialog();

        // No dialog is shown unless both the image URL and the link are non-empty; both fields
        // must be non-null. mDialog has already been dismissed and cleared even when this returns.
        if (PlayerState.adImageUrl.isEmpty() || PlayerState.adLink.isEmpty()) return;

        // Reached only with both advert fields non-empty, so the poster request below always has a
        // URL to load.
        mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Set Content View
        mDialog.setContentView(R.layout.dialog_ads);

        ImageHelperView mPoster = mDialog.findViewById(R.id.dialog_ads_poster);
        ProgressBar mProgressBar = mDialog.findViewById(R.id.progress_bar_ads);

        // ads_close_btn hands the tap to ActivityClickListener with code 1, while dialog_ads_close
        // further down only closes the dialog, so the two buttons act differently.
        mDialog.findViewById(R.id.ads_close_btn).setOnClickListener(new ActivityClickListener(activity, 1));

        // Spaces in the URL are replaced with %20 before loading, so "img/ad one.png" becomes
        // "img/ad%20one.png"; every other character is passed through unchanged.
        RequestCreator nemoGlide = Picasso.get().load(PlayerState.adImageUrl.
                replace(" ", "%20")
        );
        // The same color is shown while loading and after a failure, so a broken URL leaves a
        // plain box in place of the poster.
        nemoGlide.placeholder(R.color.surface_container_highest);
        nemoGlide.error(R.color.surface_container_highest);
        // The SettingsHolder built around the progress bar is Picasso's callback for this load, so
        // it is notified when the load succeeds or fails.
        nemoGlide.into(mPoster, new SettingsHolder(mProgressBar, 7));

        mDialog.findViewById(R.id.dialog_ads_close).setOnClickListener(v -> dismissDialog());
        // On TV the close button takes focus, requested on the view already in the content before
        // show().
        if (DeviceUtils.isTvBox(activity)){
            mDialog.findViewById(R.id.dialog_ads_close).requestFocus();
        }

        // Set background and animation
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.getWindow().getAttributes().windowAnimations = R.style.mz_anim_pop_app_dialog;

        mDialog.show();

        // Set window
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    // Show List Select Dialog
    public static void showListDialog(Context context, ArrayList<OptionItem> list, int code, String title, SelectListener listener) {
        if (context == null) return;

        dismissDialog();
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Set Content View
        mDialog.setContentView(R.layout.dialog_list);
        //title
        ((TextView) mDialog.findViewById(R.id.dialog_list_title)).setText(title);

        RecyclerView recyclerView = mDialog.findViewById(R.id.recyclerView);
        // Two columns: options fill left to right, so five options form three rows with one cell
        // in the last row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        gridLayoutManager.setSpanCount(2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator( new DefaultItemAnimator());

        // The adapter gets the caller's list and code as given; an empty list gives an empty grid,
        // and the dialog still opens.
        PlaylistAdapter mPlaylistAdapter = new PlaylistAdapter(context, list, code);

        recyclerView.setAdapter(mPlaylistAdapter);

        // The done button receives the adapter itself, so ListItemClickListener can reach the
        // adapter's state when tapped; code 26 travels with it.
        mDialog.findViewById(R.id.btn_done_d).setOnClickListener(new ListItemClickListener(26,listener,mPlaylistAdapter));

        // The close and later buttons only dismiss and never call the SelectListener.
        mDialog.findViewById(R.id.btn_list_close_d).setOnClickListener(v -> dismissDialog());
        mDialog.findViewById(R.id.btn_list_later_d).setOnClickListener(v -> dismissDialog());

        // Set background and animation
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.getWindow().getAttributes().windowAnimations = R.style.mz_anim_pop_app_dialog;

        // Show Dialog
        mDialog.show();

        // Set window
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    // Show Menu Dialog
    public static void showMenuDialog(Activity activity, MenuListener menuListener) {
        if (activity.isFinishing()) return;

        dismissDialog();
        mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Set Content View
        mDialog.setContentView(R.layout.dialog_menu);

        // With setCancelable(false), the back key and outside touch no longer close the menu. It
        // stays open until dismissDialog runs or a later show method replaces it.
        mDialog.setCancelable(false); // disable back key

        // Each of the five entries gets its own DialogBackKeyListener, with index 0 to 4 and the
        // same menuListener; none of them calls dismissDialog here.
        mDialog.findViewById(R.id.dialog_menu_home).setOnClickListener(new DialogBackKeyListener(menuListener, 0));
        mDialog.findViewById(R.id.dialog_menu_rel).setOnClickListener(new DialogBackKeyListener(menuListener, 1));
        mDialog.findViewById(R.id.dialog_menu_setting).setOnClickListener(new DialogBackKeyListener(menuListener, 2));
        mDialog.findViewById(R.id.dialog_menu_zoom).setOnClickListener(new DialogBackKeyListener(menuListener, 3));
        mDialog.findViewById(R.id.dialog_menu_info).setOnClickListener(new DialogBackKeyListener(menuListener, 4));

        // The key listener sees key events sent to the dialog, so the menu can still react to
        // keys, back included, while cancelling is disabled.
        mDialog.setOnKeyListener(new DialogKeyListener(menuListener));

        // Set background and animation
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.getWindow().getAttributes().windowAnimations = R.style.mz_anim_pop_app_dialog;

        mDialog.show();

        Window window = mDialog.getWindow();
        if (window != null){
            // The background is set again on the shown window, to the same transparent drawable as
            // before show().
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
