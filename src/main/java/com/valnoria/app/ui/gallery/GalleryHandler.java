/*
 * Click callback the gallery layout binds to, used to move on from the gallery screen.
 */
package com.valnoria.app.ui.gallery;

public interface GalleryHandler {

    void onClickNext();
}
