/*
 * Supplies the data-binding runtime with lookup tables that are all empty apart from one
 * binding-id name, and hands other lookups to the base-adapters mapper listed as a dependency. Any
 * non-null layout tag maps to 0. Both getDataBinder overloads return null. Binding id 0 converts
 * to "_all".
 */
package com.galdevel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for missing keys, and this array has no entries, so the tag
   * checks in both getDataBinder overloads never pass.
   */
  private static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

  private static final class LayoutIdMap {

    /**
     * Starts empty, so getLayoutId returns 0 for every non-null tag.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  private static final class BrIdStrings {

    /**
     * Only id 0 is stored, so convertBrIdToString returns null for any other id.
     */
    static final SparseArray<String> brStrings = new SparseArray<String>(1);
    static {
      brStrings.put(0, "_all");
    }
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Listed as a dependency so the runtime can also consult the base-adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId) {
    if (tagRequiredLayouts.get(localizedLayoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        return null;
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // An unknown tag gives 0, the same result as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int localizedLayoutId) {
    // Returning early on a null or empty array keeps views[0] from being read when there is
    // nothing to index.
    if (views == null || views.length == 0) {
      return null;
    }
    if (tagRequiredLayouts.get(localizedLayoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        return null;
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int id) {
    return BrIdStrings.brStrings.get(id);
  }

}
