/*
 * Lists downloaded items by name and reports taps back through OnPdfClicked. A tap on the row
 * calls pdf with its position, and a tap on the delete icon shows a short toast and calls del. The
 * adapter only reads the list it is given. Opening or deleting an entry, and telling the adapter
 * that the list changed, is left to the callback's owner.
 */
package com.JalneVan.had_novel.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.JalneVan.had_novel.R;
import com.JalneVan.had_novel.interfaces.OnPdfClicked;
import com.JalneVan.had_novel.models.DownloadCons;

import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.Holder> {
    /**
     * Kept by reference, so changes the owner makes to this list show up once the owner notifies
     * the adapter.
     */
    List <DownloadCons> list;
   OnPdfClicked onPdfClicked;
    public DownloadAdapter(List <DownloadCons> list, OnPdfClicked onPdfClicked) {
        this.list = list;
        this.onPdfClicked=onPdfClicked;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.download_items, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.textView.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * One listener serves both the row and the delete icon, and onClick tells them apart by
     * comparing the clicked view.
     */
    public class Holder  extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textView;
        ImageView imageView;
        LinearLayout cardView;
        public Holder(@NonNull View itemView) {
            super(itemView);
            cardView=itemView.findViewById(R.id.downloadItemCardView);
            imageView=itemView.findViewById(R.id.downloadItemDelImageView);
            textView=itemView.findViewById(R.id.downloadItemNametextView);
            cardView.setOnClickListener(this);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION (-1) while an item is being removed or
            // rebound. Such a tap has no entry and calls no callback.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (v==cardView)
                onPdfClicked.pdf(getAdapterPosition());
            else if (v==imageView){
                Toast.makeText(v.getContext(), "sdfsdfsd", Toast.LENGTH_SHORT).show();
                onPdfClicked.del(getAdapterPosition());
            }
        }
    }
}
