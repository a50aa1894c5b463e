/*
 * View model for the welcome screen; it holds no state.
 */
package com.valnoria.app.ui.welcome;

import androidx.lifecycle.ViewModel;

public class WelcomeViewModel extends ViewModel {
    public WelcomeViewModel() {
    }
}
