/*
 * Assigns StoreClassifyFragment's title bar and recycler view from the inflated root and clears
 * them on unbind. Binding throws when a required id is missing or has the wrong type.
 */
package com.ixvera.StudyBuy.ui.store.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.widget.TitlebarView;

public class StoreClassifyFragment_ViewBinding implements Unbinder {
  private StoreClassifyFragment target;

  public StoreClassifyFragment_ViewBinding(StoreClassifyFragment target, View source) {
    this.target = target;

    // The layout id "titlebar" differs from the field name titlebarView.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebarView'", TitlebarView.class);
    target.rvStoreClassify = Utils.findRequiredViewAsType(source, R.id.rv_store_classify, "field 'rvStoreClassify'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreClassifyFragment target = this.target;
    // A second unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.rvStoreClassify = null;
  }
}
