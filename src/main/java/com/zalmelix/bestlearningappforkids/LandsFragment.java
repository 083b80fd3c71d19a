/*
 * Shows a swipeable gallery of landscape pictures from the app's assets, one picture per page.
 * onCreateView inflates the shared pager layout, attaches an adapter that makes one SwipeFragment
 * per entry of landsname, and wires the left and right buttons to step the pager. Each
 * SwipeFragment reads its asset file name from its arguments under the key "path", decodes it into
 * a Drawable, and plays a bounce animation when its page is tapped.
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

public class LandsFragment extends Fragment {

    ViewPager pager;
    /**
     * Holds the target page only during a click; each handler first reloads it from the pager.
     */
    int i=0;
    /**
     * Asset file names in page order; the length (6) sets the page count.
     */
    String [] landsname={"desert.png","dryland.png","hills.png","island.png","rocks.png","space.png"};
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.flowers, container, false);


        // Page fragments go to this fragment's child fragment manager.
        ImageFragmentPagerAdapter adapter = new ImageFragmentPagerAdapter(getChildFragmentManager());
        pager = (ViewPager)rootView.findViewById(R.id.flowerimages);
        pager.setAdapter(adapter);
        Button leftbutton = (Button)rootView.findViewById(R.id.left);
        leftbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Steps back one page but never below 0; a tap on the first page leaves the pager
                // where it is.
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
                // Steps forward and wraps: with 6 pages, a tap on page 5 gives 6, which equals
                // getCount(), so the pager returns to page 0.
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
            // The bounce animation is loaded for each created view and replayed on every tap of
            // the page.
            tapAnimation= AnimationUtils.loadAnimation(getActivity(),R.anim.bounce);
            swipeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imageView.startAnimation(tapAnimation);
                }
            });
            Bundle bundle = getArguments();
            // Must use the same key that newInstance writes.
            String path = bundle.getString("path");
            try {
                // Opens the name relative to the assets root; on an IOException the trace is
                // printed and the ImageView gets no drawable.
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
            return landsname.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions run from 0 to getCount()-1, matching the array's indices.
            return LandsFragment.SwipeFragment.newInstance(landsname[position]);
        }
    }
}
