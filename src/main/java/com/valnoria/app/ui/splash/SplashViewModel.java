/*
 * Splash view model bound to the layout; it holds no state.
 */
package com.valnoria.app.ui.splash;

import androidx.lifecycle.ViewModel;

public class SplashViewModel extends ViewModel {
}
