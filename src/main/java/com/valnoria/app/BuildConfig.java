package com.valnoria.app;

public final class BuildConfig
{
	public static final boolean DEBUG = false;
	public static final String APPLICATION_ID = "com.valnoria.app";
	public static final String BUILD_TYPE = "release";
	public static final String VERSION_NAME = "2.0.3";
	public static final int VERSION_CODE = 203;
}
