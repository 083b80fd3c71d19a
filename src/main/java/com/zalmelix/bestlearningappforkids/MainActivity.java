/*
 * Builds the start screen and, each time the spinner reports a selection, swaps the title bar and
 * the content area. The title text is the selected spinner item, and the content is a newly built
 * fragment taken from the array at the same index, so each selection gets fresh fragment
 * instances.
 */
package com.zalmelix.bestlearningappforkids;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

/**
 * Start screen. The spinner picks one of the twelve picture screens, which is shown under its
 * title.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        Spinner screens = (Spinner) findViewById(R.id.screens);
        screens.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Same order as the string-array screens.
                Fragment[] fragments = {new AnimalsFragment(), new BirdsFragment(), new BodyPartsFragment(),
                        new CountingFragment(), new FlowersFragment(), new FruitsFragment(), new LandsFragment(),
                        new MonthsFragment(), new SeasonsFragment(), new ShapesFragment(),
                        new VegetablesFragment(), new WeekOfDayFragment()};

                // Both replacements go into one transaction, so the title and content never show
                // different entries. Position indexes the array directly, so a spinner with more
                // entries than the array would throw here.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.titlebar, NavigationFragment.newInstance(parent.getItemAtPosition(position).toString()))
                        .replace(R.id.content, fragments[position])
                        .commit();
            }

            // Nothing is cleared, so the last chosen screen stays in place.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
