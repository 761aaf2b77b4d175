package com.JalneVan.had_novel.Navigation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.JalneVan.had_novel.R;
import com.JalneVan.had_novel.activites.Downloads;
import com.JalneVan.had_novel.activites.Favorite;
import com.JalneVan.had_novel.activites.ImagesList;

import java.util.List;

/**
 * Drawer menu rows; a click hides the drawer and acts by row position, so positions 0 to 7 must
 * match the order built in Navigation.list().
 */
public class NaviAdapter extends RecyclerView.Adapter<NaviAdapter.NaviHolder> {
    RelativeLayout navigation_lay;
    List<NaviCons> list;

    /**
     * relativeLayout is the full drawer overlay, hidden on any item click.
     */
    public NaviAdapter(List<NaviCons> list, RelativeLayout relativeLayout) {
        this.navigation_lay = relativeLayout;
        this.list = list;
    }

    @Override
    public NaviHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new NaviHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.navi_items, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(NaviHolder naviHolder, int position) {
        NaviCons naviCons = this.list.get(position);
        naviHolder.option.setText(naviCons.getTitle());
        // The id is applied as a background drawable, not as the image source.
        naviHolder.imageView.setBackgroundResource(naviCons.getImmage());
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    public class NaviHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView option;
        ImageView imageView;
        RelativeLayout optionLayout;

        public NaviHolder(View view) {
            super(view);
            this.option = view.findViewById(R.id.naviOption);
            this.imageView = view.findViewById(R.id.naviOptionImage);
            this.optionLayout = view.findViewById(R.id.naviOPtonLayout);
            // Only the row layout gets this listener, and onClick checks for it.
            this.optionLayout.setOnClickListener(this);
        }

        /**
         * Opens this app's store page, showing a Toast when no installed app handles the link.
         */
        public void launchMarket(Context context) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
            try {
                ((Activity) context).startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, " unable to find market app", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onClick(View view) {
            if (view == this.optionLayout) {
                // The overlay is hidden at once, without the slide animation, before the chosen
                // action starts.
                NaviAdapter.this.navigation_lay.setVisibility(View.GONE);
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the list changes;
                // the default branch ignores it.
                switch (getAdapterPosition()) {
                    case 0:
                        Intent intent = new Intent(view.getContext(), Downloads.class);
                        view.getContext().startActivity(intent);
                        return;
                    case 1:
                        Intent intent2 = new Intent(view.getContext(), Favorite.class);
                        // Favorite and ImagesList read the same extra key; its value picks which
                        // list is shown, here bookmarks.
                        intent2.putExtra(view.getContext().getString(R.string.imageShowFrom), view.getContext().getString(R.string.bookmarks));
                        view.getContext().startActivity(intent2);
                        return;
                    case 2:
                        Intent intent3 = new Intent(view.getContext(), Favorite.class);
                        // Same screen as case 1, told by the extra to show favourites.
                        intent3.putExtra(view.getContext().getString(R.string.imageShowFrom), view.getContext().getString(R.string.fav));
                        view.getContext().startActivity(intent3);
                        return;
                    case 3:
                        Intent intent4 = new Intent(view.getContext(), ImagesList.class);
                        intent4.putExtra(view.getContext().getString(R.string.imageShowFrom), view.getContext().getString(R.string.shots));
                        view.getContext().startActivity(intent4);
                        return;
                    case 4:
                        // Store link built from the package name, e.g.
                        // "...details?id=com.JalneVan.had_novel".
                        Intent intent5 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + view.getContext().getPackageName()));
                        try {
                            ((Activity) view.getContext()).startActivity(intent5);
                            return;
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(view.getContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                            return;
                        }
                    case 5:
                        // The cast requires the row's context to be an Activity.
                        Intent intent6 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
                        try {
                            ((Activity) view.getContext()).startActivity(intent6);
                            return;
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(view.getContext(), " Check Internet Connection ", Toast.LENGTH_LONG).show();
                            return;
                        }
                    // Sends the developer page link as plain text to any app that accepts
                    // ACTION_SEND.
                    case 6:
                        Intent intent7 = new Intent();
                        intent7.setAction(Intent.ACTION_SEND);
                        intent7.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/dev?id=0000000000000000000");
                        intent7.setType("text/plain");
                        view.getContext().startActivity(intent7);
                        return;
                    case 7:
                        // The dialog closes only through its "ok" button or the usual cancel
                        // gestures.
                        new AlertDialog.Builder(view.getContext(), R.style.MyDialogTheme).setTitle("Disclimer").setMessage(view.getContext().getString(R.string.disclimer)).setPositiveButton("ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                            }
                        }).show();
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
