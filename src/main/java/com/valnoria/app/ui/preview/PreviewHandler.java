/*
 * Declares the Next callback that PreviewFragment implements for its layout.
 */
package com.valnoria.app.ui.preview;

/**
 * Click callbacks that the preview layout calls through data binding.
 */
public interface PreviewHandler {
    void onClickNext();
}
