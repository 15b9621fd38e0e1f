/*
 * Hosts a PlayerTestFragment for course 1 in a full-screen window and lets that fragment act first
 * on every key press.
 */
package com.quavonex.player;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class PlayerTest2Activity extends AppCompatActivity {

    private IPlayerFragment playerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_test2);
        //全屏
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        if (Build.VERSION.SDK_INT >= 28) {
            // Cutout modes exist only from API 28; short edges lets the window lay out into
            // cutouts on the screen's short edges.
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        playerFragment = PlayerTestFragment.newInstance(1);
        // The cast is needed because the field is typed as the interface.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, (Fragment) playerFragment).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (playerFragment != null) {
            // A false from the fragment ends handling here, so the activity's default handling,
            // such as back navigation, does not run.
            if (!playerFragment.onKeyDown(keyCode, event)) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
