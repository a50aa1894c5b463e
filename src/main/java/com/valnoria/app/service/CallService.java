/*
 * Keeps one OngoingCall set to the call the telecom system reports and opens CallActivity for each
 * new call; the reference is cleared when the call is removed.
 */
package com.valnoria.app.service;

import android.telecom.Call;
import android.telecom.InCallService;

import com.valnoria.app.ui.call.CallActivity;

/**
 * The telecom system binds this while the app is the default dialer and hands it each call.
 */
public class CallService extends InCallService {
    private final OngoingCall ongoingCall = new OngoingCall();

    @Override
    public void onCallAdded(Call call) {
        super.onCallAdded(call);
        ongoingCall.setCall(call);
        CallActivity.start(this, call);
    }

    @Override
    public void onCallRemoved(Call call) {
        super.onCallRemoved(call);
        ongoingCall.setCall(null);
    }
}
