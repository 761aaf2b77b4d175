/*
 * Provides a side drawer made of a full-screen overlay that holds a panel with a close icon and a
 * menu list. Building the view inflates the layout, wires the click listeners and fills the list
 * with eight fixed entries. These are handed to NaviAdapter together with the overlay, so a menu
 * tap can hide it. setNaviOpenClose opens or closes the drawer with slide animations, and naviOpen
 * reports whether the overlay is visible.
 */
package com.JalneVan.had_novel.Navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.JalneVan.had_novel.R;

import java.util.ArrayList;
import java.util.List;

public class Navigation extends RelativeLayout implements View.OnClickListener {
    private ImageView close;
    private TextView name;
    private RelativeLayout naviFullLayout;
    private LinearLayout naviHafLayout;
    private RecyclerView recyclerView;

    /**
     * All three constructors end in init, so the view is ready whether it is built in code or
     * inflated from XML.
     */
    public Navigation(Context context) {
        super(context);
        init();
    }

    public Navigation(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public Navigation(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    private void init() {
        // Attaching the inflated layout to this view makes it a child, which the findViewById
        // calls below depend on.
        inflate(getContext(), R.layout.navigation_layout, this);
        this.close = findViewById(R.id.close_navigation);
        this.naviFullLayout = findViewById(R.id.naviFullLayout);
        this.naviHafLayout = findViewById(R.id.naviHafLayout);
        this.recyclerView = findViewById(R.id.naviRecyler);
        this.close.setOnClickListener(this);
        // The panel gets a listener that onClick ignores. Since the panel consumes its own taps, a
        // tap inside it never reaches the overlay and does not close the drawer.
        this.naviHafLayout.setOnClickListener(this);
        this.naviFullLayout.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(linearLayoutManager);
        NaviAdapter naviAdapter = new NaviAdapter(list(), this.naviFullLayout);
        this.recyclerView.setAdapter(naviAdapter);
    }

    /**
     * Entries appear in this order, and NaviAdapter's onClick acts by position, so these titles
     * must stay aligned with its cases 0 to 7.
     */
    private List<NaviCons> list() {
        ArrayList<NaviCons> arrayList = new ArrayList<>();
        arrayList.add(new NaviCons("Downloads", R.drawable.ic_baseline_arrow_downward_24));
        arrayList.add(new NaviCons("BookMarks", R.drawable.ic_baseline_bookmark_border_24));
        arrayList.add(new NaviCons("Favourite", R.drawable.ic_baseline_favorite_border_24));
        arrayList.add(new NaviCons("Screen Shots", R.drawable.ic_baseline_fullscreen_24));
        arrayList.add(new NaviCons("Rate Us", R.drawable.ic_baseline_star_rate_24));
        arrayList.add(new NaviCons("More Apps", R.drawable.ic_baseline_more_vert_24));
        arrayList.add(new NaviCons("Share", R.drawable.ic_baseline_share_24));
        arrayList.add(new NaviCons("Disclaimer", R.drawable.ic_baseline_warning_24));
        return arrayList;
    }

    @Override
    public void onClick(View view) {
        if (view == this.close) {
            // Tapping the close icon or the dimmed overlay both close the drawer.
            setNaviOpenClose(View.GONE);
        } else if (view == this.naviFullLayout) {
            setNaviOpenClose(View.GONE);
        }
    }

    /**
     * VISIBLE shows the overlay first, then slides the panel in; any other value
     * slides the panel out and applies it to the overlay only in animEnd, so the panel stays
     * visible while sliding.
     */
    public void setNaviOpenClose(final int visibility) {
        if (visibility == View.VISIBLE) {
            this.naviFullLayout.setVisibility(visibility);
            // The overlay becomes visible before the slide starts, so the panel is seen entering;
            // nothing runs when the animation ends.
            new AnimControler().startAnim(getContext(), this.naviHafLayout, R.anim.slide_right, new AnimControler.AnimListner() {
                @Override
                public void animEnd() {
                }
            });
            return;
        }
        new AnimControler().startAnim(getContext(), this.naviHafLayout, R.anim.slide_left, new AnimControler.AnimListner() {
            @Override
            public void animEnd() {
                Navigation.this.naviFullLayout.setVisibility(visibility);
            }
        });
    }

    /**
     * This reads the overlay, not the panel. After a close call it stays true until the slide-out
     * animation ends, whereas after a menu tap it turns false at once.
     */
    public boolean naviOpen() {
        return this.naviFullLayout.getVisibility() == View.VISIBLE;
    }
}
