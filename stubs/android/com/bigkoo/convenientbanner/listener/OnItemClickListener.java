/*
 * Stand-in for the banner library com.bigkoo.convenientbanner: its item click listener type.
 */
package com.bigkoo.convenientbanner.listener;

/**
 * Told which banner item was tapped.
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
