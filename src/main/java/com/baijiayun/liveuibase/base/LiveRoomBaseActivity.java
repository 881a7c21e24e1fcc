/*
 * Holds, in static fields, what the app supplies before the room screen starts, so every instance
 * of the screen reads the same values until clearStaticCallback empties them. Each instance tracks
 * whether it is in the foreground and keeps a set of subscriptions that end in onDestroy. The
 * fragment helpers skip a null fragment and commit allowing state loss. showDialogFragment keys
 * dialogs by class name, so only one dialog per class stays open.
 */
package com.baijiayun.liveuibase.base;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baijiayun.livecore.models.LPJoinCodeEnterRoomModel;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.livecore.utils.ToastCompat;
import com.baijiayun.liveuibase.listeners.LPRoomListener;
import com.baijiayun.liveuibase.viewmodel.RouterViewModel;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The live room screen's base: what the app hands in before it opens the room (the enter-room
 * model and its listeners, kept statically until the room closes), and the screen's fragment,
 * dialog and toast helpers.
 */
public abstract class LiveRoomBaseActivity extends AppCompatActivity {
    /**
     * These are static, so they outlive any one screen instance; they stay set after onDestroy and
     * are reset only by clearStaticCallback.
     */
    public static LPSignEnterRoomModel signEnterRoomModel;
    public static LPJoinCodeEnterRoomModel joinCodeEnterRoomModel;
    public static LPRoomListener.LPRoomExitListener exitListener;
    public static LPRoomListener.LPShareListener shareListener;
    public static LPRoomListener.LPEnterRoomConflictListener enterRoomConflictListener;
    public static LPRoomListener.LPCustomPageListener customPageListener;
    public static LPRoomListener.LPRoomLifeCycleListener roomLifeCycleListener;
    /**
     * Resume callbacks shared by key; clearStaticCallback empties this map in place rather than
     * replacing it, so anyone holding a reference to it sees it empty.
     */
    public static Map<String, LPRoomListener.OnResumeValueSetCallback> onResumeValueSetCallback = new HashMap<>();
    /** The app's own marquee text, shown instead of the room's. */
    public static String liveHorseLamp;

    /**
     * True from onResume until onPause; false before the first resume.
     */
    protected boolean isForeground;
    private final CompositeDisposable destroyDisposables = new CompositeDisposable();

    /** The room's router view model. */
    public abstract RouterViewModel getRouterListener();

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing ends every subscription added through interruptOnDestroy, and the set is not
        // reused afterwards.
        destroyDisposables.dispose();
    }

    /** The subscription ends when the screen is destroyed. */
    public void interruptOnDestroy(Disposable disposable) {
        // Once destroyDisposables is disposed, CompositeDisposable disposes anything added to it
        // at once, so a call after onDestroy cancels the subscription immediately.
        destroyDisposables.add(disposable);
    }

    /** Drops what the app handed in for this room, once the room closes. */
    public static void clearStaticCallback() {
        signEnterRoomModel = null;
        joinCodeEnterRoomModel = null;
        exitListener = null;
        shareListener = null;
        enterRoomConflictListener = null;
        customPageListener = null;
        roomLifeCycleListener = null;
        onResumeValueSetCallback.clear();
        liveHorseLamp = null;
    }

    public void addFragment(int layoutId, Fragment fragment) {
        if (fragment == null) return;
        // commitAllowingStateLoss lets the transaction run even after the screen's state is saved;
        // the change can then be lost if the screen is restored.
        getSupportFragmentManager().beginTransaction().add(layoutId, fragment).commitAllowingStateLoss();
    }

    public void addFragment(int layoutId, Fragment fragment, String tag) {
        if (fragment == null) return;
        getSupportFragmentManager().beginTransaction().add(layoutId, fragment, tag).commitAllowingStateLoss();
    }

    public void replaceFragment(int layoutId, Fragment fragment) {
        if (fragment == null) return;
        getSupportFragmentManager().beginTransaction().replace(layoutId, fragment).commitAllowingStateLoss();
    }

    public void removeFragment(Fragment fragment) {
        // A fragment that is not added, or was already removed, is skipped, so a second call does
        // nothing.
        if (fragment == null || !fragment.isAdded()) return;
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    public void showFragment(Fragment fragment) {
        if (fragment == null) return;
        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    public void hideFragment(Fragment fragment) {
        if (fragment == null) return;
        getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    public Fragment findFragment(int layoutId) {
        return getSupportFragmentManager().findFragmentById(layoutId);
    }

    public void removeAllFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Every fragment the manager lists is removed in one transaction; with none, an empty
        // transaction is committed.
        for (Fragment fragment : manager.getFragments()) {
            transaction.remove(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows the dialog, after closing an open one of the same class; a finishing screen shows none.
     */
    public void showDialogFragment(DialogFragment dialogFragment) {
        if (dialogFragment == null || isFinishing() || isDestroyed()) return;
        // The tag is the class's simple name, so two instances of one class share a tag: showing a
        // second MessageSendFragment dismisses the first.
        String tag = dialogFragment.getClass().getSimpleName();
        Fragment open = getSupportFragmentManager().findFragmentByTag(tag);
        // The same instance is not dismissed, only another instance of its class.
        if (open instanceof DialogFragment && open != dialogFragment) {
            ((DialogFragment) open).dismissAllowingStateLoss();
        }
        // An instance that is already added is left as it is rather than shown twice.
        if (dialogFragment.isAdded()) return;
        dialogFragment.show(getSupportFragmentManager(), tag);
    }

    public void showToastMessage(String message) {
        // Null or empty text shows nothing; posting to the UI thread lets callers on other threads
        // use this.
        if (TextUtils.isEmpty(message) || isFinishing() || isDestroyed()) return;
        runOnUiThread(() -> ToastCompat.showToastCenter(this, message, Toast.LENGTH_SHORT));
    }

    public void showToastMessage(int messageRes) {
        showToastMessage(getString(messageRes));
    }
}
