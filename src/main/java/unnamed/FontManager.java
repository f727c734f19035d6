package unnamed;

import android.graphics.Typeface;

import prilenia.bicyclephotoeditor.AppStarting;

/**
 * The app's text style. TEXTSTYLE gives the font from assets that AppConstants.loadTypeface loads,
 * through the running application, so callers need no Context.
 */
public enum FontManager {
    TEXTSTYLE;

    public Typeface getTypeface() {
        // Every call goes to loadTypeface, using AppStarting.getInstance().
        return AppConstants.loadTypeface(AppStarting.getInstance());
    }
}
