package com.selnera.core.ui.main;

import androidx.appcompat.widget.AppCompatImageButton;

import com.selnera.core.ui.content.ReaderFragment;
import com.selnera.core.widget.TopNavBarView;

/**
 * The views and fragment that the reading screens share through their activity. Declared with
 * get/set methods, so Kotlin callers may use them as properties.
 */
public interface CommonViewManager {

    ReaderFragment getReaderFragment();

    void setReaderFragment(ReaderFragment readerFragment);

    TopNavBarView getTopNavBarView();

    void setTopNavBarView(TopNavBarView topNavBarView);

    AppCompatImageButton getNextChapterButton();

    void setNextChapterButton(AppCompatImageButton nextChapterButton);

    void showTopNavBar(boolean show, boolean animate);
}
