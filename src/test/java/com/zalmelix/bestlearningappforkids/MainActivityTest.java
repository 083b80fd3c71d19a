/*
 * Robolectric tests that drive MainActivity only through its spinner, its Back/Next views and taps
 * on pager pages. setUp builds a started activity, and each test then selects entries with select.
 * select idles the main looper so that fragment commits and pager layout finish before checkScreen
 * or assertScreen read views through the activity. tap returns the page fragment so tests can
 * inspect its fields, such as mPlayer.
 */
package com.zalmelix.bestlearningappforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Native graphics mode lets the Bitmap.sameAs comparison in checkScreen compare real decoded
 * pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    MainActivity activity;

    @Before
    public void setUp() {
        // Gives every data source a 300 ms length and no prepare delay, so players the pages
        // create can be prepared and started in the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(300, 0));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The spinner's first selection and the commit it triggers are queued on the main looper,
        // so Animals is in place only after this idle.
        idle();
    }

    @Test
    public void launchShowsAnimalsAndEachEntryShowsItsScreen() {
        assertScreen("Animals", AnimalsFragment.class, 29);
        // screens[k] and pages[k] are what selecting entry (k + 1) % 12 must show. The last row
        // wraps back to Animals with 29 pages, so every entry is left and entered once.
        Class<?>[] screens = {BirdsFragment.class, BodyPartsFragment.class, CountingFragment.class,
                FlowersFragment.class, FruitsFragment.class, LandsFragment.class, MonthsFragment.class,
                SeasonsFragment.class, ShapesFragment.class, VegetablesFragment.class, WeekOfDayFragment.class,
                AnimalsFragment.class};
        int[] pages = {30, 10, 10, 30, 30, 6, 12, 4, 14, 30, 7, 29};
        String[] titles = activity.getResources().getStringArray(R.array.screens);
        for (int k = 0; k < screens.length; k++) {
            if (k == 0) {
                // A switch right after a Next click, while the pager has a page queued.
                activity.findViewById(R.id.right).performClick();
            }
            // For example, k = 0 selects entry 1 (Birds) and k = 11 selects entry 0 (Animals)
            // again.
            int entry = (k + 1) % screens.length;
            ViewPager pager = (ViewPager) activity.findViewById(R.id.flowerimages);
            // The current page fragment is taken before switching, so the check below can see it
            // detached afterwards.
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
            select(entry);
            // The pages leave with the screen that holds them.
            assertFalse(page.isAdded());
            assertScreen(titles[entry], screens[k], pages[k]);
        }
    }

    /**
     * Arguments are the spinner entry, the asset expected on page 0, the page count, and the
     * animation resource a tap should start.
     */
    @Test public void animals() throws Exception { checkScreen(0, "bear.png", 29, R.anim.bounce); }
    @Test public void birds() throws Exception { checkScreen(1, "cock.png", 30, R.anim.shake); }
    @Test public void bodyParts() throws Exception { checkScreen(2, "ear.png", 10, R.anim.bounce); }
    @Test public void counting() throws Exception { checkScreen(3, "one.png", 10, R.anim.bounce); }
    @Test public void flowers() throws Exception { checkScreen(4, "aster.png", 30, R.anim.zoomout); }
    @Test public void fruits() throws Exception { checkScreen(5, "apple.png", 30, R.anim.zoomout); }
    @Test public void lands() throws Exception { checkScreen(6, "desert.png", 6, R.anim.bounce); }
    @Test public void months() throws Exception { checkScreen(7, "jan.png", 12, R.anim.bounce); }
    @Test public void seasons() throws Exception { checkScreen(8, "autumn.png", 4, R.anim.bounce); }
    @Test public void shapes() throws Exception { checkScreen(9, "circle.png", 14, R.anim.bounce); }
    @Test public void vegetables() throws Exception { checkScreen(10, "artichoke.png", 30, R.anim.zoomout); }
    @Test public void weekOfDay() throws Exception { checkScreen(11, "sunday.png", 7, R.anim.bounce); }

    @Test
    public void animalTapPlaysItsSoundUnlessMarkedSilent() {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.flowerimages);
        // Position 15 is the lion page, and the test reads the player the page keeps after a tap.
        AnimalsFragment.SwipeFragment lion = (AnimalsFragment.SwipeFragment) tap(pager, 15);
        MediaPlayer player = lion.mPlayer;
        assertEquals(R.raw.lion, shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());
        // A second tap plays anew and releases the first player.
        tap(pager, 15);
        // END is the shadow state after release().
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        player = lion.mPlayer;
        assertTrue(player.isPlaying());

        // Position 9 is a page whose tap starts no player, so mPlayer stays null.
        AnimalsFragment.SwipeFragment giraffe = (AnimalsFragment.SwipeFragment) tap(pager, 9);
        assertNull(giraffe.mPlayer);
        // The lion's page was left, and its player with it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    /**
     * Taps page 0 and checks its image against the asset pixel for pixel, and its animation by
     * class and duration. It then checks the wrap rules: Back on page 0 stays at 0, and Next on
     * the last page returns to 0. For example, with pages = 29 it jumps to 28, and Next gives 0.
     */
    void checkScreen(int entry, String firstAsset, int pages, int anim) throws Exception {
        select(entry);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.flowerimages);
        ImageView image = (ImageView) tap(pager, 0).getView().findViewById(R.id.imageView);
        BitmapDrawable shown = (BitmapDrawable) image.getDrawable();
        assertTrue(shown.getBitmap().sameAs(BitmapFactory.decodeStream(activity.getAssets().open(firstAsset))));
        Animation expected = AnimationUtils.loadAnimation(activity, anim);
        assertEquals(expected.getClass(), image.getAnimation().getClass());
        assertEquals(expected.getDuration(), image.getAnimation().getDuration());

        View back = activity.findViewById(R.id.left);
        View next = activity.findViewById(R.id.right);
        back.performClick();
        assertEquals(0, pager.getCurrentItem());
        next.performClick();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(pages - 1);
        next.performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    /**
     * Shows page position at once, with no scroll left for a draw to finish, and taps its root
     * view, the one holding the click listener.
     */
    Fragment tap(ViewPager pager, int position) {
        pager.setCurrentItem(position, false);
        idle();
        // For a position that is already shown, instantiateItem hands back the attached fragment
        // rather than a new one.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        ((View) page.getView().findViewById(R.id.imageView).getParent()).performClick();
        return page;
    }

    /**
     * The pager is looked up in the activity, so the count belongs to whichever screen currently
     * fills the content area.
     */
    void assertScreen(String title, Class<?> screen, int pages) {
        assertEquals(title, ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(screen, activity.getSupportFragmentManager().findFragmentById(R.id.content).getClass());
        assertEquals(pages, ((ViewPager) activity.findViewById(R.id.flowerimages)).getAdapter().getCount());
    }

    void select(int entry) {
        ((Spinner) activity.findViewById(R.id.screens)).setSelection(entry);
        idle();
    }

    /**
     * Runs every task queued on the main looper now, including posted selection callbacks and
     * fragment transactions.
     */
    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
