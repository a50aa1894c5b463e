/*
 * Subclasses read, inside call(), whatever setResult stored beforehand.
 */
package com.valnoria.app.util;

import java.util.concurrent.Callable;

/**
 * A Callable that is handed a result before it is called.
 */
public abstract class Callback<T> implements Callable<Void> {
    protected T result;

    public void setResult(T result) {
        this.result = result;
    }
}
