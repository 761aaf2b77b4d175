/*
 * Shows book categories, each with a name and a cover image loaded by Glide, and passes the
 * position of a tapped category to OnPdfClicked.pdf. Only the image has a click listener, so taps
 * on the name do nothing, and del is never called from here.
 */
package com.JalneVan.had_novel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.JalneVan.had_novel.R;
import com.JalneVan.had_novel.interfaces.OnPdfClicked;
import com.JalneVan.had_novel.models.PdfMenuCons;
import com.bumptech.glide.Glide;

import java.util.List;

public class PdfMenuAdapter extends RecyclerView.Adapter<PdfMenuAdapter.Holder> {
    List <PdfMenuCons> list;
   OnPdfClicked onPdfClicked;
   Context context;
    /**
     * The context is kept for Glide in onBindViewHolder, while inflation uses the parent's context
     * instead.
     */
    public PdfMenuAdapter(List <PdfMenuCons> list, Context context, OnPdfClicked onPdfClicked) {
        this.list = list;
        this.context=context;
        this.onPdfClicked=onPdfClicked;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.pdf_menu_items, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PdfMenuCons pdfMenuCons=list.get(position);
        holder.textView.setText(pdfMenuCons.getCataName());
        Glide.with(context).load(pdfMenuCons.getImage()).into(holder.imageView);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Holder  extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textView;
        ImageView imageView;
        public Holder(@NonNull View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.pdfMenuItemCataImage);
            textView=itemView.findViewById(R.id.pdfMenuItemCataname);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position indexes the list this adapter was built with, so the callback has to
            // read that same list.
            if (v==imageView)
            onPdfClicked.pdf(getAdapterPosition());

        }
    }
}
