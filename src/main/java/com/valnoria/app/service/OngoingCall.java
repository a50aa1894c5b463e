/*
 * Tracks one telecom Call at a time and republishes its state changes through a shared
 * BehaviorSubject, which replays the latest state to new subscribers. setCall moves the callback
 * from the old call to the new one and emits the new call's current state at once. answer and
 * hangup act on the current call and do nothing when there is none.
 */
package com.valnoria.app.service;

import android.telecom.Call;
import android.telecom.VideoProfile;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public class OngoingCall {
    private static Call call;
    public static BehaviorSubject<Integer> state = BehaviorSubject.create();

    private final Call.Callback callback = new Call.Callback() {
        @Override
        public void onStateChanged(Call call, int newState) {
            super.onStateChanged(call, newState);
            state.onNext(newState);
        }
    };

    public final void setCall(Call value) {
        if (call != null) {
            call.unregisterCallback(callback);
        }
        if (value != null) {
            value.registerCallback(callback);
            state.onNext(value.getState());
        }

        call = value;
    }

    public void answer() {
        if (call != null) {
            call.answer(VideoProfile.STATE_AUDIO_ONLY);
        }
    }

    public void hangup() {
        if (call != null) {
            call.disconnect();
        }
    }

}
