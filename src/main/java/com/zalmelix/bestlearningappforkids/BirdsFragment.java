/*
 * Shows a swipeable gallery of bird pictures loaded from assets, one page per name in birdsnames.
 * onCreateView sets up the pager with an ImageFragmentPagerAdapter and hooks the left and right
 * buttons to move it one page at a time. The adapter creates a SwipeFragment for each position and
 * passes only the asset file name. The page loads that file into its image and shakes it when
 * tapped; this screen plays no sound.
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

public class BirdsFragment extends Fragment {

    ViewPager pager;

    String[] birdsnames = {"cock.png", "crow.png", "cuckoo.png", "dove.png",
    "dusk.png", "eagle.png", "eastern.png","goose.png", "housefinchmale.png",
    "hummingbird.png", "indiansparo.png", "kingfisher.png", "myna.png",
    "nightingale.png", "northerncardinal.png", "osprey.png", "ostrich.png"
    ,"owl.png", "parrot.png", "peacock.png", "pigeon.png", "roseatespoonbill.png",
    "rosebreastedgrossbeak.png", "skylark.png", "specht.png", "swan.png",
    "treeswallow.png", "turkey.png", "woodduck.png", "yellowwarbler.png"
    };

    /**
     * Holds the target page only for the length of a button click; each handler first reloads it
     * from the pager.
     */
    int i=0;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.flowers, container, false);

        // Uses getChildFragmentManager(), like the other screens.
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
                        // Going left stops at the first page: from page 0, i drops to -1 and is
                        // set back to 0, so the pager does not move.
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
                        // Going right wraps around: with 30 names, page 29 becomes 30, which
                        // equals getCount(), so the pager jumps back to page 0.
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
            return birdsnames.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Only the file name is passed; nothing else on this screen is looked up by position,
            // so the page needs no index.
            return SwipeFragment.newInstance(birdsnames[position]);
        }
    }


    public static class SwipeFragment extends Fragment {

        Animation tapAnimation;
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View swipeView = inflater.inflate(R.layout.swipe_fragment, container, false);
            // The shake animation is loaded once per page view and restarted on each tap.
            tapAnimation= AnimationUtils.loadAnimation(getActivity(),R.anim.shake);

            final ImageView imageView = (ImageView) swipeView.findViewById(R.id.imageView);
            swipeView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    imageView.startAnimation(tapAnimation);
                }
            });




            Bundle bundle = getArguments();
            // The asset file name is stored under the key "position"; newInstance writes it with
            // that same key, so the two must change together.
            String path=  bundle.getString("position");
            Drawable d = null;
            try {
                // If the asset cannot be opened, the stack trace is printed and the image stays as
                // the layout defined it.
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
            // still there for onCreateView afterwards.
            bundle.putString("position", path);
            swipeFragment.setArguments(bundle);
            return swipeFragment;
        }
    }

}
