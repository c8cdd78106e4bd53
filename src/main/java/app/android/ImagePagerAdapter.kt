/*
 * Pager adapter that inflates one ImageView per URL in items, loads the image into it and adds it
 * to the container, then removes that view when the pager destroys the page.
 */
package app.android

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.resources2.LayoutIds

class ImagePagerAdapter(
    var items: List<String>
) : PagerAdapter() {
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`
    override fun getCount(): Int = items.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val imageView = LayoutInflater.from(context).inflate(LayoutIds.imagePagerItem, container, false) as ImageView
        imageView.loadImage(items[position])
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Finds the URL equal to the view's tag; a view with no match returns POSITION_NONE, so after
     * items changes the pager drops and rebuilds that page.
     */
    override fun getItemPosition(`object`: Any): Int {
        val index = items.indexOfFirst { url ->
            (`object` as View).tag == url
        }
        return if (index >= 0) index else POSITION_NONE
    }
}
