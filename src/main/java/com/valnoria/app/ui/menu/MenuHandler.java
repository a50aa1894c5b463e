/*
 * Marker type the menu layout binds as its handler; it declares no callbacks.
 */
package com.valnoria.app.ui.menu;

public interface MenuHandler {

}
