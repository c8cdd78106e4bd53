/*
 * Shows a paged image carousel with dot indicators and optional timed auto-scrolling. XML
 * attributes set the interval, the initial delay and whether auto-scroll is on. setImageList fills
 * the adapter and the page count. Attaching to the window or setting a list starts a Timer if
 * auto-scroll is on and none is running. The timer posts advancePage to the main thread, and
 * detaching cancels it. currentPage is shared by the timer path and the page listener; both leave
 * it one past the page now shown.
 */
package com.galrelor.wolmobile2.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import app.android.ImagePagerAdapter
import app.resources2.AttrIds
import com.galrelor.wolmobile2.databinding.ImageSliderBinding
import java.util.Timer
import java.util.TimerTask

class ImageSlider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val binding = ImageSliderBinding.inflate(LayoutInflater.from(context), this, true)
    private var pageCount = 0
    private val pagerAdapter = ImagePagerAdapter(mutableListOf())
    private var timer: Timer? = null
    private var intervalMillis = 1000L
    private var initialDelayMillis = 1000L
    private var autoScroll = false
    private var currentPage = 0

    init {
        binding.viewPager.adapter = pagerAdapter
        binding.pagerDots.setViewPager(binding.viewPager)
        // The dots watch the adapter, so their count follows each notifyDataSetChanged.
        pagerAdapter.registerDataSetObserver(binding.pagerDots.dataSetObserver)
        // defStyleAttr is also passed as the default style resource. Missing attributes fall back
        // to 1000 ms and auto-scroll off.
        context.theme.obtainStyledAttributes(attrs, AttrIds.imageSlider, defStyleAttr, defStyleAttr).apply {
            intervalMillis = getInt(AttrIds.intervalMillis, 1000).toLong()
            initialDelayMillis = getInt(AttrIds.initialDelayMillis, 1000).toLong()
            autoScroll = getBoolean(AttrIds.autoScroll, false)
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                currentPage = position

                if (currentPage == pageCount) {
                    currentPage = 0
                }
                // Reselects the page just chosen and leaves currentPage one past it, so a manual
                // swipe makes the next timer tick continue from there.
                binding.viewPager.setCurrentItem(currentPage++, true)
            }
        })
    }

    private fun startTimer() {
        val handler = Handler(Looper.getMainLooper())
        val runnable = Runnable { advancePage() }
        timer = Timer().apply {
            // The first tick comes after initialDelayMillis and then repeats every intervalMillis.
            schedule(SlideTimerTask(handler, runnable), initialDelayMillis, intervalMillis)
        }
    }

    private fun advancePage() {
        // Wraps at the end. With 3 pages and currentPage 3, it resets to 0, shows page 0 and
        // leaves currentPage at 1.
        if (currentPage == pageCount) {
            currentPage = 0
        }
        binding.viewPager.setCurrentItem(currentPage++, true)
    }

    private fun updateIndicator() {
        // Dots are hidden for an empty or single-image list.
        if(pageCount <= 1) {
            binding.pagerDots.visibility = View.GONE
        } else {
            binding.pagerDots.visibility = View.VISIBLE
        }
        // The null check prevents a second timer on re-attach or repeated setImageList calls.
        if(autoScroll && timer == null) {
            startTimer()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateIndicator()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A cancelled java.util.Timer cannot be scheduled again, so it is dropped here and a new
        // one is created on the next attach.
        timer?.cancel()
        timer = null
    }

    fun setImageList(imageList: List<String>) {
        pagerAdapter.items = imageList
        pagerAdapter.notifyDataSetChanged()
        // pageCount is the wrap bound used by advancePage and the page listener.
        pageCount = imageList.size
        updateIndicator()
    }

    // Timer callbacks run off the main thread, so the page change is posted back to it
    private class SlideTimerTask(private val handler: Handler, private val runnable: Runnable): TimerTask() {
        override fun run() {
            handler.post(runnable)
        }
    }
}
