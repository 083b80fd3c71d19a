/*
 * Shows a swipeable pager of seven day-of-week pictures from the app's assets, with left and right
 * buttons that step through them. onCreateView builds the pager, an adapter and the two button
 * handlers; the adapter makes one SwipeFragment per entry of weekofday, handing it the file name
 * under the argument key "path". Each SwipeFragment loads its image while building its view and
 * plays a bounce animation when tapped.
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

public class WeekOfDayFragment extends Fragment {
    ViewPager pager;

    /**
     * Page order follows this array, so page 0 is Sunday and page 6 is Saturday.
     */
    String[] weekofday = {
            "sunday.png",
            "monday.png",
            "tuesday.png",
            "wednesday.png",
            "thursday.png",
            "friday.png",
            "saturday.png"
    };
    /**
     * Scratch value that both button listeners overwrite on each click.
     */
    int i = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.flowers, container, false);
        // Like VegetablesFragment, this uses the child manager, so its page fragments belong to
        // this fragment and not to the activity.
        final ImageFragmentPagerAdapter adapter = new ImageFragmentPagerAdapter(getChildFragmentManager());
        pager = (ViewPager) rootView.findViewById(R.id.flowerimages);
        pager.setAdapter(adapter);

        Button left = (Button) rootView.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i = pager.getCurrentItem();
                i--;
                // Left clamps at Sunday (page 0) rather than wrapping to Saturday.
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
                // Example: on Saturday (index 6), i becomes 7, which equals getCount, so the pager
                // wraps back to Sunday.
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
     * Inner class so getCount and getItem can read weekofday from the enclosing fragment; pages
     * out of view may be destroyed and rebuilt through getItem.
     */
    class ImageFragmentPagerAdapter extends FragmentStatePagerAdapter {

        public ImageFragmentPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public int getCount() {
            return weekofday.length;
        }

        @Override
        public Fragment getItem(int position) {

            return SwipeFragment.newInstance(weekofday[position]);
        }
    }


    /**
     * Static so the framework can recreate it from its arguments alone.
     */
    public static class SwipeFragment extends Fragment {


        Animation tapAnimation;


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View swipeView = inflater.inflate(R.layout.swipe_fragment, container, false);

            final ImageView imageView = (ImageView) swipeView.findViewById(R.id.imageView);

            // Loaded per view and reused for every tap on the page.
            tapAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);

            swipeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageView.startAnimation(tapAnimation);
                }
            });
            // Reads the file name under "path", the same key newInstance writes; the two must stay
            // in step.
            Bundle bundle = this.getArguments();
            String path = bundle.getString("path");
            // The asset is decoded right here on the UI thread; an open failure only prints a
            // stack trace and leaves the image empty.
            try {
                InputStream in = getActivity().getAssets().open(path);
                Drawable d = Drawable.createFromStream(in, null);
                in.close();
                imageView.setImageDrawable(d);
            } catch (IOException ex) {
                ex.printStackTrace();
            }


            return swipeView;
        }


        /**
         * Factory that stores the asset file name in the arguments so the page can rebuild its
         * image after recreation.
         */
        static SwipeFragment newInstance(String path) {
            SwipeFragment swipeFragment = new SwipeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("path", path);
            swipeFragment.setArguments(bundle);
            return swipeFragment;

        }
    }


}
