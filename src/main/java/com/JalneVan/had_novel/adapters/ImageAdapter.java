/*
 * Shows image files as rows with Glide and handles taps itself rather than through a callback.
 * Tapping an image opens ViewImage with the file's absolute path. Tapping its delete icon removes
 * the file from storage and from the list, then refreshes every row.
 */
package com.JalneVan.had_novel.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.JalneVan.had_novel.R;
import com.JalneVan.had_novel.activites.ViewImage;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {
    Context context;
    /**
     * This is the same list object the caller passed in, so a delete here also shrinks the
     * caller's list.
     */
    List<File> list;

    public ImageAdapter(List<File> list,Context context) {
        this.context=context;
        this.list = list;
    }

    @NonNull
    @Override
    public ImageAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.images_items, parent, false);
        return new ImageAdapter.Holder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageAdapter.Holder holder, int position) {
        // Glide loads straight from the File, so no path string is built for display.
        Glide.with(context).load(list.get(position)).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView,del;

        public Holder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageItemImageview);
            del=itemView.findViewById(R.id.ssDel);
            del.setOnClickListener(this);
            imageView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
                // Until the list relays out after a removal the position is NO_POSITION, and the
                // tap has no entry to act on.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                if (v==imageView){
                    Intent intent=new Intent(context,ViewImage.class);
                    intent.putExtra(context.getString(R.string.image),list.get(getAdapterPosition()).getAbsolutePath());
                    context.startActivity(intent);
                }
                else if (v==del){
                    // The file is deleted before the list entry is removed, because removing first
                    // would shift the index onto the next file. The entry is removed whatever
                    // delete() returns, and notifyDataSetChanged rebinds all rows, not just the
                    // removed one.
                    list.get(getAdapterPosition()).delete();
                    list.remove(getAdapterPosition());
                    notifyDataSetChanged();
                }

        }
    }
}
