/*
 * Shows a swipeable gallery of number pictures from one to ten, one page per asset file name in
 * counting. onCreateView attaches an ImageFragmentPagerAdapter to the pager and wires the left and
 * right buttons to move it. The adapter builds a SwipeFragment per position from its file name,
 * and each page loads that asset into its image and bounces it when tapped.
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

public class CountingFragment extends Fragment {
    ViewPager pager;

    /**
     * Each entry is given to the asset manager exactly as written, so its extension must match the
     * file in assets, as with six.jpg.
     */
    String[] counting = {"one.png", "two.png", "three.png", "four.png", "five.png", "six.jpg",
    "seven.png", "eight.png", "nine.png", "ten.png"};


    /**
     * Page index used only inside the button handlers, which refresh it from the pager first.
     */
    int i=0;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.flowers, container, false);

        // Page fragments are registered with this fragment's child fragment manager.
        ImageFragmentPagerAdapter adapter=new ImageFragmentPagerAdapter(getChildFragmentManager());
        pager=(ViewPager)rootView.findViewById(R.id.flowerimages);
        pager.setAdapter(adapter);

        Button left=(Button)rootView.findViewById(R.id.left);
        left.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        i=pager.getCurrentItem();
                        i--;
                        // Going left stops at the first page: page 0 gives -1, which is clamped to
                        // 0.
                        if(i<0){
                            i=0;
                        }
                        pager.setCurrentItem(i);

                    }
                });


        Button right=(Button)rootView.findViewById(R.id.right);
        right.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        i=pager.getCurrentItem();
                        i++;
                        // Going right wraps around: with 10 entries, page 9 gives 10, equal to
                        // getCount(), so the pager moves to page 0.
                        if(i>=adapter.getCount()){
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
            return counting.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Only the file name at this position is handed to the page.
            return SwipeFragment.newInstance(counting[position]);
        }
    }


    public static class SwipeFragment extends Fragment {

        Animation tapAnimation;
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View swipeView = inflater.inflate(R.layout.swipe_fragment, container, false);
            final ImageView imageView = (ImageView) swipeView.findViewById(R.id.imageView);
            // The bounce animation is loaded per page view and restarted whenever the page is
            // tapped.
            tapAnimation= AnimationUtils.loadAnimation(getActivity(),R.anim.bounce);

            swipeView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    imageView.startAnimation(tapAnimation);
                }
            });




            Bundle bundle = getArguments();
            // Reads the key "path", the same key newInstance writes.
            String path=  bundle.getString("path");
            Drawable d = null;
            try {
                // Opens, decodes and closes the asset; if opening fails, the stack trace is
                // printed and the image view stays as inflated.
                InputStream in = getActivity().getAssets().open(path);
                d = Drawable.createFromStream(in, null);
                in.close();
                imageView.setImageDrawable(d);
            } catch (IOException e) {
                e.printStackTrace();
            }


            return swipeView;
        }

        static SwipeFragment newInstance(String path) {
            SwipeFragment swipeFragment = new SwipeFragment();
            Bundle bundle = new Bundle();
            // Arguments are kept when the framework re-creates the fragment, so the file name is
            // available again in onCreateView.
            bundle.putString("path", path);
            swipeFragment.setArguments(bundle);
            return swipeFragment;
        }
    }

}
