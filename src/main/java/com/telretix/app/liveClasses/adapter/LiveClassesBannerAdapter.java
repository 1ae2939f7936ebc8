package com.telretix.app.liveClasses.adapter;

/**
 * Holds the listener of the live classes banner's "learn more" link.
 */
public class LiveClassesBannerAdapter {

    public interface OnLearnMoreListerner {
        void onClick(String liveClass, String sharableText, Integer id);
    }
}
