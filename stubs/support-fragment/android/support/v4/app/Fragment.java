// Stand-in for the Android support library (support-fragment): the type ARouter's route processor and navigation name.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    private Bundle arguments;

    /**
     * Stores the bundle with no check, unlike the support library's Fragment, which throws
     * IllegalStateException once the fragment is active.
     */
    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }
}
