/*
 * Hosts two tabbed child pages, picked-up orders and not-settled orders, in a ViewPager linked to
 * a TabLayout, and sets the activity's shared toolbar to show the orders title. ViewPagerAdapter
 * keeps page fragments and their titles in two parallel lists that addFragment fills in tab order;
 * getItem and getPageTitle read both by the same position. Unlike the other screens here it has no
 * onDetach, so the toolbar stays as setToolbar left it after this fragment goes.
 */
package com.alratec.scavenger.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alratec.scavenger.R;
import com.alratec.scavenger.databinding.FragmentOrderBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FragmentOrder extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is only used to get the root; the tab and pager views are then found by id
        // on that root.
        FragmentOrderBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order, container, false);
        View rootView= binding.getRoot();
        TabLayout tabLayout=rootView.findViewById(R.id.tabLayout);
        ViewPager viewPager=rootView.findViewById(R.id.viewPagerLayout);
        setToolbar();

        // The child fragment manager ties the page fragments to this fragment's lifecycle instead
        // of the activity's.
        ViewPagerAdapter adapter=new ViewPagerAdapter(getChildFragmentManager());

        // Call order fixes tab positions: position 0 is the picked-up list and position 1 the
        // not-settled list.
        adapter.addFragment(new  PickupOrderFragment1(),getResources().getString(R.string.picked_up_order));
        adapter.addFragment(new SettlementOrderFragment(),(getResources().getString(R.string.not_settled_yet)));
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it must come after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        return rootView;
    }
    static class ViewPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Parallel to mTitleList: index i in both lists describes the same tab, which addFragment
         * keeps by appending to both together.
         */
        private final List<Fragment> mList=new ArrayList<>();
        private final List<String> mTitleList=new ArrayList<>();

        ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance added earlier rather than building a new one; a position
            // outside the list throws IndexOutOfBoundsException.
            return (mList.get(position));
        }

        @Override
        public int getCount() {
            return (mList.size());
        }

        void addFragment(Fragment fragment, String text) {
            mList.add(fragment);
            mTitleList.add(text);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }

        /**
         * POSITION_NONE tells the pager on notifyDataSetChanged that every page has gone, so all
         * pages are rebuilt.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Hides both maintoolimage3 and maintoolimage4 along with maintoolbarimage and the side texts,
     * then shows maintoolbartext2 with the orders string.
     */
    private void setToolbar(){
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbarmain).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage2).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolimage3).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolimage4).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext1).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext3).setVisibility(View.GONE);
        getActivity().findViewById(R.id.maintoolbartext2).setVisibility(View.VISIBLE);
        ((TextView)  getActivity().findViewById(R.id.maintoolbartext2)).setText(getResources().getString(R.string.orders));
    }
}
