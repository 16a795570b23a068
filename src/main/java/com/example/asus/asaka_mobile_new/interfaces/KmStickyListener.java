package com.example.asus.asaka_mobile_new.interfaces;

import android.view.View;

public interface KmStickyListener {

    /**
     * @param position The header's position in the list.
     * @return The header id.
     */
    Integer getHeaderLayout(Integer position);

    /**
     * @param position The position of the item within data set.
     * @return The position of the first item matching the header at the given position.
     */
    Integer getHeaderPositionForItem(Integer position);

    /**
     * Binds the data for a particular section header. This is typically where a
     * TextView is filled in with the title of the aforementioned section.
     *
     * @param header  The view acting as the sticky header
     * @param headerPosition The position of the header within the data set.
     */
    void bindHeaderData(View header, Integer headerPosition);

    /**
     * @param itemPosition notice that this is not adapterPosition.
     * @return true, if this item needs to have a header above it.
     */
    Boolean isHeader(Integer itemPosition);
}
