/*
 * Keeps a static reference to the running Application, set in onCreate and returned by
 * getInstance.
 */
package prilenia.bicyclephotoeditor;

import android.app.Application;

public class AppStarting extends Application {
    static AppStarting instance;

    public static AppStarting getInstance(){
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance =this;

    }
}
