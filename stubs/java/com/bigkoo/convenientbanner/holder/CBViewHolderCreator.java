package com.bigkoo.convenientbanner.holder;

/**
 * Replaces ConvenientBanner's holder factory (the library is not served here): one holder per page.
 */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
