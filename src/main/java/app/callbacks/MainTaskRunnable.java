package app.callbacks;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlaro.pikashowfreecricketvtricks.Activities.MainActivity;
import com.torlaro.pikashowfreecricketvtricks.Activities.SplashActivity;
import com.torlaro.pikashowfreecricketvtricks.R;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.AdLifecycleListener;
import com.mopub.mobileads.BaseWebView;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubFullscreen;

import app.callbacks.ResultClickListener;

/**
 * A generic {@link Runnable} handler class used for delayed operations across the application,
 * such as the retry dialog, a web view task and the expiry of a fullscreen ad.
 *
 * Uses a {@code mode} flag, set by the constructor, to switch between the behaviors.
 */
public final class MainTaskRunnable implements Runnable {

    /** Mode of operation — determines what action to perform when run. */
    public final int mode;

    /** Target reference — can be {@link MainActivity}, {@link BaseWebView}, or {@link MoPubFullscreen}. */
    public final Object target;

    /**
     * Each constructor fixes mode to match its target type, so the casts in run() always hold.
     * Mode cannot be set separately.
     */
    public MainTaskRunnable(MainActivity target) {
        this.mode = 0;
        this.target = target;
    }

    public MainTaskRunnable(BaseWebView target) {
        this.mode = 1;
        this.target = target;
    }

    public MainTaskRunnable(MoPubFullscreen target) {
        this.mode = 2;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                // Show "No Internet" retry dialog
                MainActivity activity = (MainActivity) target;
                // Any exception while building or showing the dialog is printed and swallowed, so
                // a failed dialog does not propagate to the poster.
                try {
                    // No dialog once the activity is finishing, since showing one then can throw.
                    if (!activity.isFinishing()) {
                        Dialog dialog = new Dialog(activity);
                        dialog.setContentView(R.layout.nointernetdialog);
                        dialog.setTitle(R.string.app_name);

                        LinearLayout linearLayout = dialog.findViewById(R.id.linearlayout);
                        TextView nonet = dialog.findViewById(R.id.textView1);
                        TextView noconnection = dialog.findViewById(R.id.textView2);

                        nonet.setTypeface(SplashActivity.BASEFONT);
                        noconnection.setTypeface(SplashActivity.BASEFONT);

                        if (activity.nightMode) {
                            linearLayout.setBackgroundColor(activity.getResources().getColor(R.color.darkbg));
                            noconnection.setTextColor(activity.getResources().getColor(R.color.darktext));
                            nonet.setTextColor(activity.getResources().getColor(R.color.darktext));
                        } else {
                            linearLayout.setBackgroundColor(activity.getResources().getColor(R.color.lightbg));
                            noconnection.setTextColor(activity.getResources().getColor(R.color.lighttext));
                            nonet.setTextColor(activity.getResources().getColor(R.color.lighttext));
                        }

                        TextView close = dialog.findViewById(R.id.noneedbtn);
                        close.setTypeface(SplashActivity.BASEFONT);
                        close.setOnClickListener(new DialogCloseListener(dialog, 2));

                        TextView retry = dialog.findViewById(R.id.retrybtn);
                        retry.setTypeface(SplashActivity.BASEFONT);
                        retry.setOnClickListener(new ResultClickListener(activity, dialog));

                        dialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1:
                ((BaseWebView) target).destroy();
                break;
            // Mode 2 is the only other value a constructor sets, so the cast below matches the
            // target.
            default: {
                // Report and invalidate expired fullscreen ad
                MoPubFullscreen fullscreen = (MoPubFullscreen) target;
                MoPubLog.log(MoPubLog.AdapterLogEvent.EXPIRED, MoPubFullscreen.ADAPTER_NAME, "time in seconds");
                // The load listener may be null. The failure is reported only when a
                // listener is present.
                AdLifecycleListener.LoadListener loadListener = fullscreen.mLoadListener;
                if (loadListener != null) {
                    loadListener.onAdLoadFailed(MoPubErrorCode.EXPIRED);
                }
                // This runs with or without a listener, so an expired ad is always invalidated.
                fullscreen.onInvalidate();
                break;
            }
        }
    }
}
