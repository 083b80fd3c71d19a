/*
 * Shows a single title: newInstance stores it in the arguments Bundle, onCreate copies it into
 * titleforfragment, and onCreateView puts it into the layout's title TextView.
 */
package com.zalmelix.bestlearningappforkids;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class NavigationFragment extends Fragment {

    String titleforfragment = "";

    public static NavigationFragment newInstance(String title) {
        NavigationFragment fragment = new NavigationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by newInstance; without them getArguments() returns null, and
        // a missing key leaves the title null.
        titleforfragment = getArguments().getString("title");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.navigationfragment, container, false);
        TextView title = (TextView) rootView.findViewById(R.id.title);
        title.setText(titleforfragment);
        return rootView;
    }
}
