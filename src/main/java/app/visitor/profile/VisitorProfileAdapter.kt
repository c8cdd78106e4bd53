/*
 * Turns a UserProfileModel into a flat list of typed rows and shows them in a RecyclerView.
 * buildItems walks the model in a fixed order: profile header and fields, then locations per
 * organisation, then inductions, qualifications and tokens, with a section header before each
 * group. setUserProfile swaps that list into items and redraws everything. getItemViewType maps
 * each Item subtype to a ViewType code, onCreateViewHolder inflates the binding for that code, and
 * onBindViewHolder casts the holder back by the same subtype, so these three mappings must stay in
 * step.
 */
package app.visitor.profile

import app.binding.DateFormatter
import app.binding.UserProfileField
import app.binding.PersonCategory

import app.android.getAppString
import app.android.localize

import app.resources2.TextIds

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galrelor.wolmobile2.databinding.ItemReportProfileInductionBinding
import com.galrelor.wolmobile2.databinding.ItemReportProfileQualificationBinding
import com.galrelor.wolmobile2.databinding.ItemReportProfileTokenBinding
import com.galrelor.wolmobile2.databinding.ItemUserProfileLocationAccessBinding
import com.galrelor.wolmobile2.databinding.ItemVisitorInfoProfileInfoBinding
import com.galrelor.wolmobile2.databinding.ItemVisitorInfoSectionHeaderBinding
import com.galrelor.wolmobile2.databinding.ItemVisitorProfileHeaderBinding
import com.galrelor.wolmobile2.models.BasicInfo
import com.galrelor.wolmobile2.models.profiles.InductionModel
import com.galrelor.wolmobile2.models.profiles.LocationAccessModel
import com.galrelor.wolmobile2.models.profiles.ProfileFieldModel
import com.galrelor.wolmobile2.models.profiles.QualificationModel
import com.galrelor.wolmobile2.models.profiles.TokenModel
import com.galrelor.wolmobile2.models.profiles.UserProfileModel

/**
 * userType is used only by the profile header row, which shows it with some known values
 * shortened.
 */
class VisitorProfileAdapter(private val userType: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every position. Only setUserProfile replaces its contents, so the adapter
     * shows nothing until that is called.
     */
    private val items: MutableList<Item> = mutableListOf()

    /**
     * Builds a fresh list without touching items, so a model with every section null or empty
     * gives an empty list. When profile_fields is present, the header row and the profile section
     * title are added even if no field has a value.
     */
    private fun buildItems(model: UserProfileModel): MutableList<Item> {
        val newItems = mutableListOf<Item>()

        // Process profile fields
        model.profile_fields?.let { profileFields ->
            newItems.add(Item.ProfileHeader(profileFields))
            // The ProfileHeader above receives the whole field list, including fields skipped
            // below, because the header looks up photo, name and organisation by key.
            newItems.add(Item.Header(getAppString(TextIds.profileSectionTitle)))

            profileFields.forEach { field ->
                val key = field.key
                val value = field.value
                // Fields with a null or empty value get no row at all.
                if (!value.isNullOrEmpty()) {
                    when (key) {
                        UserProfileField.SIGNED_IN.getValue() -> {
                            // The SIGNED_IN value must be epoch milliseconds as a decimal string.
                            // If toLong fails, the catch shows the raw text as the date as well.
                            val formattedDate = try {
                                DateFormatter.INSTANCE.formatMillis(value.toLong(), "dd/MM/yyyy")
                            } catch (e: Exception) {
                                value
                            }
                            // On a parse failure the raw value is shown as the time
                            val formattedTime = try {
                                DateFormatter.INSTANCE.formatMillis(value.toLong(), "hh:mm a")?.uppercase()
                            } catch (e: Exception) {
                                value
                            }
                            // One SIGNED_IN field always becomes two rows: the date under its own
                            // localized key, then the time under the localized SIGNED_IN_TIME
                            // label.
                            newItems.add(Item.ProfileInfoItem(ProfileFieldModel(key.localize(), formattedDate)))
                            // formatMillis can return null here; the null then passes through as
                            // the row's value.
                            newItems.add(Item.ProfileInfoItem(ProfileFieldModel(UserProfileField.SIGNED_IN_TIME.getValue().localize(), formattedTime)))
                        }

                        // The email value is shown as given, while the else branch below passes
                        // values through localize.
                        UserProfileField.EMAIL.getValue() ->
                            newItems.add(Item.ProfileInfoItem(ProfileFieldModel(key.localize(), value)))

                        // The organisation row uses a fixed label instead of the localized key.
                        UserProfileField.ORG_NAME.getValue() -> {
                            newItems.add(Item.ProfileInfoItem(ProfileFieldModel(getAppString(TextIds.organisationLabel), value)))
                        }

                        // return@forEach skips only this field and moves on to the next. The photo
                        // is shown in the header, and a separate SIGNED_IN_TIME field is ignored
                        // because the time is derived from SIGNED_IN above.
                        UserProfileField.QRCODE.getValue(), UserProfileField.PHOTO_URL.getValue(), UserProfileField.SIGNED_IN_TIME.getValue() -> return@forEach

                        else -> newItems.add(Item.ProfileInfoItem(ProfileFieldModel(key?.localize(), value.localize())))
                    }
                }
            }
        }

        // Process location access
        model.location_access?.organisations?.let { organisations ->
            if (organisations.isNotEmpty()) {
                // Organisations whose locations list is null or empty add nothing, not even a
                // header. For example, two organisations with 3 and 0 locations give one header
                // followed by 3 location rows.
                organisations.forEach { organisation ->
                    organisation.locations?.let { locations ->
                        if (locations.isNotEmpty()) {
                            // Organisations without a name get the fallback title.
                            newItems.add(Item.Header(organisation.name ?: getAppString(TextIds.organisationFallbackName)))
                            locations.forEach { location ->
                                newItems.add(Item.LocationItem(location))
                            }
                        }
                    }
                }
            }
        }

        // Inductions
        model.inductions?.takeIf { it.isNotEmpty() }?.let { inductions ->
            newItems.add(Item.Header(getAppString(TextIds.inductionsTitle)))
            inductions.forEach { induction ->
                newItems.add(Item.InductionItem(induction))
            }
        }

        // Qualifications
        model.qualifications?.takeIf { it.isNotEmpty() }?.let { qualifications ->
            newItems.add(Item.Header(getAppString(TextIds.qualificationsTitle)))
            qualifications.forEach { qualification ->
                newItems.add(Item.QualificationItem(qualification))
            }
        }

        // Tokens
        model.tokens?.takeIf { it.isNotEmpty() }?.let { tokens ->
            newItems.add(Item.Header(getAppString(TextIds.tokensTitle)))
            // Each token is copied with its status localized before display. A null status stays
            // null.
            tokens.forEach { token ->
                newItems.add(Item.TokenItem(token.copy(status = token.status?.localize())))
            }
        }

        // The order of the blocks above is the order of the sections on screen.
        return newItems
    }

    /**
     * Replaces the whole list, so calling this again with a new model discards every earlier row.
     */
    fun setUserProfile(userProfileModel: UserProfileModel) {
        items.clear()
        items.addAll(buildItems(userProfileModel))
        // A full data-set notification rebinds every visible row, since no item diff is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The when is exhaustive over the sealed Item class, so adding a subtype fails to compile
     * until it is mapped here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Item.Header -> ViewType.SECTION_HEADER.getCode()
            is Item.ProfileHeader -> ViewType.PROFILE_HEADER.getCode()
            is Item.ProfileInfoItem -> ViewType.PROFILE_INFO.getCode()
            is Item.TokenItem -> ViewType.TOKEN.getCode()
            is Item.InductionItem -> ViewType.INDUCTION.getCode()
            is Item.QualificationItem -> ViewType.QUALIFICATION.getCode()
            is Item.LocationItem -> ViewType.LOCATION.getCode()
        }
    }

    /**
     * Each cast holds only because onCreateViewHolder built the holder from the code that
     * getItemViewType returned for this same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is Item.Header -> (holder as SectionHeaderViewHolder).bind(item)
            is Item.ProfileHeader -> (holder as ProfileHeaderViewHolder).bind(item)
            is Item.ProfileInfoItem -> (holder as ProfileInfoViewHolder).bind(item)
            is Item.LocationItem -> (holder as LocationViewHolder).bind(item)
            is Item.InductionItem -> (holder as InductionViewHolder).bind(item)
            is Item.QualificationItem -> (holder as QualificationViewHolder).bind(item)
            is Item.TokenItem -> (holder as TokenViewHolder).bind(item)
        }
    }

    /**
     * Any code not listed throws. Every ViewType declared below needs a branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ViewType.PROFILE_HEADER.getCode() ->
                ItemVisitorProfileHeaderBinding.inflate(inflater, parent, false).let { ProfileHeaderViewHolder(it) }

            ViewType.SECTION_HEADER.getCode() ->
                ItemVisitorInfoSectionHeaderBinding.inflate(inflater, parent, false).let { SectionHeaderViewHolder(it) }

            ViewType.PROFILE_INFO.getCode() ->
                ItemVisitorInfoProfileInfoBinding.inflate(inflater, parent, false).let { ProfileInfoViewHolder(it) }

            ViewType.LOCATION.getCode() ->
                ItemUserProfileLocationAccessBinding.inflate(inflater, parent, false).let { LocationViewHolder(it) }

            ViewType.INDUCTION.getCode() ->
                ItemReportProfileInductionBinding.inflate(inflater, parent, false).let { InductionViewHolder(it) }

            ViewType.QUALIFICATION.getCode() ->
                ItemReportProfileQualificationBinding.inflate(inflater, parent, false).let { QualificationViewHolder(it) }

            ViewType.TOKEN.getCode() ->
                ItemReportProfileTokenBinding.inflate(inflater, parent, false).let { TokenViewHolder(it) }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * The holders are inner classes so they can read the adapter's userType and call
     * getItemViewType.
     */
    inner class ProfileHeaderViewHolder(private val binding: ItemVisitorProfileHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(userProfileModel: Item.ProfileHeader) {
            // The status view in this layout is always hidden for this adapter.
            binding.status.visibility = View.GONE
            // Update UI elements with the profile field data
            binding.photoUrl = userProfileModel.info.find { it.key == UserProfileField.PHOTO_URL.getValue() }?.value
            binding.name = userProfileModel.info.find { it.key == UserProfileField.NAME.getValue() }?.value
            binding.organisation = userProfileModel.info.find { it.key == UserProfileField.ORG_NAME.getValue() }?.value
            // Known plural user types lose their last character
            binding.userType =
                when (userType) {
                    // For these three categories the last character is dropped, so a 9-character
                    // value shows as 8 characters. Any other userType is shown unchanged.
                    PersonCategory.EMPLOYEES.getValue(), PersonCategory.VISITORS.getValue(), PersonCategory.CONTRACTORS.getValue() ->
                        userType.dropLast(1)

                    else -> userType
                }
        }
    }

    inner class SectionHeaderViewHolder(
        private val binding: ItemVisitorInfoSectionHeaderBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(section: Item.Header) {
            binding.title = section.title
        }
    }

    inner class ProfileInfoViewHolder(private val binding: ItemVisitorInfoProfileInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Item.ProfileInfoItem) {
            binding.basicInfo =
                BasicInfo(
                    title = item.profile.key,
                    content = item.profile.value,
                )
        }
    }

    inner class LocationViewHolder(private val binding: ItemUserProfileLocationAccessBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Item.LocationItem) {
            // Only an access value of exactly 0 marks the location as expired. Any other value is
            // shown as active.
            binding.isExpired = item.location.access == 0

            binding.location = item.location.location_name
        }
    }

    inner class InductionViewHolder(private val binding: ItemReportProfileInductionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Item.InductionItem) {
            // Every induction group starts right after a Header, so the first induction has a
            // header at the position before it. For example, with a header at 7, the induction at
            // 8 gets true and the one at 9 gets false.
            binding.isItFirstItem = getItemViewType(bindingAdapterPosition - 1) == ViewType.SECTION_HEADER.getCode()
            binding.data = item.induction
        }
    }

    inner class QualificationViewHolder(private val binding: ItemReportProfileQualificationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Item.QualificationItem) {
            // Same rule as for inductions: true only for the qualification directly under the
            // section title.
            binding.isItFirstItem = getItemViewType(bindingAdapterPosition - 1) == ViewType.SECTION_HEADER.getCode()
            binding.data = item.qualification
        }
    }

    inner class TokenViewHolder(private val binding: ItemReportProfileTokenBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Item.TokenItem) {
            // Same rule again: true only for the token directly under the section title.
            binding.isItFirstItem = getItemViewType(bindingAdapterPosition - 1) == ViewType.SECTION_HEADER.getCode()
            binding.data = item.token
        }
    }

    /**
     * Every row type the list can hold. ProfileHeader carries the full field list, while the other
     * subtypes each wrap a single model or a title.
     */
    sealed class Item {
        data class ProfileHeader(val info: List<ProfileFieldModel>) : Item()
        data class Header(val title: String) : Item()
        data class ProfileInfoItem(val profile: ProfileFieldModel) : Item()
        data class LocationItem(val location: LocationAccessModel) : Item()
        data class InductionItem(val induction: InductionModel) : Item()
        data class QualificationItem(val qualification: QualificationModel) : Item()
        data class TokenItem(val token: TokenModel) : Item()
    }

    /**
     * The codes are what getItemViewType returns and onCreateViewHolder matches on, so each must
     * be distinct.
     */
    enum class ViewType(private val code: Int) {
        PROFILE_HEADER(0),
        SECTION_HEADER(1),
        PROFILE_INFO(2),
        LOCATION(3),
        INDUCTION(4),
        QUALIFICATION(5),
        TOKEN(6);

        fun getCode(): Int = code
    }
}
