/*
 * Shows a swipeable gallery of flower pictures, one page per asset file name in flowersnames.
 * onCreateView gives the pager an ImageFragmentPagerAdapter and wires the left and right buttons
 * to step it from the page currently shown. The adapter creates a SwipeFragment per position with
 * only the file name, and each page loads that picture from assets and plays a zoom-out animation
 * when tapped.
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

public class FlowersFragment extends Fragment {

    ViewPager pager;

    String[] flowersnames = {"aster.png","birdofparadise.png","bougaivllea.png","buttercup.png","calendula.png",
                            "carnation.png","daffodils.png","dahlia.png","daisy.png","diaaanthus.png","gladious.png",
                            "globe.png","hibiscus.png","hyacinth.png","ixora.png","jasmine.png","lavender.png",
                            "lilas.png","lily.png","lisianthus.png","lotus.png","mornigglory.png","pansy.png",
                            "periwinkle.png","petunia.png","poppy.png","rose.png",
                            "sunflower.png","tagerlily.png","tulip.png"
    };

    /**
     * Holds the target page during a button click only; both handlers reload it from the pager
     * before using it.
     */
    int i=0;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.flowers, container, false);

        // Uses getChildFragmentManager(), the same as BirdsFragment.
        final ImageFragmentPagerAdapter adapter=new ImageFragmentPagerAdapter(getChildFragmentManager());
        pager=(ViewPager)rootView.findViewById(R.id.flowerimages);
        pager.setAdapter(adapter);

        Button left=(Button)rootView.findViewById(R.id.left);
        left.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        i=pager.getCurrentItem();
                        i--;
                        // Going left is clamped: from page 0, i becomes -1 and is reset to 0, so
                        // the pager stays on the first flower.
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
                        // Going right wraps: with 30 names, page 29 gives 30, which reaches
                        // getCount(), so the pager returns to page 0.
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
            return flowersnames.length;
        }

        @Override
        public Fragment getItem(int position) {
            // The position selects the file name; no index is passed because the page looks
            // nothing else up.
            return SwipeFragment.newInstance(flowersnames[position]);
        }
    }


    public static class SwipeFragment extends Fragment {

        Animation tapAnimation;
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View swipeView = inflater.inflate(R.layout.swipe_fragment, container, false);
            // The zoom-out animation is loaded once per page view and replayed on each tap.
            tapAnimation= AnimationUtils.loadAnimation(getActivity(),R.anim.zoomout);

            final  ImageView imageView = (ImageView) swipeView.findViewById(R.id.imageView);
            swipeView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    imageView.startAnimation(tapAnimation);
                }
            });




            Bundle bundle = getArguments();
             // The file name sits under the key "position", the key newInstance uses; renaming one
             // side alone would leave the name null.
             String path=  bundle.getString("position");
            Drawable d = null;
            try {
                // The asset is opened, decoded into a Drawable and closed; on IOException the
                // trace is printed and the image keeps its layout state.
                InputStream in = getActivity().getAssets().open(path);
                d = Drawable.createFromStream(in, null);
                in.close();
                imageView.setImageDrawable(d);
            } catch (IOException e) {
                e.printStackTrace();
            }


            return swipeView;
        }

        /**
         * The string argument is an asset file name.
         */
        static SwipeFragment newInstance(String path) {
            SwipeFragment swipeFragment = new SwipeFragment();
            Bundle bundle = new Bundle();
            // Arguments are kept across framework re-creation of the fragment, so the name still
            // reaches onCreateView.
            bundle.putString("position", path);
            swipeFragment.setArguments(bundle);
            return swipeFragment;
        }
    }

}
