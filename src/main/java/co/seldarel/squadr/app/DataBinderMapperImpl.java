/*
 * Maps data-binding layout tags and variable ids for this package, and lists the mappers of the
 * library and project packages it depends on. Its own tables hold no layouts, so the tag check
 * never fires, each binder lookup returns null and every non-null tag resolves to 0; only the
 * variable-id table has entries. Both lookup tables sit in nested holder classes that load on
 * first use.
 */
package co.seldarel.squadr.app;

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
   * Layout ids whose root view must carry a tag; it is empty, and SparseIntArray.get yields 0 for
   * a missing key, so the checks below pass for any id.
   */
  private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list of nine mappers is built on each call; capacity 9 matches the number of adds,
    // so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new co.seldarel.squadr.common.DataBinderMapperImpl());
    result.add(new co.seldarel.squadr.data.DataBinderMapperImpl());
    result.add(new co.seldarel.squadr.database.DataBinderMapperImpl());
    result.add(new co.seldarel.squadr.domain.DataBinderMapperImpl());
    result.add(new co.seldarel.squadr.local.DataBinderMapperImpl());
    result.add(new co.seldarel.squadr.presentation.DataBinderMapperImpl());
    result.add(new co.seldarel.squadr.retrofit.DataBinderMapperImpl());
    result.add(new com.seldarel.squadr.remote.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A positive entry marks a layout that needs a tagged root view; a missing key reads as 0 and
    // skips the check.
    if(tagRequiredIds.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout here maps to a binding class, so the result is null for every id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array returns null before view[0] is read, which would otherwise throw.
    if (view == null ||view.length == 0) {
      return null;
    }
    if(tagRequiredIds.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null short-circuits to 0, the same value used for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    // A missing entry becomes 0 here instead of unboxing null, which would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for ids outside 0 to 51; for example 50 gives "viewModel" and 52
    // gives null.
    String tmpVal = InnerBrLookup.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Keeping the table in a nested class defers filling it until convertBrIdToString first reads
   * it, since a class is initialized on first use.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 52 matches the 52 ids put below, 0 through 51.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(52);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "activity");
      brNames.put(2, "activityGps");
      brNames.put(3, "airquality");
      brNames.put(4, "answer");
      brNames.put(5, "availability");
      brNames.put(6, "blogPost");
      brNames.put(7, "challenge");
      brNames.put(8, "conversation");
      brNames.put(9, "count");
      brNames.put(10, "date");
      brNames.put(11, "header");
      brNames.put(12, "hideNavBar");
      brNames.put(13, "hint");
      brNames.put(14, "isMiles");
      brNames.put(15, "isTopBarVisible");
      brNames.put(16, "item");
      brNames.put(17, "logoUrl");
      brNames.put(18, "medal");
      brNames.put(19, "member");
      brNames.put(20, "mission");
      brNames.put(21, "missionStep");
      brNames.put(22, "numbers");
      brNames.put(23, "options");
      brNames.put(24, "password");
      brNames.put(25, "points");
      brNames.put(26, "polluant");
      brNames.put(27, "position");
      brNames.put(28, "post");
      brNames.put(29, "quiz");
      brNames.put(30, "quizAnswer");
      brNames.put(31, "range");
      brNames.put(32, "resourcesManager");
      brNames.put(33, "searchHint");
      brNames.put(34, "showBoost");
      brNames.put(35, "tag");
      brNames.put(36, "team");
      brNames.put(37, "teamCreationEnabled");
      brNames.put(38, "teamMember");
      brNames.put(39, "temperature");
      brNames.put(40, "themeButton1");
      brNames.put(41, "themeButton2");
      brNames.put(42, "title");
      brNames.put(43, "topBarTitle");
      brNames.put(44, "tracker");
      brNames.put(45, "user");
      brNames.put(46, "userBoost1");
      brNames.put(47, "userBoost2");
      brNames.put(48, "userBoost3");
      brNames.put(49, "userBoostMax");
      brNames.put(50, "viewModel");
      brNames.put(51, "weather");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * An empty map, so getLayoutId finds no tag in it.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
