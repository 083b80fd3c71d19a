/*
 * Shows a swipeable gallery of season pictures from the app's assets, one season per page.
 * onCreateView inflates the shared pager layout, gives the pager an adapter that builds a
 * SwipeFragment for each entry of seasonsname, and hooks the left and right buttons to page
 * through it. Each SwipeFragment receives its asset file name in its arguments under "path",
 * decodes it into a Drawable, and plays a bounce animation on tap.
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

public class SeasonsFragment extends Fragment {

    ViewPager pager;
    /**
     * Used only inside the button handlers, which reload it from the pager before each change.
     */
    int i=0;
    /**
     * Four asset file names in page order; the length sets how many pages the adapter reports.
     */
    String [] seasonsname={"autumn.png","spring.png","summer.png","winter.png"};
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.flowers, container, false);


        // Pages use this fragment's child fragment manager.
        ImageFragmentPagerAdapter adapter = new ImageFragmentPagerAdapter(getChildFragmentManager());
        pager = (ViewPager)rootView.findViewById(R.id.flowerimages);
        pager.setAdapter(adapter);
        Button leftbutton = (Button)rootView.findViewById(R.id.left);
        leftbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Decrements the current page and clamps at 0, so the left button has no effect on
                // the first page.
                i=pager.getCurrentItem();
                i--;
                if(i<0) {
                    i=0;

                }
                pager.setCurrentItem(i);
            }
        });

        Button rightbutton = (Button)rootView.findViewById(R.id.right);
        rightbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Increments the current page and wraps: with 4 pages, a tap on page 3 gives 4,
                // equal to getCount(), so the pager goes back to page 0.
                i=pager.getCurrentItem();
                i++;
                if(i>= adapter.getCount()) {
                    i=0;
                }
                pager.setCurrentItem(i);
            }
        });



        return rootView;
    }

    public static class SwipeFragment extends Fragment {


        Animation tapAnimation;
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            final View swipeView = inflater.inflate(R.layout.swipe_fragment, container, false);

            final ImageView imageView = (ImageView) swipeView.findViewById(R.id.imageView);
            // Loaded for each new view and restarted on the ImageView on every tap anywhere in the
            // page.
            tapAnimation= AnimationUtils.loadAnimation(getActivity(),R.anim.bounce);
            swipeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imageView.startAnimation(tapAnimation);
                }
            });
            Bundle bundle = getArguments();
            // The key "path" must match what newInstance puts in the Bundle.
            String path = bundle.getString("path");
            try {
                // On an IOException from opening or reading the asset, the trace is printed and
                // the ImageView stays without a drawable.
                InputStream in = getActivity().getAssets().open(path);
                Drawable d=Drawable.createFromStream(in,null);
                in.close();
                imageView.setImageDrawable(d);
            } catch (IOException ex) {ex.printStackTrace();}

            return swipeView;
        }

        static SwipeFragment newInstance(String path) {
            SwipeFragment swipeFragment = new SwipeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("path", path);
            swipeFragment.setArguments(bundle);
            return swipeFragment;
        }
    }
    class ImageFragmentPagerAdapter extends FragmentStatePagerAdapter {

        public ImageFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return seasonsname.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions run from 0 to getCount()-1, so they index seasonsname directly.
            return SeasonsFragment.SwipeFragment.newInstance(seasonsname[position]);
        }
    }
}
