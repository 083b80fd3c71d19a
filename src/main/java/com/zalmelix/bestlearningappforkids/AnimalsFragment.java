/*
 * Shows a swipeable gallery of animal pictures, one page per asset file name in animalnames, and
 * plays that animal's sound when a page is tapped. onCreateView inflates the pager layout, gives
 * it an ImageFragmentPagerAdapter, and wires the left and right buttons to move the pager. The
 * adapter builds one SwipeFragment per position and passes it both the file name and the index.
 * The page loads the image by name and uses the index to pick its raw sound from animalsound, so
 * the two arrays must keep the same order and length. SlidingImage_Adapter is a separate pager
 * adapter that shows drawable resources by id as plain views.
 */
package com.zalmelix.bestlearningappforkids;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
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

public class AnimalsFragment extends Fragment {

    ViewPager pager;

    /**
     * Index n here pairs with animalsound[n]; for example position 9, giraffe.png, reads entry 9
     * of animalsound, which holds the no-sound marker.
     */
    String[] animalnames = {"bear.png","camel.png","cow.png","crocodile.png",
                            "dog.png","dolphin.png","donkey.png","elephant.png",
                            "fish.png", "giraffe.png", "goat.png","gorilla.png",
                            "horse.png", "jackal.png", "kangaroo.png","lion.png",
                            "monkey.png", "penguinq.png","pig.png", "rabbit.png",
                            "rat.png","reindeer.png", "rino.png","sheep.png",
                            "snake.png", "squirrel.png", "tiger.png","turtle.png",
                            "zebra.png"};

    // 123 marks an animal without a sound
    static int[] animalsound = {

            R.raw.bear,R.raw.camel,R.raw.cow,R.raw.crocodile,R.raw.dog,
            R.raw.dolphin,R.raw.donkey,R.raw.elephant,R.raw.fish,123,R.raw.goat,R.raw.gorilla,
            R.raw.horse,R.raw.jackal,R.raw.kangaroo,R.raw.lion,R.raw.monkey,R.raw.penguin,R.raw.pig,
            R.raw.rabbit,R.raw.rat,123,R.raw.rhino,R.raw.sheep,R.raw.snake,R.raw.squirrel,R.raw.tiger,
            123,R.raw.zebra

    };

    /**
     * Scratch page index shared by both button listeners; each click reloads it from the pager
     * before changing it, so its earlier value never matters.
     */
    int i=0;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.flowers, container, false);

        // The adapter is built from the child fragment manager, so the page fragments belong to
        // this fragment.
        ImageFragmentPagerAdapter adapter=new ImageFragmentPagerAdapter(getChildFragmentManager());
        pager=(ViewPager)rootView.findViewById(R.id.flowerimages);
        pager.setAdapter(adapter);

        Button left=(Button)rootView.findViewById(R.id.left);
        left.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Starting from the page actually shown means pages reached by swiping are
                        // counted too.
                        i=pager.getCurrentItem();
                        i--;
                        // Going left stops at the first page: from page 0, i becomes -1 and is set
                        // back to 0, so the pager stays where it is.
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
                        // Going right wraps around: with 29 names, page 28 gives i = 29, which
                        // reaches getCount(), so the pager returns to page 0.
                        if(i>=adapter.getCount()){
                            i=0;
                        }
                        pager.setCurrentItem(i);

                    }
                });

        return rootView;
    }

    /**
     * Pager adapter that shows drawable resources as plain views instead of fragments; IMAGES
     * holds resource ids and its length sets the page count.
     */
    public class SlidingImage_Adapter extends PagerAdapter {


        private int[] IMAGES;
        private LayoutInflater inflater;
        private Context context;


        public SlidingImage_Adapter(Context context,int[] IMAGES) {
            this.context = context;
            this.IMAGES=IMAGES;
            inflater = LayoutInflater.from(context);
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object obj) {

            // The object handed back is the layout returned by instantiateItem, so its ImageView
            // still holds the bitmap decoded there.
            View view = (View)obj;
            ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
            Drawable drawable = imageView.getDrawable();

            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                if(bitmapDrawable != null) {
                    Bitmap bitmap = bitmapDrawable.getBitmap();
                    // Recycling frees the decoded pixels at once; the isRecycled check stops the
                    // same bitmap from being recycled twice.
                    if (bitmap != null  && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }

            container.removeView(view);
        }



        @Override
        public int getCount() {
            return IMAGES.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so equality with the view
            // is the whole match.
            return view.equals(object);
        }

        /**
         * No pager state is kept: restoreState ignores what it receives and saveState hands back
         * nothing.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup view, final int position) {
            View imageLayout = inflater.inflate(R.layout.swipe_fragment, view, false);

            assert imageLayout != null;
            ImageView imageView = (ImageView) imageLayout
                    .findViewById(R.id.imageView);

            // Each page decodes a new full bitmap from the resource id at its position, using the
            // outer fragment's resources; destroyItem later recycles it.
            imageView.setImageBitmap(BitmapFactory .decodeResource(getResources(), IMAGES[position]));

            // Index 0 puts the new page before views already in the container; the same view is
            // returned as the page key.
            view.addView(imageLayout, 0);
            return imageLayout;
        }

    }
    class ImageFragmentPagerAdapter extends FragmentStatePagerAdapter {

        public ImageFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return animalnames.length;
        }

        @Override
        public Fragment getItem(int position) {
            return SwipeFragment.newInstance(animalnames[position],position);
        }
    }


    /**
     * One animal page that shows the picture and, on tap, bounces it and plays the animal's sound;
     * mPlayer holds the player from the most recent tap.
     */
    public static class SwipeFragment extends Fragment {



        MediaPlayer mPlayer;
        Animation tapAnimation;
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View swipeView = inflater.inflate(R.layout.swipe_fragment, container, false);
            final Bundle bundle = getArguments();
            final int position = bundle.getInt("position");
            final ImageView imageView = (ImageView) swipeView.findViewById(R.id.imageView);
            tapAnimation= AnimationUtils.loadAnimation(getActivity(),R.anim.bounce);

            swipeView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    imageView.startAnimation(tapAnimation);

                    // Pages whose sound entry is the marker only animate.
                    if(animalsound[position] != 123){

                        // On the first tap mPlayer is still null, so isPlaying throws and the
                        // empty catch lets control fall through to creating the player; on later
                        // taps the previous sound is stopped and released first, so each page
                        // keeps one live player.
                        try{
                            if(mPlayer.isPlaying()){
                                mPlayer.stop();
                            }
                            mPlayer.release();
                        }
                        catch (Exception e){}

                        // A new player is created on every tap. The previous one is released above.
                        mPlayer = MediaPlayer.create(getActivity(),animalsound[position]);
                        //play sound from the file
                        mPlayer.start();

                    }

                }
            });

            String path=  bundle.getString("path");
            Drawable d = null;
            try {
                // The picture is loaded by asset name; if opening fails, the stack trace is
                // printed and the image view keeps what the layout gave it.
                InputStream in = getActivity().getAssets().open(path);
                d = Drawable.createFromStream(in, null);
                in.close();
                imageView.setImageDrawable(d);
            } catch (IOException e) {
                e.printStackTrace();
            }


            return swipeView;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // The page is gone, so the player of its last tap goes too.
            if(mPlayer != null){
                mPlayer.release();
            }
        }

        /**
         * The int position is the index into animalsound.
         */
        static SwipeFragment newInstance(String path,int position) {
            SwipeFragment swipeFragment = new SwipeFragment();
            // Arguments survive the framework re-creating the fragment through its empty
            // constructor, so the page data travels in the Bundle; these keys must match the ones
            // read in onCreateView.
            Bundle bundle = new Bundle();
            bundle.putString("path", path);
            bundle.putInt("position",position);
            swipeFragment.setArguments(bundle);
            return swipeFragment;
        }
    }
}
