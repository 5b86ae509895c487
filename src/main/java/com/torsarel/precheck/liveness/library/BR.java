/*
 * Assigns each data binding variable name a fixed integer id, 0 for _all through 10. Bindings
 * compare incoming ids against these constants when a variable is set or a property change
 * arrives.
 */
package com.torsarel.precheck.liveness.library;

/**
 * Constant values for all Data Binding layout binding variable names.
 */
public class BR {
  public static final int _all = 0;

  public static final int contactDetailsViewModel = 1;

  public static final int dateOfBirthViewModel = 2;

  public static final int introViewModel = 3;

  public static final int model = 4;

  public static final int nameChangeViewModel = 5;

  public static final int nameViewModel = 6;

  public static final int portraitViewModel = 7;

  public static final int viewModel = 8;

  public static final int viewmodel = 9;

  public static final int workViewModel = 10;
}
