/*
 * Shows a swipeable pager of vegetable pictures read from the app's assets, with left and right
 * buttons that step through them. onCreateView inflates the layout, attaches an adapter built on
 * the child fragment manager and wires both buttons to move the pager. The adapter makes one
 * SwipeFragment per entry of vegetablesnames and passes it the asset file name. Each SwipeFragment
 * decodes that asset into its ImageView and plays a zoom-out animation when tapped. The field i is
 * scratch state that both button handlers write.
 */
package com.zalmelix.bestlearningappforkids;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class VegetablesFragment extends Fragment {
    ViewPager pager;

    String[] fruitsnames = {
            "apple.png",
            "avocado.png",
            "banana.png",
            "blueberry.png",
            "cherry.png",
            "cloudberry.png",
            "coconut.png",
            "dragonfruir.png",
            "fig.png",
            "grapes.png",
            "guava.png",
            "jambuair.png",
            "kiwi.png",
            "lemon.png",
            "limes.png",
            "mango.png",
            "melon.png",
            "orange.png",
            "papaya.png",
            "peach.png",
            "pera.png",
            "pineapple.png",
            "plum.png",
            "pomegranate.png",
            "pomelo.png",
            "raspberry.png",
            "redcurrant.png",
            "starfruit.png",
            "stoberry.png",
            "watermelon.png",


    };


    /**
     * The array's order sets the page order: getCount returns its length (30 pages) and getItem
     * indexes it by page position, so entries are asset file names opened as given.
     */
    String[] vegetablesnames = {
            "artichoke.png",
            "asparagus.png",
            "beans.png",
            "bellpeppers.png",
            "bittergourd.png",
            "bottlegourd.png",
            "broccoll.png",
            "cabbage.png",
            "carrot.png",
            "cauliflower.png",
            "celery.png",
            "cilantro.png",
            "cucumber.png",
            "eggplant.png",
            "garlic.png",
            "greenonion.png",
            "hotpepper.png",
            "jackfruit.png",
            "ladyfinger.png",
            "lettuce.png",
            "mushroom.png",
            "onion.png",
            "peas.png",
            "peppermint.png",
            "potato.png",
            "pumpkin.png",
            "radish.png",
            "spinach.png",
            "sweetpotato.png",
            "tomato.png"
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.flowers, container, false);
        // The adapter uses this fragment's child manager, so its page fragments are children of
        // this one.
        final ImageFragmentPagerAdapter adapter = new ImageFragmentPagerAdapter(getChildFragmentManager());
        pager = (ViewPager) rootView.findViewById(R.id.flowerimages);
        pager.setAdapter(adapter);

        Button left = (Button) rootView.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current page is read fresh on each click, so swipes made between clicks are
                // taken into account and i never carries a stale value.
                i = pager.getCurrentItem();
                i--;
                // Left stops at the first page instead of wrapping: on page 0, i drops to -1 and
                // is reset to 0, so the pager stays where it is.
                if (i < 0) {
                    i = 0;
                }
                pager.setCurrentItem(i);

            }
        });

        Button right = (Button) rootView.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: on the last page (index 29 of 30), i becomes 30, which equals getCount,
                // so the check below sends the pager back to page 0.
                i = pager.getCurrentItem();
                i++;
                // wrap around to the first page after the last one
                if (i >= adapter.getCount()) {
                    i = 0;
                }
                pager.setCurrentItem(i);

            }
        });


        return rootView;

    }

    /**
     * Both button listeners share this field; it holds no meaning between clicks because each
     * click overwrites it first.
     */
    int i = 0;

    /**
     * A non-static inner class, so it can read vegetablesnames of the enclosing fragment; as a
     * FragmentStatePagerAdapter it may destroy off-screen pages and call getItem again to recreate
     * them.
     */
    class ImageFragmentPagerAdapter extends FragmentStatePagerAdapter {

        public ImageFragmentPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public int getCount() {
            return vegetablesnames.length;
        }

        @Override
        public Fragment getItem(int position) {

            // position runs from 0 to getCount() - 1, so it always indexes inside the array.
            return SwipeFragment.newInstance(vegetablesnames[position]);
        }
    }

    /**
     * Static with a no-argument constructor so the framework can recreate it, and its file name
     * travels in the arguments Bundle, which is kept across recreation.
     */
    public static class SwipeFragment extends Fragment {
        Animation tapAnimation;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View swipeView = inflater.inflate(R.layout.swipe_fragment, container, false);
            // The animation is loaded once per view and restarted on the same ImageView at each
            // tap.
            tapAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.zoomout);
            final ImageView imageView = (ImageView) swipeView.findViewById(R.id.imageView);
            swipeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageView.startAnimation(tapAnimation);
                }
            });

            // The key "position" holds the asset file name, not an index, and must match the key
            // written in newInstance.
            final String path = getArguments().getString("position");
            // onCreateView already runs on the UI thread, so runOnUiThread runs this block at once
            // and the image is set before the view is returned.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Drawable d = null;
                    try {
                        // If the asset cannot be opened, the stack trace is printed and the
                        // ImageView is left without an image.
                        InputStream in = getActivity().getAssets().open(path);
                        d = Drawable.createFromStream(in, null);
                        in.close();
                        imageView.setImageDrawable(d);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }

                }
            });


            return swipeView;
        }


        /**
         * Builds a page for one asset file name; callers should use this rather than the
         * constructor so the arguments are set.
         */
        static SwipeFragment newInstance(String path) {
            SwipeFragment swipeFragment = new SwipeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("position", path);
            swipeFragment.setArguments(bundle);
            return swipeFragment;
        }

    }
}
