package unnamed;

import android.view.View;

/**
 * Told when a finger first touches a view handled by TransformTouchListener and when the last one
 * lifts.
 */
public interface TouchActionListener {
    void onDown(View view);

    void onUp(View view);
}
