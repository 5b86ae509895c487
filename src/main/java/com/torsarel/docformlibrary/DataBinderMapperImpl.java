/*
 * Answers the data binding runtime's lookups for this module: no layout maps to a binding, and
 * binding variable ids turn into their names through a fixed table. It also lists the base
 * adapters mapper as its one dependency, so a merged mapper that adds this one can reach that
 * mapper too.
 */
package com.torsarel.docformlibrary;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * This module's layouts use view binding only, so it maps no layout: every layout id gives null and
 * every tag gives 0. Only the binding variable names of its BR are known.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id that is not in the table, so 11 or a negative id gives
    // null, while 4 gives "model".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds ids 0 to 10 with one name each; "viewModel" and "viewmodel" differ only in case and
     * are separate ids.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "contactDetailsViewModel");
      sKeys.put(2, "dateOfBirthViewModel");
      sKeys.put(3, "introViewModel");
      sKeys.put(4, "model");
      sKeys.put(5, "nameChangeViewModel");
      sKeys.put(6, "nameViewModel");
      sKeys.put(7, "portraitViewModel");
      sKeys.put(8, "viewModel");
      sKeys.put(9, "viewmodel");
      sKeys.put(10, "workViewModel");
    }
  }
}
