/*
 * Feeds the rush-round pager: each page is a new IndexDdqListFragment built from the round at its
 * position, and each tab title is that round's shown time. The list is held by reference, not
 * copied, so setData swaps it and tells the pager to redraw.
 */
package com.brivarix.shoppingguide.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brivarix.shoppingguide.model.RushBuyRoundBean;
import com.brivarix.shoppingguide.ui.fragment.IndexDdqListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the DDQ tab: one IndexDdqListFragment per rush round, titled with the round's shown
 * time.
 */
public class DdqFragmentAdapter extends FragmentStatePagerAdapter {

    private List<RushBuyRoundBean> rounds;

    public DdqFragmentAdapter(FragmentManager fm, ArrayList<RushBuyRoundBean> rounds) {
        super(fm);
        this.rounds = rounds;
    }

    public void setData(List<RushBuyRoundBean> rounds) {
        this.rounds = rounds;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls this when it needs a page, and each call builds a new fragment from that
        // round.
        return IndexDdqListFragment.newInstance(rounds.get(position));
    }

    @Override
    public int getCount() {
        return rounds.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return rounds.get(position).getRound_show();
    }
}
