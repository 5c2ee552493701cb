/*
 * Resolves Android data binding objects for the community module's layouts. A layout resource id
 * is first mapped through LAYOUT_IDS_BY_RES to a small positive code. The root view's tag is then
 * checked against the expected "layout/<name>_0" string, and the matching generated binding class
 * is constructed. getLayoutId works in the reverse direction, turning such a tag back into a
 * layout resource id through LayoutIds. convertBrIdToString turns a bindable field id into its
 * name through BrIds, and collectDependencies lists the mappers of other modules for layouts not
 * handled here.
 */
package com.dorratec.community;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding2.CommunityListBinding;
import app.binding2.BaseLoadEmptyViewImpl;
import app.binding2.LoadMoreBinding;
import binding.DialogAgreePrivateBindingImpl;
import binding.ItemPermissionTipBindingImpl;
import app.binding2.ChooseTitleBinding;
import app.binding2.FeedbackDetailAddBinding2;
import app.binding2.FeedbackDetailBinding;
import binding.MeFeedbackDetailFragBindingImpl;
import app.binding2.FeedbackEditAddBinding;
import binding.MeFeedbackEditFragBindingImpl;
import app.binding2.FeedbackBinding;
import app.binding2.ImageDeleteBinding;
import binding.MeFeedbackItemBindingImpl;
import app.binding2.ColoredTextBinding;
import app.binding2.ErrorStateBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes 1 to 16 only matter inside this class. They must stay positive and distinct, because
   * getDataBinder reads 0, which SparseIntArray returns for a missing key, as a layout this mapper
   * does not handle.
   */
  public static final int LAYOUT_BASELISTFRAG = 1;

  public static final int LAYOUT_BASELOADEMPTYVIEW = 2;

  public static final int LAYOUT_BASELOADMOREVIEW = 3;

  public static final int LAYOUT_DIALOGAGREEPRIVATE = 4;

  public static final int LAYOUT_ITEMPERMISSIONTIP = 5;

  public static final int LAYOUT_MEFEEDBACKCHOOSEPOP = 6;

  public static final int LAYOUT_MEFEEDBACKDETAILADDFRAG = 7;

  public static final int LAYOUT_MEFEEDBACKDETAILADDITEM = 8;

  public static final int LAYOUT_MEFEEDBACKDETAILFRAG = 9;

  public static final int LAYOUT_MEFEEDBACKEDITADDFRAG = 10;

  public static final int LAYOUT_MEFEEDBACKEDITFRAG = 11;

  public static final int LAYOUT_MEFEEDBACKFRAG = 12;

  public static final int LAYOUT_MEFEEDBACKIMAGEITEM = 13;

  public static final int LAYOUT_MEFEEDBACKITEM = 14;

  public static final int LAYOUT_SETSERVERITEM = 15;

  public static final int LAYOUT_VIEWSTATUS = 16;

  /**
   * Maps a layout resource id to one of the codes above. Its 16 entries are filled once in the
   * static block, and any other id looks up as 0.
   */
  public static final SparseIntArray LAYOUT_IDS_BY_RES = new SparseIntArray(16);

  static  {
    // Every layout listed here also needs a tag entry in LayoutIds and a case in getDataBinder. A
    // layout present here but missing its case falls out of the switch and returns null.
    LAYOUT_IDS_BY_RES.put(R.layout.base_list_frag, LAYOUT_BASELISTFRAG);
    LAYOUT_IDS_BY_RES.put(R.layout.base_load_empty_view, LAYOUT_BASELOADEMPTYVIEW);
    LAYOUT_IDS_BY_RES.put(R.layout.base_load_more_view, LAYOUT_BASELOADMOREVIEW);
    LAYOUT_IDS_BY_RES.put(R.layout.dialog_agree_private, LAYOUT_DIALOGAGREEPRIVATE);
    LAYOUT_IDS_BY_RES.put(R.layout.item_permission_tip, LAYOUT_ITEMPERMISSIONTIP);
    LAYOUT_IDS_BY_RES.put(R.layout.me_feedback_choose_pop, LAYOUT_MEFEEDBACKCHOOSEPOP);
    LAYOUT_IDS_BY_RES.put(R.layout.me_feedback_detail_add_frag, LAYOUT_MEFEEDBACKDETAILADDFRAG);
    LAYOUT_IDS_BY_RES.put(R.layout.me_feedback_detail_add_item, LAYOUT_MEFEEDBACKDETAILADDITEM);
    LAYOUT_IDS_BY_RES.put(R.layout.me_feedback_detail_frag, LAYOUT_MEFEEDBACKDETAILFRAG);
    LAYOUT_IDS_BY_RES.put(R.layout.me_feedback_edit_add_frag, LAYOUT_MEFEEDBACKEDITADDFRAG);
    LAYOUT_IDS_BY_RES.put(R.layout.me_feedback_edit_frag, LAYOUT_MEFEEDBACKEDITFRAG);
    LAYOUT_IDS_BY_RES.put(R.layout.me_feedback_frag, LAYOUT_MEFEEDBACKFRAG);
    LAYOUT_IDS_BY_RES.put(R.layout.me_feedback_image_item, LAYOUT_MEFEEDBACKIMAGEITEM);
    LAYOUT_IDS_BY_RES.put(R.layout.me_feedback_item, LAYOUT_MEFEEDBACKITEM);
    LAYOUT_IDS_BY_RES.put(R.layout.set_server_item, LAYOUT_SETSERVERITEM);
    LAYOUT_IDS_BY_RES.put(R.layout.view_status, LAYOUT_VIEWSTATUS);
  }

  /**
   * Returns a new list of seven mappers on every call: the shared adapters mapper and one per
   * related module. The data binding runtime can consult them for layouts this class answers with
   * null or 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorratec.accountcore.DataBinderMapperImpl());
    result.add(new com.dorratec.accountcoreui.DataBinderMapperImpl());
    result.add(new com.dorratec.accountui.DataBinderMapperImpl());
    result.add(new com.dorratec.component.DataBinderMapperImpl());
    result.add(new com.dorratec.image.DataBinderMapperImpl());
    result.add(new com.dorratec.live.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view, or returns null when layoutId is not one of the 16
   * layouts in LAYOUT_IDS_BY_RES. A known layout with a null tag throws RuntimeException. A known
   * layout whose tag differs from the expected string throws IllegalArgumentException naming the
   * layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.view_status yields LAYOUT_VIEWSTATUS, 16, so the switch takes the last
    // case. An unregistered id yields 0 and skips straight to the final return.
    int localizedLayoutId = LAYOUT_IDS_BY_RES.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The null check comes before the switch, so a missing tag fails the same way for every
      // layout here rather than being reported as a mismatch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_BASELISTFRAG: {
          // The comparison is exact and puts the literal first, so only the string
          // "layout/base_list_frag_0" passes. A tag of any other type is simply unequal rather
          // than an error.
          if("layout/base_list_frag_0".equals(tag)) {
            return new CommunityListBinding(component, view);
          }
          // The message appends the received tag through string concatenation, so a tag from
          // another layout, such as "layout/view_status_0", shows up verbatim.
          throw new IllegalArgumentException((String.valueOf("The tag for base_list_frag is invalid. Received: ") + tag));
        }
        case LAYOUT_BASELOADEMPTYVIEW: {
          if("layout/base_load_empty_view_0".equals(tag)) {
            return new BaseLoadEmptyViewImpl(component, view);
          }
          throw new IllegalArgumentException((String.valueOf("The tag for base_load_empty_view is invalid. Received: ") + tag));
        }
        case LAYOUT_BASELOADMOREVIEW: {
          if("layout/base_load_more_view_0".equals(tag)) {
            return new LoadMoreBinding(component, view);
          }
          throw new IllegalArgumentException((String.valueOf("The tag for base_load_more_view is invalid. Received: ") + tag));
        }
        case LAYOUT_DIALOGAGREEPRIVATE: {
          if("layout/dialog_agree_private_0".equals(tag)) {
            return new DialogAgreePrivateBindingImpl(component, view);
          }
          throw new IllegalArgumentException((String.valueOf("The tag for dialog_agree_private is invalid. Received: ") + tag));
        }
        case LAYOUT_ITEMPERMISSIONTIP: {
          if("layout/item_permission_tip_0".equals(tag)) {
            return new ItemPermissionTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException((String.valueOf("The tag for item_permission_tip is invalid. Received: ") + tag));
        }
        case LAYOUT_MEFEEDBACKCHOOSEPOP: {
          if("layout/me_feedback_choose_pop_0".equals(tag)) {
            return new ChooseTitleBinding(component, view);
          }
          throw new IllegalArgumentException((String.valueOf("The tag for me_feedback_choose_pop is invalid. Received: ") + tag));
        }
        case LAYOUT_MEFEEDBACKDETAILADDFRAG: {
          if("layout/me_feedback_detail_add_frag_0".equals(tag)) {
            return new FeedbackDetailAddBinding2(component, view);
          }
          throw new IllegalArgumentException((String.valueOf("The tag for me_feedback_detail_add_frag is invalid. Received: ") + tag));
        }
        case LAYOUT_MEFEEDBACKDETAILADDITEM: {
          if("layout/me_feedback_detail_add_item_0".equals(tag)) {
            return new FeedbackDetailBinding(component, view);
          }
          throw new IllegalArgumentException((String.valueOf("The tag for me_feedback_detail_add_item is invalid. Received: ") + tag));
        }
        case LAYOUT_MEFEEDBACKDETAILFRAG: {
          if("layout/me_feedback_detail_frag_0".equals(tag)) {
            return new MeFeedbackDetailFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException((String.valueOf("The tag for me_feedback_detail_frag is invalid. Received: ") + tag));
        }
        case LAYOUT_MEFEEDBACKEDITADDFRAG: {
          if("layout/me_feedback_edit_add_frag_0".equals(tag)) {
            return new FeedbackEditAddBinding(component, view);
          }
          throw new IllegalArgumentException((String.valueOf("The tag for me_feedback_edit_add_frag is invalid. Received: ") + tag));
        }
        case LAYOUT_MEFEEDBACKEDITFRAG: {
          if("layout/me_feedback_edit_frag_0".equals(tag)) {
            return new MeFeedbackEditFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException((String.valueOf("The tag for me_feedback_edit_frag is invalid. Received: ") + tag));
        }
        case LAYOUT_MEFEEDBACKFRAG: {
          if("layout/me_feedback_frag_0".equals(tag)) {
            return new FeedbackBinding(component, view);
          }
          throw new IllegalArgumentException((String.valueOf("The tag for me_feedback_frag is invalid. Received: ") + tag));
        }
        case LAYOUT_MEFEEDBACKIMAGEITEM: {
          if("layout/me_feedback_image_item_0".equals(tag)) {
            return new ImageDeleteBinding(component, view);
          }
          throw new IllegalArgumentException((String.valueOf("The tag for me_feedback_image_item is invalid. Received: ") + tag));
        }
        case LAYOUT_MEFEEDBACKITEM: {
          if("layout/me_feedback_item_0".equals(tag)) {
            return new MeFeedbackItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException((String.valueOf("The tag for me_feedback_item is invalid. Received: ") + tag));
        }
        case LAYOUT_SETSERVERITEM: {
          if("layout/set_server_item_0".equals(tag)) {
            return new ColoredTextBinding(component, view);
          }
          throw new IllegalArgumentException((String.valueOf("The tag for set_server_item is invalid. Received: ") + tag));
        }
        case LAYOUT_VIEWSTATUS: {
          if("layout/view_status_0".equals(tag)) {
            return new ErrorStateBinding(component, view);
          }
          throw new IllegalArgumentException((String.valueOf("The tag for view_status is invalid. Received: ") + tag));
        }
      }
    }
    // Reached only when LAYOUT_IDS_BY_RES has no entry for layoutId, signalling that this mapper
    // does not handle that layout.
    return null;
  }

  /**
   * Looks the id up in BrIds.BR_NAMES. Ids 0 to 31 give a name, for example 21 gives "item", and
   * any other id gives null, the SparseArray default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIds.BR_NAMES.get(localId);
  }

  /**
   * Turns a root view tag back into its layout resource id. A null tag, or one not in
   * LayoutIds.LAYOUT_TAG_IDS, gives 0, which is never a valid resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check on tmpVal guards the unboxing, since returning a missing Integer directly
    // would throw NullPointerException. For example, "layout/me_feedback_item_0" returns
    // R.layout.me_feedback_item.
    Integer tmpVal = LayoutIds.LAYOUT_TAG_IDS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS_BY_RES.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Table of bindable property names with 32 entries keyed 0 to 31 in alphabetical order, with 0
   * taken by "_all".
   */
  public static class BrIds {
    public static final SparseArray<String> BR_NAMES = new SparseArray<String>(32);

    static {
      // In data binding, "_all" is the id used to signal that every property changed at once.
      BR_NAMES.put(0, "_all");
      BR_NAMES.put(1, "arrowDown");
      BR_NAMES.put(2, "arrowLeft");
      BR_NAMES.put(3, "arrowRight");
      BR_NAMES.put(4, "arrowUp");
      BR_NAMES.put(5, "checked");
      BR_NAMES.put(6, "click");
      BR_NAMES.put(7, "clickProxy");
      BR_NAMES.put(8, "darkMode");
      BR_NAMES.put(9, "dealStatus");
      BR_NAMES.put(10, "direction");
      BR_NAMES.put(11, "emptyImage");
      BR_NAMES.put(12, "errorImage");
      BR_NAMES.put(13, "extras");
      BR_NAMES.put(14, "feedback");
      BR_NAMES.put(15, "head");
      BR_NAMES.put(16, "index");
      BR_NAMES.put(17, "info");
      BR_NAMES.put(18, "isBlack");
      BR_NAMES.put(19, "isBlackBg");
      BR_NAMES.put(20, "isCami");
      BR_NAMES.put(21, "item");
      BR_NAMES.put(22, "itemInfo");
      BR_NAMES.put(23, "model");
      BR_NAMES.put(24, "netStatus");
      BR_NAMES.put(25, "position");
      BR_NAMES.put(26, "server");
      BR_NAMES.put(27, "showButtonIfError");
      BR_NAMES.put(28, "tintColor");
      BR_NAMES.put(29, "title");
      BR_NAMES.put(30, "viewClickable");
      BR_NAMES.put(31, "viewModel");
    }
  }

  /**
   * Reverse table of the 16 expected root tags. Each key is the same string getDataBinder compares
   * against, so renaming a layout means changing both places together.
   */
  public static class LayoutIds {
    public static final HashMap<String, Integer> LAYOUT_TAG_IDS = new HashMap<String, Integer>(16);

    static {
      LAYOUT_TAG_IDS.put("layout/base_list_frag_0", R.layout.base_list_frag);
      LAYOUT_TAG_IDS.put("layout/base_load_empty_view_0", R.layout.base_load_empty_view);
      LAYOUT_TAG_IDS.put("layout/base_load_more_view_0", R.layout.base_load_more_view);
      LAYOUT_TAG_IDS.put("layout/dialog_agree_private_0", R.layout.dialog_agree_private);
      LAYOUT_TAG_IDS.put("layout/item_permission_tip_0", R.layout.item_permission_tip);
      LAYOUT_TAG_IDS.put("layout/me_feedback_choose_pop_0", R.layout.me_feedback_choose_pop);
      LAYOUT_TAG_IDS.put("layout/me_feedback_detail_add_frag_0", R.layout.me_feedback_detail_add_frag);
      LAYOUT_TAG_IDS.put("layout/me_feedback_detail_add_item_0", R.layout.me_feedback_detail_add_item);
      LAYOUT_TAG_IDS.put("layout/me_feedback_detail_frag_0", R.layout.me_feedback_detail_frag);
      LAYOUT_TAG_IDS.put("layout/me_feedback_edit_add_frag_0", R.layout.me_feedback_edit_add_frag);
      LAYOUT_TAG_IDS.put("layout/me_feedback_edit_frag_0", R.layout.me_feedback_edit_frag);
      LAYOUT_TAG_IDS.put("layout/me_feedback_frag_0", R.layout.me_feedback_frag);
      LAYOUT_TAG_IDS.put("layout/me_feedback_image_item_0", R.layout.me_feedback_image_item);
      LAYOUT_TAG_IDS.put("layout/me_feedback_item_0", R.layout.me_feedback_item);
      LAYOUT_TAG_IDS.put("layout/set_server_item_0", R.layout.set_server_item);
      LAYOUT_TAG_IDS.put("layout/view_status_0", R.layout.view_status);
    }
  }
}
