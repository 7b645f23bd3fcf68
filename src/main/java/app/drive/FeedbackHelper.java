package app.drive;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.context.AppContext;

import com.calralia.drive.R;

/**
 * Opens the user's mail app with a feedback message that names the app version.
 */
public final class FeedbackHelper {

    private FeedbackHelper() {
    }

    public static void sendFeedback(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.about_feedback_subject, AppContext.getVersionName()));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.about_feedback_item)));
    }
}
