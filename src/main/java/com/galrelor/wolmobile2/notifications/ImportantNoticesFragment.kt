/*
 * Shows the user's notices in a RecyclerView, first from locally saved notices and then from a
 * server fetch that replaces them, and opens a tapped notice on a screen chosen by its message
 * type. Swiping right marks a notice read, both locally and on the server. Swiping the other way
 * removes it from the list at once, but the server delete is sent only when the undo snackbar
 * closes without its action being used. Every list change goes through the single adapter and must
 * be followed by updateEmptyState, so the placeholder image and the list swap visibility
 * correctly. openNotice sits in the companion, so it can be called without a fragment instance.
 */
package com.galrelor.wolmobile2.notifications

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.api.WolApiClient
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.galrelor.wolmobile2.databinding.ImportantNoticesFragmentBinding
import com.galrelor.wolmobile2.home.fragment.HomeFragmentDirections
import com.galrelor.wolmobile2.models.NoticeListModel
import com.galrelor.wolmobile2.models.ErrorModel
import com.galrelor.wolmobile2.models.NoticeMessageModel.Type
import com.galrelor.wolmobile2.models.NoticeModel
import com.galrelor.wolmobile2.R
import app.resources2.ToolbarFragment
import dialogs.LoadingDialog
import app.location.AppPreferences
import app.android.BaseNoticeAdapter
import app.android.SwipeActionCallback
import app.android.getAppColor
import app.android.getAppString
import delegates.FragmentViewBindingDelegate

/**
 * A fragment representing a list of [NoticeModel]s with important notices.
 */
class ImportantNoticesFragment : ToolbarFragment() {
    companion object {
        /**
         * The destination comes from the message type. An arrival with a body opens
         * ArrivalActivity; workspace notices go to schedule details; schedule reminders are marked
         * read and go to the schedule list. Everything else opens PushNotificationActivity,
         * including an arrival with a null body and a notice with a null message.
         */
        fun openNotice(activity: FragmentActivity?, notice: NoticeModel, addCustomSchedule: Boolean) {
            // A null activity, such as from a fragment that is no longer attached, makes the whole
            // call a no-op.
            if (activity == null) {
                return
            }

            if (notice.message?.type == Type.arrival && notice.message?.body != null) {
                ArrivalActivity.start(activity, notice)
            } else if (notice.message?.type == Type.active_workspace) {
                // Because of the safe cast, navigation is skipped with no error when the host
                // fragment is missing or is not a NavHostFragment.
                val navHostFragment = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as? NavHostFragment
                navHostFragment?.navController?.navigate(
                    if (addCustomSchedule) {
                        HomeFragmentDirections.actions.actionScheduleDetails(
                            selectedDates = null, selectedSchedules = null,
                            selectedLocation = null, isFromSignedInPage = true,
                            isFromScheduleCalendarPage = false
                        )
                    } else {
                        ScheduleDetailsArgs.createDetails(
                            selectedDates = null, selectedSchedules = null,
                            selectedLocation = null, isFromSignedInPage = false,
                            isFromScheduleCalendarPage = false
                        )
                    }
                )
            } else if (notice.message?.type == Type.schedule_reminder) {
                notice.id?.apply {
                    // The read flag is sent before navigating and its result is discarded, so a
                    // failed update leaves the notice unread on the server.
                    WolApiClient.instance.updateNotice(this.toInt(), read = 1, delete = null, callback = NoOpOpenCallback)
                }

                val navHostFragment = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as? NavHostFragment
                navHostFragment?.navController?.navigate(HomeFragmentDirections.actions.actionToScheduleList())
            } else {
                PushNotificationActivity.start(activity, notice)
            }
        }
    }


    /**
     * The adapter is created with the fragment rather than with the view, so it outlives view
     * recreation; onCreateView refills it from the saved notices each time.
     */
    private var adapter = NoticeAdapter()

    private val binding: ImportantNoticesFragmentBinding by FragmentViewBindingDelegate(ImportantNoticesFragmentBinding::class.java)


    /**
     * updateNoticeStatus passes its arguments on as read and delete, so this sends delete = 1 with
     * read left null. A null item or one that is not a NoticeModel gives a null id, and then
     * nothing is sent.
     */
    private fun deleteNotice(item: Any?) {
        val notice = item as? NoticeModel
        updateNoticeStatus(notice?.id, null, 1)
    }

    /**
     * The callback reads adapter and binding from this fragment, so it is attached only after the
     * view exists, from onViewCreated.
     */
    private fun setupSwipeToDelete() {
        val swipeHandler = SwipeDeleteCallback(requireContext())
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(binding.recyclerViewImportantNotices)
    }

    /**
     * Edits a mutable copy of the list and assigns it back to adapter.items. A null list counts as
     * size 0, so any position returns early. With 3 items, position 3 also returns without any
     * change.
     */
    private fun markNoticeAsRead(position: Int) {
        val dataSet = adapter.items?.toMutableList()
        if ((dataSet?.size ?: 0) <= position) {
            return
        }

        val notice = dataSet?.get(position) as? NoticeModel
        if (notice?.is_read == false) {
            // is_read is false on this path, so the expression evaluates to true.
            notice.is_read = notice.is_read != true || !notice.is_read!!
            dataSet?.set(position, notice)
            adapter.items = dataSet
            // The local state is already updated and is not rolled back if this server call fails,
            // because its callback ignores errors.
            updateNoticeStatus(notice.id, is_read = 1, status = null)
        }

        // This runs even for a notice that was already read. It rebinds the row, so an item swiped
        // right slides back into the list instead of staying swiped away.
        adapter.notifyItemChanged(position)
    }

    /**
     * Both views are first reset to show the list and then flipped when the data is null or empty,
     * so each call reflects only the latest data.
     */
    private fun updateEmptyState(data: List<Any?>?) {
        binding.recyclerViewImportantNotices.visibility = View.VISIBLE
        binding.imageViewNoRecentNotices.visibility = View.GONE

        if (data.isNullOrEmpty()) {
            binding.recyclerViewImportantNotices.visibility = View.GONE
            binding.imageViewNoRecentNotices.visibility = View.VISIBLE
        }
    }

    /**
     * showProgress controls only whether the dialog is shown; the dismiss call in the callback
     * runs either way.
     */
    private fun loadNotices(showProgress: Boolean) {
        if (showProgress) {
            LoadingDialog.show(context, true)
        }

        WolApiClient.instance.getNotices { response, error ->
            LoadingDialog.dismiss()
            // The response can arrive after the view is destroyed, and touching binding at that
            // point would fail, so the result is dropped.
            if (isViewDestroyed()) {
                return@getNotices
            }

            // On error the list keeps whatever it already held, such as the saved notices set in
            // onCreateView.
            if (error != null) {
                return@getNotices
            }

            // A response that is not a NoticeListModel, or that has null notices, yields a null
            // list, which shows the empty-state image.
            val noticeList = (response as? NoticeListModel)?.notices?.toMutableList()
            adapter.items = noticeList
            adapter.notifyDataSetChanged()

            updateEmptyState((response as? NoticeListModel)?.notices)
        }
    }

    /**
     * A null id ends the call with nothing sent. Otherwise is_read and status are passed as the
     * read and delete values, and the response is ignored.
     */
    private fun updateNoticeStatus(id: Int?, is_read: Int?, status: Int?) {
        if (id == null) {
            return
        }

        WolApiClient.instance.updateNotice(id, is_read, status, callback = NoOpDismissCallback)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setToolbarTitle(this, getString(R.string.page_important_notices))

        // The saved notices fill the list right away, so rows appear before loadNotices gets a
        // reply.
        adapter.items = AppPreferences.INSTANCE.getSavedNotices()?.toMutableList()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the list without the loading dialog each time the fragment resumes. On first
        // display this runs in addition to the call in onViewCreated.
        loadNotices(showProgress = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the saved notices set in onCreateView, so the placeholder state is correct before
        // the fetch finishes.
        updateEmptyState(adapter.items)

        binding.recyclerViewImportantNotices.setHasFixedSize(true)
        binding.recyclerViewImportantNotices.adapter = adapter
        // Taps always pass addCustomSchedule as false, so workspace notices take the
        // ScheduleDetailsArgs route with isFromSignedInPage false.
        adapter.setClickListener { item: Any? ->
            activity?.apply {
                val notice = item as NoticeModel
                openNotice(this, notice, false)
            }
        }

        setupSwipeToDelete()

        loadNotices(showProgress = true)
    }


    /**
     * These callbacks ignore both result and error; they are used where server updates are sent
     * without waiting for the outcome.
     */
    object NoOpOpenCallback : (Any?, ErrorModel?) -> Unit {
        override fun invoke(data: Any?, error: ErrorModel?) {
        }
    }

    private object NoOpDismissCallback : (Any?, ErrorModel?) -> Unit {
        override fun invoke(data: Any?, error: ErrorModel?) {
        }
    }


    /**
     * A right swipe marks the notice read, and any other direction removes it with an undo option.
     */
    inner class SwipeDeleteCallback(context: Context) : SwipeActionCallback(context) {
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            val position = viewHolder.bindingAdapterPosition
            val dataSet = adapter.items

            // A stale or out-of-range adapter position returns without doing anything.
            val item = dataSet?.getOrNull(position) ?: return

            if (direction == ItemTouchHelper.RIGHT) {
                markNoticeAsRead(position)
            } else {
                // The removal is local only at this point; the server delete waits until the
                // snackbar is dismissed.
                adapter.removeItem(position)

                updateEmptyState(adapter.items)

                // The message is wrapped in an HTML font tag so its text shows in white.
                val snackBar = Snackbar.make(binding.contentMain,
                    HtmlCompat.fromHtml("<font color=\"#ffffff\">${getAppString(R.string.notice_removed)}</font>", HtmlCompat.FROM_HTML_MODE_LEGACY),
                    Snackbar.LENGTH_LONG)
                    .setAction(R.string.undo) {
                        // Undo uses the item and position that were captured when the swipe
                        // happened.
                        restoreItem(item, position)
                    }
                    .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                            super.onDismissed(transientBottomBar, event)

                            // Undo keeps the notice; any other dismissal deletes it on the server
                            if (event != BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION) {
                                deleteNotice(item)
                            }
                        }
                    })

                snackBar.setActionTextColor(getAppColor(R.color.snackbar_action))
                snackBar.show()
            }
        }

        /**
         * Puts the item back, shows the list again if it had been empty, and scrolls so the
         * restored row is visible.
         */
        private fun restoreItem(item: Any, position: Int) {
            adapter.insertItem(item, position)
            updateEmptyState(adapter.items)
            binding.recyclerViewImportantNotices.scrollToPosition(position)
        }
    }

    /**
     * Rows are bound through BaseNoticeAdapter using the item_important_notices layout.
     */
    inner class NoticeAdapter: BaseNoticeAdapter(R.layout.item_important_notices)
}
