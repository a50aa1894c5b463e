/*
 * Three fixed int keys, 0 to 2, for the names _all, handler and viewModel.
 */
package com.valnoria.app;

public class BR
{
  public static final int _all  = 0;
  public static final int handler = 1;
  public static final int viewModel = 2;
}
