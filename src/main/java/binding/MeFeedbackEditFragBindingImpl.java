/*
 * Fills the feedback edit screen from two variables: a click handler and a content model whose
 * five LiveData values (type, advice type, product, version, rate) are observed. Setters and
 * LiveData changes set dirty bits, and each pass refreshes only the views whose mask matches those
 * bits. A new content model or a full invalidate moves the observers to the new model's LiveData.
 * The type then decides which fields are visible, and the other four values fill the matching text
 * views. The submit listener reads the feedback being edited from the content model when pressed.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding2.MeFeedbackEditFragBinding;

import com.dorratec.community.R;
import com.dorratec.community.data.api.entity.ProductEntity;
import com.dorratec.community.data.api.entity.ProductVersionEntity;
import com.dorratec.community.me.help.FeedbackEditFragment;
import com.dorratec.community.me.help.data.FeedbackSet;
import com.dorratec.community.me.help.view.AddImageRecyclerView;
import com.dorratec.community.me.help.view.ScrollEditText;

import feedback2.FeedbackViewModel;

/**
 * The data binding for me_feedback_edit_frag. The handler (viewModel) takes the clicks: close,
 * advice type, product, version, rate and submit (with the feedback being edited). The content
 * model's type decides which fields show (advice and other: title and content; software and
 * firmware: the device's title and content, firmware also product and version); its chosen advice
 * type, product, version and rate are shown in their fields.
 */
public class MeFeedbackEditFragBindingImpl extends MeFeedbackEditFragBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  public static final SparseIntArray viewIdsMap = new SparseIntArray();
  static {
    viewIdsMap.put(R.id.et_contact, 1);
    viewIdsMap.put(R.id.et_content, 2);
    viewIdsMap.put(R.id.et_content_device, 3);
    viewIdsMap.put(R.id.et_title, 4);
    viewIdsMap.put(R.id.et_title_device, 5);
    viewIdsMap.put(R.id.fl_titlebar, 6);
    viewIdsMap.put(R.id.iv_titlebar_left, 7);
    viewIdsMap.put(R.id.rv_images, 8);
    viewIdsMap.put(R.id.sv_content, 9);
    viewIdsMap.put(R.id.tv_advice_type, 10);
    viewIdsMap.put(R.id.tv_appear_rate, 11);
    viewIdsMap.put(R.id.tv_commit, 12);
    viewIdsMap.put(R.id.tv_device_model, 13);
    viewIdsMap.put(R.id.tv_device_version, 14);
    viewIdsMap.put(R.id.tv_titlebar_center, 15);
  }

  /** Local fields: the content model's LiveData observed by this binding. */
  private static final int FIELD_TYPE = 0;
  private static final int FIELD_ADVICE_TYPE = 1;
  private static final int FIELD_PRODUCT = 2;
  private static final int FIELD_VERSION = 3;
  private static final int FIELD_RATE = 4;

  /**
   * The root gets a field here only so its layout tag can be cleared; every other view is handed
   * to the parent.
   */
  @NonNull
  public final View rootView;

  /** 0x1..0x10 the observed fields, 0x20 handler, 0x40 content model, 0x80 everything. */
  public long mDirtyFlags = -1L;

  public MeFeedbackEditFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots: 0 is the root and 1 to 15 are the views found through viewIdsMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIdsMap));
  }

  public MeFeedbackEditFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 passed here is the number of local fields the parent observes, matching FIELD_TYPE
    // through FIELD_RATE.
    super(bindingComponent, root, 5,
        (EditText) bindings[1], (ScrollEditText) bindings[2], (ScrollEditText) bindings[3],
        (EditText) bindings[4], (EditText) bindings[5], (FrameLayout) bindings[6],
        (ImageView) bindings[7], (AddImageRecyclerView) bindings[8], (ScrollView) bindings[9],
        (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12],
        (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15]);
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x80 is in every mask below, so a full invalidate re-registers the observers and refreshes
      // every view.
      mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setViewModel(@Nullable FeedbackEditFragment.EditClickHandler viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    super.requestRebind();
  }

  @Override
  public void setContentModel(@Nullable FeedbackViewModel contentModel) {
    this.mContentModel = contentModel;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids outside 0 to 4 are rejected with false, so no dirty bit is set for them.
    if (localFieldId < FIELD_TYPE || localFieldId > FIELD_RATE) {
      return false;
    }
    synchronized(this) {
      // For example a rate change (id 4) sets 0x10, which the 0xd0 mask picks up to refresh the
      // rate text.
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final FeedbackEditFragment.EditClickHandler handler = mViewModel;
    final FeedbackViewModel model = mContentModel;

    // 0xe0 is handler 0x20, content model 0x40 or everything 0x80, so the listeners are rebuilt
    // when either variable changes.
    if ((dirtyFlags & 0xe0L) != 0) {
      ivTitlebarLeft.setOnClickListener(handler == null ? null : handler::onCloseClick);
      tvAdviceType.setOnClickListener(handler == null ? null : handler::onCategoryClick);
      tvDeviceModel.setOnClickListener(handler == null ? null : handler::onModelClick);
      tvDeviceVersion.setOnClickListener(handler == null ? null : handler::onVersionClick);
      tvAppearRate.setOnClickListener(handler == null ? null : handler::onImageClick);
      // The feedback being edited is read when the button is pressed (null for a new one).
      tvCommit.setOnClickListener(handler == null ? null : v -> handler.onSubmitClick(v,
          mContentModel == null ? null : mContentModel.editingFeedback.getValue()));
    }

    // These references are read on every pass because the value blocks below need them even when
    // only one LiveData changed.
    LiveData<FeedbackSet.Type> type = model == null ? null : model.type;
    LiveData<FeedbackSet.AdviceType> adviceType = model == null ? null : model.adviceType;
    LiveData<ProductEntity> product = model == null ? null : model.product;
    LiveData<ProductVersionEntity> version = model == null ? null : model.productVersion;
    LiveData<FeedbackSet.Rate> rate = model == null ? null : model.rate;
    // Observers are moved only when the model itself changes or on a full pass; a null model
    // passes null and drops the old registrations.
    if ((dirtyFlags & 0xc0L) != 0) {
      updateLiveDataRegistration(FIELD_TYPE, type);
      updateLiveDataRegistration(FIELD_ADVICE_TYPE, adviceType);
      updateLiveDataRegistration(FIELD_PRODUCT, product);
      updateLiveDataRegistration(FIELD_VERSION, version);
      updateLiveDataRegistration(FIELD_RATE, rate);
    }

    // For example FIRMWARE sets device true, hides the plain title and content and shows the
    // device fields, model and version. ADVICE shows the plain fields and the advice type. A null
    // type behaves like any other non-device type: plain fields shown, advice type hidden.
    if ((dirtyFlags & 0xc1L) != 0) {
      FeedbackSet.Type t = type == null ? null : type.getValue();
      boolean device = t == FeedbackSet.Type.SOFTWARE || t == FeedbackSet.Type.FIRMWARE;
      // plain and dev are always opposite, so exactly one of the two title and content pairs is
      // visible.
      int plain = device ? View.GONE : View.VISIBLE;
      int dev = device ? View.VISIBLE : View.GONE;
      etTitle.setVisibility(plain);
      etContent.setVisibility(plain);
      tvAdviceType.setVisibility(t == FeedbackSet.Type.ADVICE ? View.VISIBLE : View.GONE);
      etTitleDevice.setVisibility(dev);
      etContentDevice.setVisibility(dev);
      tvAppearRate.setVisibility(dev);
      int firmware = t == FeedbackSet.Type.FIRMWARE ? View.VISIBLE : View.GONE;
      tvDeviceModel.setVisibility(firmware);
      tvDeviceVersion.setVisibility(firmware);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
      FeedbackSet.AdviceType a = adviceType == null ? null : adviceType.getValue();
      // A null advice type clears the text, because the string resource path needs a value.
      if (a == null) {
        tvAdviceType.setText(null);
      } else {
        tvAdviceType.setText(a.getStringRes());
      }
    }
    if ((dirtyFlags & 0xc4L) != 0) {
      ProductEntity p = product == null ? null : product.getValue();
      // A missing product LiveData or a null value both clear the model text.
      tvDeviceModel.setText(p == null ? null : p.title);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
      ProductVersionEntity v = version == null ? null : version.getValue();
      tvDeviceVersion.setText(v == null ? null : v.version);
    }
    // 0xd0 is rate 0x10 plus the model and everything bits.
    if ((dirtyFlags & 0xd0L) != 0) {
      FeedbackSet.Rate r = rate == null ? null : rate.getValue();
      if (r == null) {
        tvAppearRate.setText(null);
      } else {
        tvAppearRate.setText(r.getStringRes());
      }
    }
  }
}
