/*
 * Adds nothing to BaseViewModel; it only passes the application to the base constructor.
 */
package base;

import android.app.Application;

import ui.BaseViewModel;

/**
 * View model of the screens that keep no state (help, login, platform chooser).
 */
public class EmptyViewModel extends BaseViewModel {
    public EmptyViewModel(Application application) {
        super(application);
    }
}
