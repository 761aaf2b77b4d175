/*
 * Loads an animation resource, plays it on the given view and calls the listener's single method
 * when the animation reports its end. Follow-up work passed as the listener therefore waits for
 * the animation to finish instead of running as soon as it starts.
 */
package com.JalneVan.had_novel.Navigation;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Runs a view animation resource on a view and tells the listener when it has ended.
 */
public class AnimControler {

    public interface AnimListner {
        void animEnd();
    }

    public void startAnim(Context context, View view, int animRes, final AnimListner animListner) {
        Animation animation = AnimationUtils.loadAnimation(context, animRes);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs once when the animation finishes; repeats reach the empty repeat callback,
                // so the listener is not called on them.
                animListner.animEnd();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }
}
