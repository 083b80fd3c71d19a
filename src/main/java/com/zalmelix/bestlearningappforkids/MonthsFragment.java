/*
 * Shows a swipeable gallery of month pictures from the app's assets, one month per page, in
 * calendar order as listed in monthnames. onCreateView inflates the shared pager layout, attaches
 * an adapter that builds a SwipeFragment for each array entry, and connects the left and right
 * buttons to the pager. Each SwipeFragment takes its asset file name from its arguments under
 * "path", decodes it into a Drawable, and bounces the image when the page is tapped.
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

public class MonthsFragment extends Fragment {

    ViewPager pager;
    /**
     * Temporary page index for the buttons; each click reads it again from getCurrentItem(), so
     * the stored value carries nothing between clicks.
     */
    int i=0;
    /**
     * Twelve asset file names; the array length is the page count, and entry n appears on page n.
     */
    String [] monthnames={"jan.png","feb.png","mar.png","april.png","may.png","june.png","july.png","aug.png","september.png","october.png","november.png","december.png"};
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.flowers, container, false);


        // Pages go to this fragment's child fragment manager.
        ImageFragmentPagerAdapter adapter = new ImageFragmentPagerAdapter(getChildFragmentManager());
        pager = (ViewPager)rootView.findViewById(R.id.flowerimages);
        pager.setAdapter(adapter);
        Button leftbutton = (Button)rootView.findViewById(R.id.left);
        leftbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Goes back one page and clamps at 0, so the left button does nothing on the first
                // month.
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
                // Goes forward one page and wraps: with 12 pages, a tap on page 11 gives 12, which
                // reaches getCount(), so i is reset to 0 and the pager shows the first month
                // again.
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
            // Loaded each time the view is created; the same Animation object is restarted on
            // every tap.
            tapAnimation= AnimationUtils.loadAnimation(getActivity(),R.anim.bounce);
            swipeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imageView.startAnimation(tapAnimation);
                }
            });
            Bundle bundle = getArguments();
            // Reads the key that newInstance stores, so the two must stay in step.
            String path = bundle.getString("path");
            try {
                // The file name is opened from the root of assets; an IOException is printed and
                // the page is left without a drawable.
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
            return monthnames.length;
        }

        @Override
        public Fragment getItem(int position) {
            // The pager passes positions 0 to getCount()-1, so this index is always within
            // monthnames.
            return MonthsFragment.SwipeFragment.newInstance(monthnames[position]);
        }
    }
}
