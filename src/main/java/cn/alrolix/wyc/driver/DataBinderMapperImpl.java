/*
 * Resolves four layouts of this module to their data binding classes. A layout resource id is
 * first mapped to a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is
 * then checked before the matching BindingImpl is built. getLayoutId does the reverse lookup from
 * tag to resource id through a lazily loaded map. Layouts not known here return null or 0, and
 * collectDependencies adds the library's base mapper as a further source to consult.
 */
package cn.alrolix.wyc.driver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.alrolix.wyc.driver.databinding.ActivityChatListBindingImpl;
import cn.alrolix.wyc.driver.databinding.ActivityTestBindingImpl;
import cn.alrolix.wyc.driver.databinding.ActivityVoiceRecordDescBindingImpl;
import cn.alrolix.wyc.driver.databinding.LayoutBottomDragMenuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, and 0
   * therefore means the layout is not from this module.
   */
  private static final int LAYOUT_ACTIVITYCHATLIST = 1;

  private static final int LAYOUT_ACTIVITYTEST = 2;

  private static final int LAYOUT_ACTIVITYVOICERECORDDESC = 3;

  private static final int LAYOUT_LAYOUTBOTTOMDRAGMENU = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.alrolix.wyc.driver.R.layout.activity_chat_list, LAYOUT_ACTIVITYCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.alrolix.wyc.driver.R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.alrolix.wyc.driver.R.layout.activity_voice_record_desc, LAYOUT_ACTIVITYVOICERECORDDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.alrolix.wyc.driver.R.layout.layout_bottom_drag_menu, LAYOUT_LAYOUTBOTTOMDRAGMENU);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id not in the table gives 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must exactly equal the expected "layout/<name>_0" string. A missing tag throws
      // RuntimeException, and any other value throws IllegalArgumentException naming the layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHATLIST: {
          if ("layout/activity_chat_list_0".equals(tag)) {
            return new ActivityChatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICERECORDDESC: {
          if ("layout/activity_voice_record_desc_0".equals(tag)) {
            return new ActivityVoiceRecordDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_record_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMDRAGMENU: {
          if ("layout/layout_bottom_drag_menu_0".equals(tag)) {
            return new LayoutBottomDragMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_drag_menu is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array form returns null for every input. For a known layout it only throws when the
    // first view has no tag.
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
    // Returns the layout resource id for a tag such as "layout/activity_test_0", or 0 for a null
    // or unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as "_all". Any other id gets null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper is returned so lookups not handled here can be tried there.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The nested holder classes fill their maps in static initializers, which run only when the map
   * is first accessed.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_chat_list_0", cn.alrolix.wyc.driver.R.layout.activity_chat_list);
      sKeys.put("layout/activity_test_0", cn.alrolix.wyc.driver.R.layout.activity_test);
      sKeys.put("layout/activity_voice_record_desc_0", cn.alrolix.wyc.driver.R.layout.activity_voice_record_desc);
      sKeys.put("layout/layout_bottom_drag_menu_0", cn.alrolix.wyc.driver.R.layout.layout_bottom_drag_menu);
    }
  }
}
