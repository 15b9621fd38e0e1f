// Stand-in for the Android support library (support-compat): the two starts ARouter's navigation calls.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {
    public static void startActivity(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent activityIntent, int requestCode, Bundle options) {
        activity.startActivityForResult(activityIntent, requestCode, options);
    }
}
