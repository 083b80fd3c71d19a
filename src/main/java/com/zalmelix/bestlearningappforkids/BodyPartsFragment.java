/*
 * Shows a swipeable gallery of body-part pictures, one page per asset file name in bodyparts.
 * onCreateView gives the pager an ImageFragmentPagerAdapter and connects the left and right
 * buttons, which step the pager relative to the page on screen. The adapter makes a SwipeFragment
 * per position from the file name alone, and each page loads its picture from assets and bounces
 * it when tapped.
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

public class BodyPartsFragment  extends Fragment {
    ViewPager pager;

    String[] bodyparts = {"ear.png", "chin.png", "eye.png", "fingers.png",
    "knee.png", "stomach.png", "teeth.png", "thumb.png", "toe.png", "tongue.png"};

    /**
     * Working page index for the two buttons; it is overwritten from the pager on every click.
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
                        // Going left is clamped, not wrapped: page 0 gives -1, which is reset to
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
                        // Going right wraps: with 10 names, page 9 gives 10, which reaches
                        // getCount(), so the pager goes back to page 0.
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
            return bodyparts.length;
        }

        @Override
        public Fragment getItem(int position) {
            // The position picks the file name; the page fragment receives nothing else.
            return SwipeFragment.newInstance(bodyparts[position]);
        }
    }


    public static class SwipeFragment extends Fragment {


        Animation tapAnimation;
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View swipeView = inflater.inflate(R.layout.swipe_fragment, container, false);
            final ImageView imageView = (ImageView) swipeView.findViewById(R.id.imageView);
            // The bounce animation is loaded per page view and replayed on each tap of the whole
            // page.
            tapAnimation= AnimationUtils.loadAnimation(getActivity(),R.anim.bounce);

            swipeView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    imageView.startAnimation(tapAnimation);
                }
            });




            Bundle bundle = getArguments();
            // Reads the key "path" that newInstance writes; a different key on either side would
            // leave the name null.
            String path=  bundle.getString("path");
            Drawable d = null;
            try {
                // The stream is opened, decoded into a Drawable and closed; on IOException the
                // trace is printed and the image is left as inflated.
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
            // Arguments are kept across framework re-creation of the fragment, so the file name
            // still reaches onCreateView.
            bundle.putString("path", path);
            swipeFragment.setArguments(bundle);
            return swipeFragment;
        }
    }

}
