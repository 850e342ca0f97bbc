package com.bigkoo.convenientbanner.listener;

/**
 * Replaces ConvenientBanner's page-click listener (the library is not served here).
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
