/*
 * Binds SearchAllAlbumActivity's title bar and album list to its fields by resource id, and clears
 * them again on unbind. A missing view makes the constructor throw.
 */
package com.teltator.home.mvp.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;

public class SearchAllAlbumActivity_ViewBinding implements Unbinder {
    /**
     * This is null after unbind, which is how a repeated unbind call is detected.
     */
    private SearchAllAlbumActivity target;

    @UiThread
    public SearchAllAlbumActivity_ViewBinding(SearchAllAlbumActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.recycleAlbum = Utils.findRequiredViewAsType(source, R.id.recycle_album, "field 'recycleAlbum'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchAllAlbumActivity target = this.target;
        // unbind can run only once, and a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recycleAlbum = null;
    }
}
