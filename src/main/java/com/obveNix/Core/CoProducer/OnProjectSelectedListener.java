package com.obveNix.Core.CoProducer;

/**
 * Told by a project page which action its user took on the project at a position.
 */
public interface OnProjectSelectedListener {
    /**
     * Every callback gets the project's position in the page's list.
     */
    void onProjectSelected(int position);

    void onShare(int position);

    void onMore(int position);

    void onPitchDeck(int position);
}
