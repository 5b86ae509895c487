/*
 * Defines the same eleven name-to-int constants as the docformlibrary copy, numbered 0 to 10 in
 * alphabetical order.
 */
package com.torsarel.precheck;

public class BR {
  /**
   * _all sorts first, so it takes 0 and the other names follow from 1.
   */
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
