/*
 * Pages a ViewPager through a list of notices and adds one extra page at the end. instantiateItem
 * inflates a page for each position: a notice position shows the notice's title, message, date,
 * location and read state, and a tap opens it; the final position shows an image instead. With no
 * notices, that final page shows a no-notices image chosen by network state. Otherwise it offers a
 * view-all tap that saves the list and navigates to the notices screen. getItemPosition makes the
 * pager rebuild every page on a data change, so a list swapped in by setNotices is fully redrawn.
 */
package home.adapter;

import app.binding.ViewBindings;

import app.android.AndroidExtensionsKt;

import app.location.AppPreferences;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.PagerAdapter;

import com.galrelor.wolmobile2.models.NoticeMessageBodyModel;
import com.galrelor.wolmobile2.models.NoticeMessageModel;
import com.galrelor.wolmobile2.models.NoticeModel;
import com.galrelor.wolmobile2.notifications.ImportantNoticesFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.resources2.IconIds;
import com.galrelor.wolmobile2.R;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

public final class NoticePagerAdapter extends PagerAdapter {
    private final FragmentActivity activity;
    /**
     * Cast to NoticeModel per position in instantiateItem; setNotices replaces the whole
     * reference.
     */
    private List notices;

    public NoticePagerAdapter(FragmentActivity fragmentActivity, List items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.activity = fragmentActivity;
        this.notices = items;
    }

    /**
     * Opens the tapped notice through ImportantNoticesFragment, using the notice captured when its
     * page was built.
     */
    private static final void onNoticeClick(NoticePagerAdapter this$0, NoticeModel notice, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(notice, "$notice");
        ImportantNoticesFragment.Companion.openNotice(this$0.activity, notice, true);
    }

    private static final void onViewAllClick(NoticePagerAdapter this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The current list is written to preferences before the navigation to the notices screen.
        AppPreferences.INSTANCE.setSavedNotices(this$0.notices);
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Navigation.findNavController(it).navigate(new ActionOnlyNavDirections(R.id.importantNoticesFragment));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        // The page object is the inflated view itself, so removing it undoes the addView made in
        // instantiateItem.
        container.removeView((View) object);
    }

    // one page per notice plus a trailing placeholder / "view all" page
    @Override
    public int getCount() {
        // E.g. 3 notices give 4 pages, with positions 0 to 2 showing notices and 3 as the trailing
        // page; an empty list gives 1 page.
        return this.notices.size() + 1;
    }

    @Override
    public int getItemPosition(Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        // POSITION_NONE, so after notifyDataSetChanged the pager drops every existing page and
        // re-instantiates it, picking up new notices and read states.
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        final View itemView = LayoutInflater.from(container.getContext()).inflate(ResourceIds.noticePagerItem, container, false);
        View viewById = itemView.findViewById(ResourceIdsPrimary.viewNoticeBackground);
        TextView textView = (TextView) itemView.findViewById(ResourceIdsPrimary.textViewNoticeTitle);
        TextView textView2 = (TextView) itemView.findViewById(ResourceIdsPrimary.textViewNoticeMessage);
        View viewById2 = itemView.findViewById(ResourceIdsPrimary.viewDot);
        TextView textView3 = (TextView) itemView.findViewById(ResourceIdsPrimary.textViewNoticeDate);
        TextView textView4 = (TextView) itemView.findViewById(ResourceIdsPrimary.textViewNoticeLocation);
        final View viewById3 = (ConstraintLayout) itemView.findViewById(ResourceIdsPrimary.layoutNoticeCard);
        ConstraintLayout constraintLayout = (ConstraintLayout) itemView.findViewById(ResourceIdsPrimary.layoutNoticeContent);
        ImageView imageView = (ImageView) itemView.findViewById(ResourceIdsPrimary.imageViewNoRecentNotices);
        // Notice page only when the position falls inside the list; for 3 notices positions 0 to 2
        // pass and position 3 drops to the trailing branch.
        if (getCount() != 1 && position != this.notices.size()) {
            imageView.setVisibility(8);
            constraintLayout.setVisibility(0);
            final NoticeModel noticeModel = (NoticeModel) this.notices.get(position);
            // Only an is_read of exactly TRUE gets the read background; null counts as unread.
            viewById.setBackgroundResource(Intrinsics.areEqual(noticeModel.is_read(), Boolean.TRUE) ? IconIds.noticeReadBackground : IconIds.noticeUnreadBackground);
            NoticeMessageModel message = noticeModel.getMessage();
            NoticeMessageBodyModel body = message != null ? message.getBody() : null;
            textView.setText(body != null ? body.getTitle() : null);
            NoticeMessageModel message2 = noticeModel.getMessage();
            NoticeMessageBodyModel body2 = message2 != null ? message2.getBody() : null;
            textView2.setText(body2 != null ? body2.getMessage() : null);
            Intrinsics.checkNotNullExpressionValue(viewById2, "viewDot");
            ViewBindings.setTintColor(viewById2, noticeModel.getDot_colour());
            String created = noticeModel.getCreated();
            // Keeps the part before the first space, so a value like "A B" shows as "A"; split
            // always returns at least one element, so the else branch runs only when created is
            // null.
            List list = created != null ? StringsKt.split(created, new String[]{" "}, false, 0) : null;
            if (list != null && !list.isEmpty()) {
                textView3.setText((CharSequence) list.get(0));
            } else {
                textView3.setText(noticeModel.getCreated());
            }
            textView4.setText(noticeModel.getLocation_name());
            // The card carries its notice as a tag alongside the click listener.
            viewById3.setTag(noticeModel);
            viewById3.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    NoticePagerAdapter.onNoticeClick(NoticePagerAdapter.this, noticeModel, it);
                }
            });
            container.addView(itemView);
            Intrinsics.checkNotNullExpressionValue(itemView, "view");
            return itemView;
        }
        // Trailing page: the notice content is hidden and the image is shown in its place.
        constraintLayout.setVisibility(8);
        imageView.setVisibility(0);
        // Empty list: the image depends on network availability, and no click listener is set.
        if (getCount() == 1) {
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "imageViewNoRecentNotices.context");
            imageView.setImageResource(AndroidExtensionsKt.isNetworkAvailable(context) ? R.drawable.no_recent_notices : R.drawable.notices_unavailable);
        } else if (position == this.notices.size() && getCount() > 1) {
            Context context2 = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "imageViewNoRecentNotices.context");
            imageView.setImageResource(AndroidExtensionsKt.isNetworkAvailable(context2) ? R.drawable.view_all_notices : R.drawable.notices_unavailable);
            viewById3.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    NoticePagerAdapter.onViewAllClick(NoticePagerAdapter.this, it);
                }
            });
        }
        container.addView(itemView);
        Intrinsics.checkNotNullExpressionValue(itemView, "view");
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        // True only for the view that instantiateItem returned for that page, since that view is
        // the page object.
        return Intrinsics.areEqual(view, object);
    }

    /**
     * Only swaps the list; the page count and pages change on the pager's next
     * notifyDataSetChanged.
     */
    public final void setNotices(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.notices = list;
    }
}
