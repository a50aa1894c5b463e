/*
 * Handler type given to the splash binding; it declares no callbacks.
 */
package com.valnoria.app.ui.splash;

public interface SplashHandler {
}
