/*
 * Maps layout resource ids and root-view tags to the binding classes for this library's two
 * layouts. The single-view getDataBinder first translates the resource id into a local constant
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag and builds the matching
 * binding. getLayoutId goes the other way, from tag to resource id. collectDependencies adds the
 * base-adapters mapper alongside this one.
 */
package com.torsarel.precheck.liveness.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.liveness.library.databinding.AssistedCaptureFragmentBindingImpl;
import com.torsarel.precheck.liveness.library.databinding.LivenessFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ASSISTEDCAPTUREFRAGMENT = 1;

  private static final int LAYOUT_LIVENESSFRAGMENT = 2;

  /**
   * SparseIntArray.get returns 0 for a key it does not hold, so the local constants start at 1 and
   * callers test for a value above 0 to detect a known layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsarel.precheck.liveness.library.R.layout.assisted_capture_fragment, LAYOUT_ASSISTEDCAPTUREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsarel.precheck.liveness.library.R.layout.liveness_fragment, LAYOUT_LIVENESSFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown resource id maps to 0 and falls through to return null without touching the view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ASSISTEDCAPTUREFRAGMENT: {
          // The tag must equal the layout name with the "_0" suffix. Any other tag throws rather
          // than binding views from a different layout.
          if ("layout/assisted_capture_fragment_0".equals(tag)) {
            return new AssistedCaptureFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assisted_capture_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVENESSFRAGMENT: {
          if ("layout/liveness_fragment_0".equals(tag)) {
            return new LivenessFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for liveness_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as a tag absent from the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id not put in the static block, so only 0 and 1 resolve
    // to names.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its static initializer runs only on first access to sKeys, so the table is built
   * lazily.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the "_0" root tag. It is filled lazily on first
   * use in the same holder style.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/assisted_capture_fragment_0", com.torsarel.precheck.liveness.library.R.layout.assisted_capture_fragment);
      sKeys.put("layout/liveness_fragment_0", com.torsarel.precheck.liveness.library.R.layout.liveness_fragment);
    }
  }
}
