/*
 * Full-screen call screen that shows over the lock screen and wakes the display. start puts the
 * call's handle into the intent, and initControl uses its number to look up a saved theme and
 * contact, which applyTheme paints as background, two halves of one button image, name and photo.
 * Each resume subscribes to the shared OngoingCall.state to show or hide the answer and hang-up
 * controls and to close the screen a second after the call disconnects. The flash helper starts on
 * resume when the preference is on and is stopped on answer, hang-up, back and destroy.
 */
package com.valnoria.app.ui.call;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telecom.Call;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valnoria.app.R;
import com.valnoria.app.databinding.ActivityCallBinding;
import com.valnoria.app.dependencies.ApplicationDependencies;
import com.valnoria.app.model.Theme;
import com.valnoria.app.model.ThemeCall;
import com.valnoria.app.preferences.Preferences;
import com.valnoria.app.service.OngoingCall;
import com.valnoria.app.ui.BaseActivity;
import com.safedk.android.utils.Logger;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

public class CallActivity extends BaseActivity<ActivityCallBinding> {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Used only to answer and hang up; call state is read from the static OngoingCall.state, which
     * all instances share.
     */
    private final OngoingCall         ongoingCall         = new OngoingCall();

    @Override
    protected ActivityCallBinding getViewBinding() {
        return ActivityCallBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen mode starts as false; applyTheme sets it again once the theme is known.
        setScreenMode(false);
        // Lets the screen appear above the keyguard, turn the display on and keep it on for the
        // call.
        getWindow().addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initControl() {
        setOnBackListener(() -> {
            // Removes itself first, so only the first back press hangs up.
            setOnBackListener(null);
            ongoingCall.hangup();
            ApplicationDependencies.getFlashHelper().stop();
        });

        binding.llAnswer.setOnClickListener(v ->{
            ApplicationDependencies.getFlashHelper().stop();
            ongoingCall.answer();
        });

        binding.llHangup.setOnClickListener(v ->{
            ApplicationDependencies.getFlashHelper().stop();
            ongoingCall.hangup();
        });

        // The data is the handle set in start; for tel:123 the scheme-specific part is 123.
        // Observed with this activity as owner, so applyTheme runs on each new value until
        // destroy.
        ApplicationDependencies.getThemesSavedRepository()
            .getThemeByPhoneNumber(getIntent().getData().getSchemeSpecificPart())
            .observe(this, this::applyTheme);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Not once the call is active, so the screen turning on again mid-call leaves it off.
        if (ApplicationDependencies.getPreferences().getBooleanPreference(Preferences.PREF_FLASH, false)
                && !Integer.valueOf(Call.STATE_ACTIVE).equals(OngoingCall.state.getValue())) {
            ApplicationDependencies.getFlashHelper().start();
        }
        
        // Drops the subscriptions of the previous resume, so they do not pile up.
        compositeDisposable.clear();
        compositeDisposable.add(
            OngoingCall.state.subscribe(this::updateUI)
        );

        // Waits for the first DISCONNECTED state, holds the final screen one second, then finishes
        // once; firstElement stops it from finishing twice.
        compositeDisposable.add(
            OngoingCall.state.filter(
                state -> state == Call.STATE_DISCONNECTED
            ).delay(1, TimeUnit.SECONDS).firstElement().subscribe(
                integer -> finish()
            )
        );
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void updateUI(Integer state) {

        // INVISIBLE rather than GONE keeps the layout space, so the hang-up control does not shift
        // when answer hides.
        if (state != Call.STATE_RINGING) {
            binding.ivAnswer.setVisibility(View.INVISIBLE);
            binding.llAnswer.setVisibility(View.INVISIBLE);
        } else {
            binding.ivAnswer.setVisibility(View.VISIBLE);
            binding.llAnswer.setVisibility(View.VISIBLE);
        }

        // Hang-up stays available while ringing, dialing or active; in any other state, such as
        // disconnected or holding, it is hidden.
        if (CollectionsKt.listOf(
                Call.STATE_RINGING, Call.STATE_DIALING, Call.STATE_ACTIVE
        ).contains(state)) {
            binding.ivHangup.setVisibility(View.VISIBLE);
            binding.llHangup.setVisibility(View.VISIBLE);
        } else {
            binding.ivHangup.setVisibility(View.INVISIBLE);
            binding.llHangup.setVisibility(View.INVISIBLE);
        }
    }

    private void applyTheme(ThemeCall themeCall) {
        // Presets use a bundled resource and their own light flag; custom themes load from a uri
        // and always use screen mode false.
        if (themeCall.theme.type == Theme.Type.preset) {
            binding.ivBackground.setImageResource(themeCall.theme.themeId);
            setScreenMode(themeCall.theme.light);
        } else {
            Glide.with(binding.ivBackground)
                 .load(themeCall.theme.uri)
                 .into(binding.ivBackground);
            setScreenMode(false);
        }

        // The same buttonId image is loaded for both controls: answer keeps its left half (START
        // gravity) and hang-up below keeps its right half (END gravity).
        Glide.with(binding.ivAnswer)
             .asDrawable()
             .load(themeCall.theme.buttonId)
             .into(new CustomTarget<Drawable>() {

                 @Override
                 public void onResourceReady(@NonNull Drawable resource,
                                             @Nullable Transition<? super Drawable> transition) {
                     ClipDrawable clipDrawable = new ClipDrawable(
                         resource, Gravity.START, ClipDrawable.HORIZONTAL);

                     // ClipDrawable levels run from 0 to 10000, so 5000 shows half the width.
                     clipDrawable.setLevel(5000);

                     clipDrawable.invalidateSelf();
                     binding.ivAnswer.setImageDrawable(clipDrawable);
                     binding.ivAnswer.invalidate();
                 }

                 @Override
                 public void onLoadCleared(@Nullable Drawable placeholder) {

                 }
             });

        Glide.with(binding.ivHangup)
             .asDrawable()
             .load(themeCall.theme.buttonId)
             .into(new CustomTarget<Drawable>() {

                 @Override
                 public void onResourceReady(@NonNull Drawable resource,
                                             @Nullable Transition<? super Drawable> transition) {
                     ClipDrawable clipDrawable = new ClipDrawable(
                         resource, Gravity.END, ClipDrawable.HORIZONTAL);

                     clipDrawable.setLevel(5000);

                     clipDrawable.invalidateSelf();
                     binding.ivHangup.setImageDrawable(clipDrawable);
                     binding.ivHangup.invalidate();
                 }

                 @Override
                 public void onLoadCleared(@Nullable Drawable placeholder) {

                 }
             });

        binding.tvName.setText(themeCall.contact.title);

        // An id of "empty" marks a number with no matching contact; any other id is parsed as the
        // numeric contact id, and true asks for the high-resolution photo when there is one.
        if (!"empty".equals(themeCall.contact.id)) {
            InputStream avatarInput = ContactsContract.Contacts.openContactPhotoInputStream(
                getContentResolver(),
                ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,
                                           Long.parseLong(themeCall.contact.id)), true);

            if (avatarInput != null) {
                Glide.with(binding.ivAvatar)
                     .load(Drawable.createFromStream(avatarInput, null))
                     .apply(RequestOptions.circleCropTransform())
                     .into(binding.ivAvatar);
                try {
                    avatarInput.close();
                } catch (IOException ignored) {
                }
            } else {
                binding.ivAvatar.setImageResource(R.drawable.ic_avatar_default);
            }
        } else {
            binding.ivAvatar.setImageResource(R.drawable.ic_avatar_default);
        }

        // The container is revealed only after the theme is applied, so the unthemed layout is
        // never shown.
        binding.container.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dispose, unlike clear in onResume, also rejects any subscription added later.
        compositeDisposable.dispose();
        // Also when the other party hangs up first, the flash ends with the call screen.
        ApplicationDependencies.getFlashHelper().stop();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required when the context is not an activity;
     * FLAG_ACTIVITY_NO_USER_ACTION marks the launch as not started by the user.
     */
    public static void start(Context context, Call call) {
        Intent intent = new Intent(context, CallActivity.class);
        intent.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.setData(call.getDetails().getHandle());
        safedk_Context_startActivity(context, intent);
    }

    /**
     * Logs a fixed message and starts the activity, returning quietly for a null intent.
     */
    public static void safedk_Context_startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
