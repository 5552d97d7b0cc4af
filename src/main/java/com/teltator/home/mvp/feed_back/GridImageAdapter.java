/*
 * Shows a grid of picked media thumbnails with an optional add-photo cell at the end. Both the
 * item count and the view types depend on mediaList.size() and maxSelectNum. While fewer than
 * maxSelectNum items are held, one extra position at the end shows the add icon and calls the add
 * listener. Media cells show a thumbnail taken from the cut, original or compressed path. Their
 * delete button tells the delete listener, then removes the item from mediaList and updates the
 * grid itself. setMediaList stores the given list, not a copy, so deletions here also change the
 * caller's list.
 */
package com.teltator.home.mvp.feed_back;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltator.home.R;
import com.teltator.home.ui.widget.RoundedCornersTransform;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * Upper bound on media cells; the add cell appears only below it. Change it through
     * setMaxSelectNum.
     */
    private int maxSelectNum = 9;
    private LayoutInflater inflater;
    private List<LocalMedia> mediaList = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private OnAddPhotoClickListener addClickListener;
    private OnItemDeleteListener deleteListener;

    public GridImageAdapter(Context context, OnAddPhotoClickListener addPhotoClickListener, OnItemDeleteListener deleteListener) {
        this.inflater = LayoutInflater.from(context);
        this.addClickListener = addPhotoClickListener;
        this.deleteListener = deleteListener;
    }

    /**
     * The add cell always sits just past the last media item; for example, it is index 3 when
     * three items are held. getItemCount includes that index only while below the maximum.
     */
    private boolean isAddPosition(int position) {
        return position == mediaList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Type 1 is the add cell, as returned by getItemViewType.
        if (getItemViewType(position) == 1) {
            holder.imageView.setImageResource(R.drawable.project_ic_add_image);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addClickListener.onAddPhotoClick();
                }
            });
            // INVISIBLE hides the delete button on the add cell but keeps the space it takes in
            // the item layout.
            holder.deleteLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteLayout.setVisibility(View.VISIBLE);
            holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, because
                    // earlier deletions shift items; a holder without a valid position is ignored.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        // The listener is called before the removal, with the index the item still
                        // has.
                        deleteListener.onItemDelete(adapterPosition);
                        mediaList.remove(adapterPosition);
                        notifyItemRemoved(adapterPosition);
                        // Worked case: with maxSelectNum 9, nine items show no add cell; deleting
                        // one leaves 8, which equals 9 - 1, so the add cell reappears at index 8.
                        if (mediaList.size() == maxSelectNum - 1) {
                            // The grid held the maximum, so the add cell comes back at the end.
                            notifyItemInserted(mediaList.size());
                        }
                        // Rebinds the items from the removed index on, so their click handlers and
                        // images match the new indices.
                        notifyItemRangeChanged(adapterPosition, mediaList.size());
                        Log.i("delete position:", adapterPosition + "--->remove after:" + mediaList.size());
                    }
                }
            });
            LocalMedia media = mediaList.get(position);
            String mimeType = media.getMimeType();
            String path;
            // Path choice: a cut item that is not compressed uses the cut path, any other
            // uncompressed item uses the original path, and a compressed item uses the compressed
            // path.
            if (media.isCut() && !media.isCompressed()) {
                path = media.getCutPath();

                Log.d("compressresult:2", new File(media.getCutPath()).length() / 1024 + "k");
            } else {
                // 原图
                if (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) {
                    path = media.getPath();
                    Log.d("compressresult:1", new File(media.getPath()).length() / 1024 + "k");
                } else {
                    // 压缩过
                    path = media.getCompressPath();
                }
            }

            if(media.isCompressed()) {
                try {
                    Log.d("compressresultC:", new Compressor(holder.itemView.getContext()).compressToFile(new File(media.getCompressPath())).length() / 1024 + "k");
                }catch (IOException e){
                    e.printStackTrace();
                }
                Log.d("compressresult:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }
            Log.i("原图地址::", media.getPath());
            PictureMimeType.isPictureType(media.getMimeType());
            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }
            // Items whose MIME type does not contain "image" get the placeholder drawable instead
            // of a Glide load.
            if (!mimeType.contains("image")) {
                holder.imageView.setImageResource(R.drawable.picture_audio_placeholder);
            }else {
                // Glide options: center crop, a placeholder while loading, caching of all data on
                // disk, and corners rounded by RoundedCornersTransform with 5.
                RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.drawable.picture_audio_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new RoundedCornersTransform(5));
                Glide.with(holder.itemView.getContext()).load(path).apply(requestOptions).into(holder.imageView);
            }
            // The item click listener is attached only if it is already set at bind time; holders
            // bound before setOnItemClickListener get none until they are rebound.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = holder.getAdapterPosition();
                        itemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types share one layout; onBindViewHolder tells them apart by type.
        View view = inflater.inflate(R.layout.list_item_project_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Worked case with the default maximum of 9: four items give a count of 5 (four media
        // cells plus the add cell), and nine items give 9.
        if (mediaList.size() < maxSelectNum) {
            return mediaList.size() + 1;
        } else {
            return mediaList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * The list is stored as given, and no change notification is sent here.
     */
    public void setMediaList(List<LocalMedia> mediaList) {
        this.mediaList = mediaList;
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    /**
     * Used for both view types: imageView shows either the add icon or the thumbnail, and
     * deleteLayout is the delete button, visible only on media cells.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        LinearLayout deleteLayout;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            deleteLayout = itemView.findViewById(R.id.delete_layout);
        }
    }

    /**
     * Receives the adapter position of a media item just before the adapter removes it from its
     * list.
     */
    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }

    public interface OnAddPhotoClickListener {
        void onAddPhotoClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

}
