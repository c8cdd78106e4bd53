/*
 * Shows a pager of intro pages in a dialog, where four parallel lists hold each page's title,
 * description, icon and key text by position. Two extra pages are appended when the saved user has
 * the schedule addon, and a continue button on the last page dismisses the dialog. The inner view
 * holder reads these lists by position, so they must stay the same length. A registered
 * DismissListener is told after each dismissal.
 */
package app.android

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import app.location.AppPreferences
import com.galrelor.wolmobile2.R
import app.resources2.IconIds
import app.resources2.LayoutIds
import app.resources2.ResourceIdsPrimary
import app.resources2.TextIds
import app.binding.UriUtils
import com.galrelor.wolmobile2.databinding.DialogSplashBinding

/**
 * Splash dialog showing a pager of feature pages.
 */
class SplashDialogFragment : DialogFragment() {

    private var binding: DialogSplashBinding? = null

    /**
     * Throws if used outside the span from onCreateView to onDestroyView, when binding is null.
     */
    private val requireBinding get() = binding!!

    private val pagerAdapter = SplashPagerAdapter()

    interface DismissListener { fun onDismissed() }

    private var dismissListener: DismissListener? = null
    fun setDismissListener(listener: DismissListener?) { dismissListener = listener }

    /**
     * Starts at the five base pages and is reset from titles in onViewCreated, to 5 or 7.
     */
    private var pageCount = 5
    private var titles = mutableListOf(
        getAppString(TextIds.splashTitle1),
        getAppString(TextIds.splashTitle2),
        getAppString(TextIds.splashTitle3),
        getAppString(TextIds.splashTitle4),
        getAppString(TextIds.splashTitle5)
    )

    private var descriptions = mutableListOf(
        getAppString(TextIds.splashDescription1),
        getAppString(TextIds.splashDescription2),
        getAppString(TextIds.splashDescription3),
        getAppString(TextIds.splashDescription4),
        ""
    )

    /**
     * -1 marks a page with no icon; the fifth page uses it.
     */
    private var imageRes = mutableListOf(IconIds.splashIcon1, IconIds.splashIcon2, IconIds.splashIcon3, IconIds.splashIcon4, -1)

    /**
     * Key explanation text for each page
     */
    private var keyExplanation = mutableListOf(
        getAppString(TextIds.splashKeyExplanation1),
        getAppString(TextIds.splashKeyExplanation2), "", "", ""
    )

    companion object Factory {
        // The flag travels in the arguments bundle, which the fragment keeps when it is recreated,
        // unlike plain fields.
        fun create(isNewVersionUpdate: Boolean): SplashDialogFragment {
            val fragment = SplashDialogFragment()
            fragment.arguments = bundleOf("is_new_version_update" to isNewVersionUpdate)
            return fragment
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSplashBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment holds no views after its view is gone.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCancelable(true)

        // Adds exactly one entry to each of the four lists per addon page, so their lengths stay
        // equal, going from 5 to 7.
        AppPreferences.INSTANCE.savedUser?.schedule_addon_enabled?.takeIf { it }?.let {
            titles.add(getAppString(TextIds.splashAddonTitle1))
            titles.add(getAppString(TextIds.splashAddonTitle2))

            descriptions.add(getAppString(TextIds.splashAddonDescription1))
            descriptions.add(getAppString(TextIds.splashAddonDescription2))

            imageRes.add(IconIds.splashAddonIcon1)
            imageRes.add(IconIds.splashAddonIcon2)

            keyExplanation.add("")
            keyExplanation.add("")
        }

        pageCount = titles.count()

        requireBinding.viewPager2Splash.adapter = pagerAdapter
        // Keeps up to three pages on each side of the current one attached.
        requireBinding.viewPager2Splash.offscreenPageLimit = 3
        // The adapter gets a copy of imageRes, and the holder looks up the other lists by the same
        // position.
        pagerAdapter.items = imageRes.toMutableList()
        pagerAdapter.notifyDataSetChanged()

        requireBinding.viewPager2Splash.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Called on each scroll frame; the button is shown only when the reported position
                // is the last index, 4 with five pages or 6 with seven.
                requireBinding.btnContinue.visibility = if (position == pageCount - 1) View.VISIBLE else View.GONE
            }
        })

        requireBinding.pagerDots.setViewPager(requireBinding.viewPager2Splash)
        pagerAdapter.registerAdapterDataObserver(requireBinding.pagerDots.adapterDataObserver)

        requireBinding.btnContinue.setOnClickListener {
            // Moves forward one page with animation unless already on the last index, where it
            // dismisses instead.
            if (requireBinding.viewPager2Splash.currentItem < pageCount - 1) {
                requireBinding.viewPager2Splash.setCurrentItem(requireBinding.viewPager2Splash.currentItem + 1, true)
            } else {
                dismiss()
            }
        }

        if (arguments?.getBoolean("is_new_version_update", false) == true) {
            // Jumps straight to the second-to-last page without animation: index 3 with five
            // pages, or index 5, the first addon page, with seven.
            requireBinding.viewPager2Splash.setCurrentItem(pageCount - 2, false)
        }

        // Marks the addon prompt as shown
        AppPreferences.INSTANCE.savedUser?.takeIf { it.schedule_addon_enabled == true }?.let {
            AppPreferences.INSTANCE.setSplashShown(true)
        }

        dialog?.window?.let { window ->
            with(UriUtils) {
                // applyEdgeToEdgeInsets is an extension declared in UriUtils, so with() brings it
                // into scope for the decor view.
                window.decorView.applyEdgeToEdgeInsets(window)
            }

            // Use light status bar icons
            val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
            windowInsetsController?.isAppearanceLightStatusBars = false
        }
    }

    /**
     * Splash screen pager adapter, Holds a list of Drawable integers as a resource id
     */
    inner class SplashPagerAdapter : BaseNoticeAdapter(LayoutIds.splashPageItem) {
        /**
         * Returns the inner holder so binding can read this fragment's lists.
         */
        override fun createViewHolder(binding: ViewDataBinding, clickListener: Function1<*, *>?) = SplashPageViewHolder(binding, clickListener)
    }

    /**
     * Inner so bind can index the enclosing fragment's titles, descriptions, imageRes and
     * keyExplanation directly.
     */
    inner class SplashPageViewHolder(private val viewBinding: ViewDataBinding, private val clickListener: Function1<*, *>?) : BindingAdapter.BaseBindingViewHolder(viewBinding, clickListener) {

        override fun bind(data: Any) {
            super.bind(data)

            val rootLayout: ConstraintLayout = itemView.findViewById(ResourceIdsPrimary.splashItemLayout)
            val iconImage: ImageView = itemView.findViewById(ResourceIdsPrimary.splashIconImage)
            val titleText: TextView = itemView.findViewById<TextView>(ResourceIdsPrimary.splashTitleText)
            val iconTextImage: ImageView = itemView.findViewById<ImageView>(ResourceIdsPrimary.splashIconTextImage)
            val desText: TextView = itemView.findViewById<TextView>(ResourceIdsPrimary.splashDescriptionText)
            val keyExplanationText: TextView = itemView.findViewById<TextView>(ResourceIdsPrimary.splashKeyExplanationText)
            val animationLayout: ConstraintLayout = itemView.findViewById(ResourceIdsPrimary.splashAnimationLayout)
            val circleImage1: ImageView = itemView.findViewById(ResourceIdsPrimary.splashCircleImage1)
            val circleImage2: ImageView = itemView.findViewById(ResourceIdsPrimary.splashCircleImage2)
            val circleImage3: ImageView = itemView.findViewById(ResourceIdsPrimary.splashCircleImage3)

            // The adapter position is the index into all four lists, so any position past their
            // shared length would throw.
            val position = bindingAdapterPosition

            rootLayout.visibility = View.VISIBLE

            // The background alternates by parity: positions 0, 2 and 4 get the even image, and 1,
            // 3 and 5 get the odd one.
            iconImage.setImageResource(if (position % 2 == 0) IconIds.splashBackgroundEven else IconIds.splashBackgroundOdd)

            titleText.text = titles[position].fromHtmlText(63)

            desText.text = descriptions[position].fromHtmlText(63)

            keyExplanationText.text = keyExplanation[position].fromHtmlText(63)

            if (imageRes[position] == -1) {
                iconTextImage.visibility = View.GONE
            }
            else {
                iconTextImage.visibility = View.VISIBLE
                iconTextImage.setImageResource(imageRes[position])
            }

            // The fifth page is fixed by index and shows only the background and title plus the
            // circle animation, in place of the icon, description and key text.
            if (position == 4) {
                iconImage.visibility = View.VISIBLE
                titleText.visibility = View.VISIBLE
                iconTextImage.visibility = View.GONE
                desText.visibility = View.GONE
                keyExplanationText.visibility = View.GONE
                // Reset before animating so a reused holder always starts with circles one and two
                // shown and circle three hidden.
                circleImage1.alpha = 1F
                circleImage2.alpha = 1F
                circleImage3.alpha = 0F
                // display animation
                animationLayout.visibility = View.VISIBLE
                circleImage1.startAnimation(AnimationUtils.loadAnimation(circleImage1.context, R.anim.splash_circle_animation))
                // After a 4000 ms delay the circles cross-fade over 1000 ms, so circle three is
                // fully shown five seconds after binding.
                circleImage1.animate().alpha(0f).setDuration(1000).setStartDelay(4000)
                circleImage2.animate().alpha(0f).setDuration(1000).setStartDelay(4000)
                circleImage3.animate().alpha(1f).setDuration(1000).setStartDelay(4000)
            }
            else {
                // Holders are recycled, so every other page restores the alpha and visibility
                // values that the fifth page may have changed.
                circleImage1.alpha = 1F
                circleImage2.alpha = 1F
                circleImage3.alpha = 0F
                animationLayout.visibility = View.GONE
                iconTextImage.visibility = View.VISIBLE
                desText.visibility = View.VISIBLE
                keyExplanationText.visibility = View.VISIBLE
            }
        }
    }
}
