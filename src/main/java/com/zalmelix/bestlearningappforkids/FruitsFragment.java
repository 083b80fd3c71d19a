/*
 * Shows a swipeable gallery of fruit pictures from the app's assets, one picture per page.
 * onCreateView inflates the shared pager layout, attaches an adapter that builds one SwipeFragment
 * per entry of fruitsnames, and wires the left and right buttons to step the pager. Each
 * SwipeFragment gets its asset file name through its arguments Bundle, decodes it into a Drawable,
 * and plays a zoom-out animation when its page is tapped. The order of the array is the order of
 * the pages.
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

public class FruitsFragment extends Fragment {

    ViewPager pager;
    /**
     * Scratch index for the button handlers; each click reloads it from the pager's current item,
     * so its value between clicks does not matter.
     */
    int i=0;
    /**
     * Asset file names opened from the root of assets; the length (30) is the page count, and
     * index n is shown on page n.
     */
    String [] fruitsnames={"apple.png","avocado.png","banana.png","blueberry.png","cherry.png","cloudberry.png","coconut.png","dragonfruir.png","fig.png","grapes.png","guava.png","jambuair.png","kiwi.png","lemon.png","limes.png","mango.png","melon.png","orange.png","papaya.png","peach.png","pera.png","pineapple.png","plum.png","pomegranate.png","pomelo.png","raspberry.png","redcurrant.png","starfruit.png","stoberry.png","watermelon.png"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.flowers, container, false);
        // Uses getChildFragmentManager(), so page fragments are children of this fragment.
        FruitsFragment.ImageFragmentPagerAdapter adapter = new FruitsFragment.ImageFragmentPagerAdapter(getChildFragmentManager());
        pager = (ViewPager)rootView.findViewById(R.id.flowerimages);
        pager.setAdapter(adapter);

        Button leftbutton = (Button)rootView.findViewById(R.id.left);
        leftbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Moves to the previous page but stops at the first: on page 0, i becomes -1 and
                // is reset to 0, so the pager stays put.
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
                // Moves to the next page and wraps to the start: with 30 pages, a tap on page 29
                // gives 30, which is not below getCount(), so i becomes 0.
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

    class ImageFragmentPagerAdapter extends FragmentStatePagerAdapter {

        public ImageFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fruitsnames.length;
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks only for positions 0 to getCount()-1, so the array index stays in
            // range.
            return FruitsFragment.SwipeFragment.newInstance(fruitsnames[position]);
        }
    }


    public static class SwipeFragment extends Fragment {


        Animation tapAnimation;
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            final View swipeView = inflater.inflate(R.layout.swipe_fragment, container, false);
            // Loaded once for each created view and reused on every tap of this page.
            tapAnimation= AnimationUtils.loadAnimation(getActivity(),R.anim.zoomout);
            final ImageView imageView = (ImageView) swipeView.findViewById(R.id.imageView);
            swipeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imageView.startAnimation(tapAnimation);
                }
            });
            Bundle bundle = getArguments();
            // The key "position" must match the one written in newInstance, or no file name is
            // found.
            String path = bundle.getString("position");
            try {
                // If the file is missing or cannot be read, the IOException is only printed and no
                // drawable is set on the ImageView.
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
            bundle.putString("position", path);
            swipeFragment.setArguments(bundle);
            return swipeFragment;
        }
    }
}
