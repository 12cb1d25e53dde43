/*
 * Caches a grid cell's image view and is stored as the cell's tag.
 */
package ctrip.android.view.hotel.inland.adapter;

import ctrip.base.logical.component.widget.CtripSelfImageView;

class ImageGridViewHolder
{

    CtripSelfImageView imageView;

    ImageGridViewHolder()
    {
    }
}
