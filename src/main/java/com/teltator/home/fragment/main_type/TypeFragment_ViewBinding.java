package com.teltator.home.fragment.main_type;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;

public class TypeFragment_ViewBinding implements Unbinder {
  private TypeFragment target;

  @UiThread
  public TypeFragment_ViewBinding(TypeFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.recycleClassify = Utils.findRequiredViewAsType(source, R.id.recycle_classify, "field 'recycleClassify'", RecyclerView.class);
    target.recycleCourse = Utils.findRequiredViewAsType(source, R.id.recycle_course, "field 'recycleCourse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recycleClassify = null;
    target.recycleCourse = null;
  }
}
