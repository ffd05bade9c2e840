// Stand-in for the AnyThink (TopOn) ad SDK, which no registry here serves: only what the app calls.
// No ad network is reached. A placement answers "no fill" unless a test's own call to fill() makes
// it fill; a filled ad, once shown, reports shown and then closed.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.HashSet;
import java.util.Set;

public class ATInterstitial {

    private static final Set<String> filledPlacements = new HashSet<>();

    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** For tests only: from now on, loads of this placement succeed. */
    public static synchronized void fill(String placementId) {
        filledPlacements.add(placementId);
    }

    /** For tests only: every placement answers "no fill" again. */
    public static synchronized void clearFills() {
        filledPlacements.clear();
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread, as the SDK does. */
    public void load() {
        final boolean fills;
        synchronized (ATInterstitial.class) {
            fills = filledPlacements.contains(placementId);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = fills;
                if (listener == null) {
                    return;
                }
                if (fills) {
                    listener.onInterstitialAdLoaded();
                } else {
                    listener.onInterstitialAdLoadFail(new AdError("4001", "no fill"));
                }
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        if (listener != null) {
            // Reports shown and closed at once without displaying anything, unlike the real SDK,
            // which shows a full-screen ad and reports close only when the user dismisses it.
            listener.onInterstitialAdShow(new ATAdInfo());
            listener.onInterstitialAdClose(new ATAdInfo());
        }
    }
}
