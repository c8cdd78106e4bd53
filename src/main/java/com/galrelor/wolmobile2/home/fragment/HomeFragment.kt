/*
 * Shows the home screen: a pager of notices and a list of locations, both fed from the
 * activity-scoped SignInViewModel's home data. onCreateView binds that LiveData to the layout,
 * then onViewCreated builds the adapters and starts observing. Each update replaces the notices
 * and rebuilds the location list on a worker thread before handing it back on the UI thread.
 * Buttons open all locations or the notices screen, or switch the parent HomePageFragment to its
 * second tab, and onResume clears notices when offline.
 */
package com.galrelor.wolmobile2.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import home.adapter.HomeLocationAdapter
import home.adapter.NoticePagerAdapter
import app.resources2.ToolbarFragment
import com.galrelor.wolmobile2.databinding.HomeFragmentBinding
import com.galrelor.wolmobile2.models.HomeModel
import delegates.FragmentViewBindingDelegate
import app.location.AppPreferences
import app.location.LocationHelper
import kotlin.concurrent.thread
import app.android.isNetworkAvailable
import app.android.setOnClick
import app.signin.SignInViewModel

class HomeFragment : ToolbarFragment() {

    private lateinit var noticeAdapter: NoticePagerAdapter
    private lateinit var locationAdapter: HomeLocationAdapter
    /**
     * Scoped to the activity, so this fragment shares one SignInViewModel instance with the
     * activity's other fragments.
     */
    private val viewModel by activityViewModels<SignInViewModel>()
    private val binding by FragmentViewBindingDelegate(HomeFragmentBinding::class.java)

    private fun setupViews() {
        noticeAdapter = NoticePagerAdapter(activity, emptyList<Any>())
        binding.viewPagerNotices.adapter = noticeAdapter
        // Keeps up to three pages on each side of the current one alive offscreen.
        binding.viewPagerNotices.offscreenPageLimit = 3

        binding.btnSeeAllLocations.setOnClick {
            val action = HomeFragmentDirections.actions.actionSeeAllLocation(false, false)
            it.findNavController().navigate(action)
        }

        locationAdapter = HomeLocationAdapter(viewModel, this)
        binding.recyclerViewLocations.setHasFixedSize(true)
        binding.recyclerViewLocations.adapter = locationAdapter

        binding.btnToSign.setOnClick {
            (parentFragment as? HomePageFragment)?.selectTab(1)
        }

        binding.tvImportantNotice.setOnClick {
            // Notices are saved to preferences before navigating; null is saved if no home data
            // has arrived yet.
            AppPreferences.INSTANCE.setSavedNotices(viewModel.homeLiveData.value?.notices)
            it.findNavController().navigate(HomeFragmentDirections.actionToNotices())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding.homeModel = viewModel.homeLiveData
        binding.isSignedIn = viewModel.isSignedInLiveData
        // Lets the bound LiveData update the layout, and stops updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        viewModel.homeLiveData.observe(viewLifecycleOwner) {
            it?.let { updateNotices(it) }
        }
    }

    companion object {
        fun newInstance() = HomeFragment()
    }

    private fun updateNotices(data: HomeModel) {
        // Skips the update unless setupViews has already assigned the adapters.
        if (this::noticeAdapter.isInitialized) {
            noticeAdapter.setNotices(data.notices ?: emptyList<Any>())
            noticeAdapter.notifyDataSetChanged()

            // The location list is built off the main thread and handed back to the adapter on the UI thread
            thread {
                val locations = LocationHelper.getFavouriteFirstLocations(data.location_list)
                val items = locations?.toMutableList()

                // For locations [A, B] where only A allows remote work, the list becomes [A,
                // RemoteWorkItem(A), B]; null locations give an empty list.
                val anyList = mutableListOf<Any>()
                items?.forEach { item ->
                    anyList.add(item)
                    // A location that allows remote work is followed by its remote-work row
                    if (LocationHelper.isRemoteAllowed(item)) {
                        anyList.add(HomeLocationAdapter.RemoteWorkItem(item))
                    }
                }

                // If the fragment is detached when the worker finishes, activity is null and the
                // rebuilt list is dropped.
                activity?.runOnUiThread {
                    locationAdapter.setItems(anyList)
                    locationAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    fun refreshLocations() {
        activity?.runOnUiThread {
            locationAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        val context = this.context
        when {
            // Offline, the notices are emptied; both adapters are then refreshed either way,
            // relying on setupViews having run in onViewCreated.
            context != null && !context.isNetworkAvailable() -> noticeAdapter.setNotices(emptyList<Any>())
        }
        noticeAdapter.notifyDataSetChanged()
        locationAdapter.notifyDataSetChanged()
    }
}
