/*
 * Lets the user choose which token from the stored user profile a home screen widget shows, for
 * the widget id passed in the "appWidgetId" extra. onCreate reads that id and the "BIG_WIDGET"
 * flag, then fills one RecyclerView with either the big or the small token adapter. Both adapters
 * route a row click through TokenSelectListener to saveSelectedToken. That method binds the token
 * to the widget id in AppPreferences' widget-token list, replacing an existing binding or
 * appending a new one, then asks both token widget kinds to update and closes the screen. Rows of
 * the big list are drawn by TokenViewHolder, which shows the saved user's details and renders the
 * token's code as a photo, QR code or barcode.
 */
package com.galrelor.wolmobile2.widget;

import kotlin.reflect.KProperty;

import app.location.AppPreferences;

import app.binding.UiDispatcher;

import delegates.ViewBindingDelegate;

import app.android.AndroidExtensionsKt;
import app.android.BindingAdapter;
import app.android.BaseNoticeAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.resources2.IconIds;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;
import app.resources2.StringIds;
import app.resources2.StyleIds;
import app.resources2.TextIds;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.galrelor.wolmobile2.databinding.ActivityTokenWidgetSelectBinding;
import com.galrelor.wolmobile2.models.LocationModel;
import com.galrelor.wolmobile2.models.OrganisationModel;
import com.galrelor.wolmobile2.models.UserModel;
import com.galrelor.wolmobile2.models.profiles.LocalWidgetTokenModel;
import com.galrelor.wolmobile2.models.profiles.TokenModel;
import com.galrelor.wolmobile2.models.profiles.UserProfileModel;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import com.journeyapps.barcodescanner.BarcodeEncoder;

import net.glxn.qrgen.android.QRCode;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class TokenWidgetSelectActivity extends AppCompatActivity {
    /**
     * Property metadata for the binding delegate. getBinding passes entry 0 so the delegate knows
     * which property it serves.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(TokenWidgetSelectActivity.class, "binding", "getBinding()Lcom/galrelor/wolmobile2/databinding/ActivityTokenWidgetSelectBinding;", 0))};
    /**
     * Stays -1 when the launching intent has no "appWidgetId" extra. saveSelectedToken stores
     * bindings under whatever value this holds.
     */
    private int appWidgetId = -1;
    private final ViewBindingDelegate bindingDelegate = new ViewBindingDelegate(ActivityTokenWidgetSelectBinding.class);
    /**
     * Set from the "BIG_WIDGET" extra in onCreate. The default false selects the small adapter.
     */
    private boolean isBigWidget;
    private final BigTokenListAdapter bigTokenAdapter = new BigTokenListAdapter();
    private final SmallTokenListAdapter smallTokenAdapter = new SmallTokenListAdapter();

    /**
     * Static entry used by TokenSelectListener to reach the private saveSelectedToken. The token
     * is null when the clicked item was not a TokenModel.
     */
    public static final void onTokenSelected$lambda$2(TokenWidgetSelectActivity tokenWidgetSelectActivity, TokenModel tokenModel) {
        tokenWidgetSelectActivity.saveSelectedToken(tokenModel);
    }

    private final ActivityTokenWidgetSelectBinding getBinding() {
        return (ActivityTokenWidgetSelectBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Uses the big item layout and overrides createViewHolder so its rows are drawn by
     * TokenViewHolder.
     */
    public final class BigTokenListAdapter extends BaseNoticeAdapter {
        public BigTokenListAdapter() {
            super(ResourceIds.bigTokenItem);
        }

        @Override
        protected BindingAdapter.BaseBindingViewHolder createViewHolder(ViewDataBinding viewDataBinding, Function1 function1) {
            Intrinsics.checkNotNullParameter(viewDataBinding, "binding");
            return new TokenViewHolder(viewDataBinding, function1);
        }
    }

    /**
     * A null list reaches setItems as null. Otherwise the adapter gets a fresh mutable copy, so
     * later changes to it do not touch the profile's list. The click listener is attached after
     * the adapter is set on the RecyclerView.
     */
    private final void showBigWidgetTokens(List<TokenModel> list) {
        BigTokenListAdapter bigTokenListAdapter = this.bigTokenAdapter;
        List<TokenModel> mutableTokens = null;
        if (list != null) {
            mutableTokens = CollectionsKt.toMutableList((Collection) list);
        }
        bigTokenListAdapter.setItems(mutableTokens);
        RecyclerView recyclerView = getBinding().recyclerViewTokenWidget;
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.bigTokenAdapter);
        this.bigTokenAdapter.setClickListener(new TokenSelectListener());
    }

    /**
     * Uses the small item layout and keeps the base adapter's view holder, so TokenViewHolder does
     * not draw these rows.
     */
    public final class SmallTokenListAdapter extends BaseNoticeAdapter {
        public SmallTokenListAdapter() {
            super(ResourceIds.smallTokenItem);
        }
    }

    /**
     * Same steps as showBigWidgetTokens but with the small adapter. Only one of the two adapters
     * is attached, chosen in onCreate.
     */
    private final void showSmallWidgetTokens(List<TokenModel> list) {
        SmallTokenListAdapter smallTokenListAdapter = this.smallTokenAdapter;
        List<TokenModel> mutableTokens = null;
        if (list != null) {
            mutableTokens = CollectionsKt.toMutableList((Collection) list);
        }
        smallTokenListAdapter.setItems(mutableTokens);
        RecyclerView recyclerView = getBinding().recyclerViewTokenWidget;
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.smallTokenAdapter);
        this.smallTokenAdapter.setClickListener(new TokenSelectListener());
    }

    /**
     * Passes every clicked item on. Anything that is not a TokenModel becomes null, which
     * saveSelectedToken treats as nothing to save.
     */
    private final class TokenSelectListener extends Lambda<Unit> implements Function1<Object, Unit> {
        @Override // Function1
        public Unit invoke(Object obj) {
            handleToken(obj);
            return Unit.INSTANCE;
        }

        TokenSelectListener() {
            super(1);
        }

        public final void handleToken(Object obj) {
            Intrinsics.checkNotNullParameter(obj, "token");
            TokenWidgetSelectActivity.onTokenSelected$lambda$2(TokenWidgetSelectActivity.this, obj instanceof TokenModel ? (TokenModel) obj : null);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The theme is applied before super.onCreate so it is in force when the activity's views
        // are created.
        setTheme(StyleIds.appTheme);
        super.onCreate(bundle);
        setSupportActionBar(getBinding().appbar.myToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        getBinding().appbar.tvTitle.setText(AndroidExtensionsKt.getAppString(TextIds.tokenWidgetTitle));
        // 8 is View.GONE and 0 is View.VISIBLE: the text button is hidden and the image button,
        // which closes the screen, is shown.
        getBinding().appbar.btnRight.setVisibility(8);
        getBinding().appbar.imageButtonRight.setVisibility(0);
        getBinding().appbar.imageButtonRight.setImageResource(StringIds.rightButtonIcon);
        ImageButton imageButton = getBinding().appbar.imageButtonRight;
        Intrinsics.checkNotNullExpressionValue(imageButton, "binding.appbar.imageButtonRight");
        AndroidExtensionsKt.setOnClick(imageButton, new BackClickListener());
        this.appWidgetId = getIntent().getIntExtra("appWidgetId", -1);
        this.isBigWidget = getIntent().getBooleanExtra("BIG_WIDGET", false);
        UserProfileModel userProfile = AppPreferences.INSTANCE.getUserProfile();
        List<TokenModel> tokens = userProfile == null ? null : userProfile.getTokens();
        // With no profile or no tokens, the list is hidden and the no-token text is shown. The
        // adapter below is still set, with a null or empty list.
        if (tokens == null || tokens.isEmpty()) {
            getBinding().recyclerViewTokenWidget.setVisibility(8);
            getBinding().textViewNoToken.setVisibility(0);
        }
        // The flag picks the adapter and so the row layout. Both layouts draw the same profile
        // token list.
        if (this.isBigWidget) {
            showBigWidgetTokens(tokens);
        } else {
            showSmallWidgetTokens(tokens);
        }
    }

    /**
     * Works on the list returned by getWidgetIdsTokens and writes it back through
     * setWidgetIdsTokens.
     */
    private final void saveSelectedToken(TokenModel tokenModel) {
        List widgetIdsTokens = AppPreferences.INSTANCE.getWidgetIdsTokens();
        // Position of the entry already bound to this widget, -1 if none
        Integer tokenIndex;
        // Linear search for the first entry whose appWidgetId equals this widget's id. The loop
        // ends with index -1 when none matches, and tokenIndex stays null when there is no stored
        // list. Example: stored ids [5, 9] with appWidgetId 9 give 1, and with 7 give -1.
        if (widgetIdsTokens != null) {
            Iterator it = widgetIdsTokens.iterator();
            int index = 0;
            while (true) {
                if (!it.hasNext()) {
                    index = -1;
                    break;
                }
                Integer entryWidgetId = ((LocalWidgetTokenModel) it.next()).getAppWidgetId();
                int currentWidgetId = this.appWidgetId;
                // An entry whose id is null never matches.
                if (entryWidgetId != null && entryWidgetId.intValue() == currentWidgetId) {
                    break;
                }
                index++;
            }
            tokenIndex = index;
        } else {
            tokenIndex = null;
        }
        // A null token skips storing but still refreshes the widgets and closes the screen.
        if (tokenModel != null) {
            // No match, or no list, appends a new entry: for stored ids [5, 9] and id 7 the saved
            // list becomes [5, 9, 7]. A match instead changes the token on that entry in place,
            // for example at index 1 for id 9.
            if (!(tokenIndex != null && tokenIndex.intValue() >= 0)) {
                LocalWidgetTokenModel localWidgetTokenModel = new LocalWidgetTokenModel(Integer.valueOf(this.appWidgetId), tokenModel);
                Collection collection = (Collection) widgetIdsTokens;
                // An absent or empty list is replaced by a one-entry list. Otherwise a mutable
                // copy gets the new entry appended, so the list that was read is left as it was.
                if (collection == null || collection.isEmpty()) {
                    AppPreferences.INSTANCE.setWidgetIdsTokens(CollectionsKt.listOf(localWidgetTokenModel));
                } else {
                    List mutableList = CollectionsKt.toMutableList(collection);
                    mutableList.add(localWidgetTokenModel);
                    AppPreferences.INSTANCE.setWidgetIdsTokens(mutableList);
                }
            } else {
                ((LocalWidgetTokenModel) widgetIdsTokens.get(tokenIndex.intValue())).setTokenModel(tokenModel);
                // The entry was changed in place, so the same list object is saved again to
                // persist the change.
                AppPreferences.INSTANCE.setWidgetIdsTokens(widgetIdsTokens);
            }
        }
        // Both widget kinds are asked to update, regardless of which size opened this screen.
        TokenSmallWidget.Companion.requestUpdate();
        TokenBigWidget.TokenBigCompanion.notifyWidgetUpdate();
        finish();
    }

    /**
     * Closes the screen through the app bar's right image button without touching the stored
     * bindings.
     */
    private final class BackClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        @Override // Function1
        public Unit invoke(View view) {
            onBackClicked(view);
            return Unit.INSTANCE;
        }

        BackClickListener() {
            super(1);
        }

        public final void onBackClicked(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            TokenWidgetSelectActivity.this.finish();
        }
    }

    /**
     * Keeps its own references to the binding and click listener in addition to passing them to
     * the base holder.
     */
    public final class TokenViewHolder extends BindingAdapter.BaseBindingViewHolder {
        private final ViewDataBinding binding;
        private final Function1 clickListener;

        public TokenViewHolder(ViewDataBinding viewDataBinding, Function1 function1) {
            super(viewDataBinding, function1);
            Intrinsics.checkNotNullParameter(viewDataBinding, "binding");
            this.binding = viewDataBinding;
            this.clickListener = function1;
        }

        @Override
        public void bind(Object obj) {
            String locationName;
            LocationModel home_location;
            String organisationName;
            OrganisationModel organisation;
            Intrinsics.checkNotNullParameter(obj, "data");
            super.bind(obj);
            TextView textViewLocation = (TextView) this.itemView.findViewById(ResourceIdsPrimary.locationName);
            TextView textViewOrganisation = (TextView) this.itemView.findViewById(ResourceIdsPrimary.organisationName);
            TextView textViewIssued = (TextView) this.itemView.findViewById(ResourceIdsPrimary.dateIssued);
            TextView textViewExpires = (TextView) this.itemView.findViewById(ResourceIdsPrimary.dateExpires);
            TextView textViewTokenName = (TextView) this.itemView.findViewById(ResourceIdsPrimary.tokenName);
            TextView textViewUserName = (TextView) this.itemView.findViewById(ResourceIdsPrimary.userName);
            ImageView imageView = (ImageView) this.itemView.findViewById(ResourceIdsPrimary.imageViewCode);
            TextView textViewTokenNumber = (TextView) this.itemView.findViewById(ResourceIdsPrimary.tokenNumber);
            TokenModel tokenModel = obj instanceof TokenModel ? (TokenModel) obj : null;
            AppPreferences appPreferences = AppPreferences.INSTANCE;
            UserModel savedUser = appPreferences.getSavedUser();
            if (savedUser == null || (home_location = savedUser.getHome_location()) == null) {
                locationName = null;
            } else {
                locationName = home_location.getName();
            }
            textViewLocation.setText(locationName);
            if (savedUser == null || (organisation = savedUser.getOrganisation()) == null) {
                organisationName = null;
            } else {
                organisationName = organisation.getName();
            }
            textViewOrganisation.setText(organisationName);
            TokenWidgetSelectActivity tokenWidgetSelectActivity = TokenWidgetSelectActivity.this;
            int dateIssuedFormat = TextIds.dateIssuedFormat;
            String date_issued;
            String issued;
            if (tokenModel == null || (date_issued = tokenModel.getDate_issued()) == null) {
                issued = null;
            } else {
                issued = AndroidExtensionsKt.formatIsoDateReadable(date_issued);
            }
            textViewIssued.setText(tokenWidgetSelectActivity.getString(dateIssuedFormat, issued));
            TokenWidgetSelectActivity tokenWidgetSelectActivity2 = TokenWidgetSelectActivity.this;
            int dateExpiresFormat = TextIds.dateExpiresFormat;
            String date_expires;
            String expires;
            if (tokenModel == null || (date_expires = tokenModel.getDate_expires()) == null) {
                expires = null;
            } else {
                expires = AndroidExtensionsKt.formatIsoDateReadable(date_expires);
            }
            textViewExpires.setText(tokenWidgetSelectActivity2.getString(dateExpiresFormat, expires));
            textViewTokenName.setText(tokenModel == null ? null : tokenModel.getName());
            textViewUserName.setText(savedUser != null ? savedUser.getName() : null);
            textViewTokenNumber.setText(TokenWidgetSelectActivity.this.getString(TextIds.tokenNumberFormat, tokenModel == null ? null : tokenModel.getNumber()));
            // The code type picks the image: "hide" shows the user's photo, "qr" a QR code and
            // "bar" a CODE_128 barcode. Any other type, a null token, or an empty number for "qr"
            // or "bar" leaves the image view untouched.
            if (Intrinsics.areEqual(tokenModel == null ? null : tokenModel.getCode_type(), "hide")) {
                UserModel currentUser = appPreferences.getSavedUser();
                String photo_url = currentUser != null ? currentUser.getPhoto_url() : null;
                // With a photo URL, the image loads asynchronously through Glide and bind returns.
                // Without one, the placeholder is shown at once.
                if (!(photo_url == null || photo_url.length() == 0)) {
                    Glide.with(imageView.getContext()).asBitmap().load(photo_url).into(new CodeImageTarget(imageView));
                    return;
                }
                imageView.setImageResource(IconIds.placeholderPhoto);
            } else if (Intrinsics.areEqual(tokenModel == null ? null : tokenModel.getCode_type(), "qr")) {
                // tokenModel is non-null here, because its code type has just compared equal to
                // "qr".
                String number = tokenModel.getNumber();
                if (!(number == null || number.length() == 0)) {
                    // Renders a square of 300 dp converted to pixels, with no quiet-zone margin,
                    // then returns so the barcode check below is skipped.
                    imageView.setImageBitmap(QRCode.from(tokenModel.getNumber()).withSize(AndroidExtensionsKt.dpToPx(300), AndroidExtensionsKt.dpToPx(300)).withHint(EncodeHintType.MARGIN, 0).bitmap());
                    return;
                }
            }
            // Also reached after the "hide" placeholder and after a "qr" token with an empty
            // number. Neither has code type "bar", so nothing more is drawn.
            if (Intrinsics.areEqual(tokenModel == null ? null : tokenModel.getCode_type(), "bar")) {
                String barNumber = tokenModel.getNumber();
                if (!(barNumber == null || barNumber.length() == 0)) {
                    try {
                        // CODE_128 at 300 by 150 dp, twice as wide as it is tall.
                        imageView.setImageBitmap(new BarcodeEncoder().encodeBitmap(tokenModel.getNumber(), BarcodeFormat.CODE_128, AndroidExtensionsKt.dpToPx(300), AndroidExtensionsKt.dpToPx(150)));
                    } catch (WriterException e) {
                        // An encoding failure becomes an unchecked exception, so it propagates out
                        // of bind instead of leaving the image blank.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }

        /**
         * Glide target for the user photo. onLoadCleared does nothing, so the last image set stays
         * in the view.
         */
        public final class CodeImageTarget extends CustomTarget {
            final ImageView $imageViewCode;

            CodeImageTarget(ImageView imageView) {
                this.$imageViewCode = imageView;
            }

            @Override
            public void onLoadCleared(Drawable drawable) {
            }

            @Override
            public void onResourceReady(Object obj, Transition transition) {
                // Glide delivers the resource untyped. It is cast to Bitmap because the request
                // was built with asBitmap().
                onBitmapLoaded((Bitmap) obj, transition);
            }

            public void onBitmapLoaded(Bitmap bitmap, Transition transition) {
                Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                Context context = this.$imageViewCode.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "imageViewCode.context");
                // Setting the bitmap is handed to UiDispatcher.runOnUiThread with the view's own
                // context, rather than done directly in this callback.
                UiDispatcher.runOnUiThread(context, new BitmapImageUpdater(this.$imageViewCode, bitmap));
            }

            /**
             * Captures the view and the bitmap. The context handed in by runOnUiThread is only
             * checked for null, not otherwise used.
             */
            final class BitmapImageUpdater extends Lambda<Unit> implements Function1<Context, Unit> {
                final ImageView $imageViewCode;
                final Bitmap $bitmap;

                @Override // Function1
                public Unit invoke(Context context) {
                    showBitmap(context);
                    return Unit.INSTANCE;
                }

                BitmapImageUpdater(ImageView imageView, Bitmap bitmap) {
                    super(1);
                    this.$imageViewCode = imageView;
                    this.$bitmap = bitmap;
                }

                public final void showBitmap(Context context) {
                    Intrinsics.checkNotNullParameter(context, "$this$runOnUiThread");
                    this.$imageViewCode.setImageBitmap(this.$bitmap);
                }
            }
        }
    }
}
