/*
 * Shows one visitor's details as a single RecyclerView list. The list has a profile header, then
 * optional profile info, basic question and custom question sections, where each custom
 * questionnaire gets a title row followed by one row per question. bindVisitor copies and filters
 * the visitor's data into the adapter's lists. getItemCount, getItemViewType and onBindViewHolder
 * each recompute the same section layout from those list sizes to map an adapter position to a row
 * kind and to the item it shows. setSearchText has to be called before bindVisitor, because the
 * search text is copied into the profile info rows only when bindVisitor rebuilds them.
 */
package app.visitor

import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.android.getAppString
import app.android.parseIsoDateTime
import app.android.showHtmlLink
import app.location.AppLogger
import app.resources2.TextIds
import com.galrelor.wolmobile2.databinding.ItemVisitorInfoBasicQuestionBinding
import com.galrelor.wolmobile2.databinding.ItemVisitorInfoCustomQuestionBinding
import com.galrelor.wolmobile2.databinding.ItemVisitorInfoCustomQuestionHeaderBinding
import com.galrelor.wolmobile2.databinding.ItemVisitorInfoProfileInfoBinding
import com.galrelor.wolmobile2.databinding.ItemVisitorInfoSectionHeaderBinding
import com.galrelor.wolmobile2.databinding.ItemVisitorProfileHeaderBinding
import com.galrelor.wolmobile2.models.BasicInfo
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionType
import com.galrelor.wolmobile2.models.visitors.VisitorBasicQuestion
import com.galrelor.wolmobile2.models.visitors.VisitorCustomQuestion
import com.galrelor.wolmobile2.models.visitors.VisitorCustomQuestionnaire
import com.galrelor.wolmobile2.models.visitors.VisitorModel
import org.threeten.bp.format.DateTimeFormatter

class VisitorInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Numeric view type ids returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; the three SECTION_ kinds share one section header layout and differ only
     * in the title that gets bound.
     */
    enum class ItemType(private val value: Int) {
        PROFILE_HEADER(0),
        SECTION_PROFILE_INFO(1),
        PROFILE_INFO(2),
        SECTION_BASIC_QUESTION(3),
        BASIC_QUESTION(4),
        SECTION_CUSTOM(5),
        CUSTOM_TITLE(6),
        CUSTOM_QA(7);

        fun getValue() = value
    }

    private class ProfileHeaderViewHolder(private val binding: ItemVisitorProfileHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(visitor: VisitorModel) {
            binding.name = visitor.name
            binding.organisation = visitor.organization
            binding.userType = getAppString(TextIds.visitor)
            // The online flag is true only when signed_in equals 1; any other value shows the
            // visitor as offline.
            binding.onlineStatus = visitor.signed_in == 1
        }
    }

    private class ProfileInfoViewHolder(private val binding: ItemVisitorInfoProfileInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(basicInfo: BasicInfo) {
            binding.basicInfo = basicInfo
        }
    }

    private class SectionHeaderViewHolder(private val binding: ItemVisitorInfoSectionHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Picks the section title from the row kind; any kind other than the three section kinds
         * falls back to the profile info title.
         */
        fun bind(listType: ItemType) {
            binding.title = when (listType) {
                ItemType.SECTION_PROFILE_INFO -> getAppString(TextIds.profile_info)
                ItemType.SECTION_BASIC_QUESTION -> getAppString(TextIds.basic_questions)
                ItemType.SECTION_CUSTOM -> getAppString(TextIds.custom_questions)
                else -> getAppString(TextIds.profile_info)
            }
        }
    }

    private class BasicQuestionViewHolder(private val binding: ItemVisitorInfoBasicQuestionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(basicQuestion: VisitorBasicQuestion) {
            binding.textViewTitle.text = basicQuestion.name
            binding.textViewContent.text = basicQuestion.answer
            // Turns email addresses in the answer into clickable links; it runs after the text is
            // set because Linkify scans the text already held by the view.
            Linkify.addLinks(binding.textViewContent, Linkify.EMAIL_ADDRESSES)
        }
    }

    private class CustomTitleViewHolder(private val binding: ItemVisitorInfoCustomQuestionHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(customQuestionnaire: VisitorCustomQuestionnaire) {
            binding.customQuestionnaire = customQuestionnaire
        }
    }

    private class CustomQaViewHolder(private val binding: ItemVisitorInfoCustomQuestionBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Writes the question row and the answer row; how the answer is formatted depends on the
         * question type.
         */
        fun bind(customQuestion: VisitorCustomQuestion) {
            val context = binding.root.context

            binding.textViewName.text = String.format(context.getString(TextIds.q_ask), customQuestion.name)
            when (customQuestion.type) {
                CustomQuestionType.multi,CustomQuestionType.waiver,CustomQuestionType.imagewaiver -> {
                    // For multi-choice and waiver types the stored answer holds one choice per
                    // line; lines are trimmed, blank ones dropped and the rest joined with commas,
                    // so "Red\n Blue \n\n" is shown as "Red, Blue". A null answer makes the whole
                    // chain null, and that null is passed to the format string.
                    binding.textViewAnswer.text =
                        String.format(context.getString(TextIds.a_answer), customQuestion.answer?.split("\n")?.map { x -> x.trim() }
                            ?.filter { x -> x.isNotEmpty() }?.joinToString(", "))
                }
                // For documents, the answer is HTML and is shown as a link titled view_document.
                // If the answer is null, null is passed to the format string, as for other types.
                CustomQuestionType.doc -> {
                    val title = context.getString(TextIds.view_document)
                    val answerHTML = customQuestion.answer
                    if (answerHTML != null) {
                        val answer = String.format(context.getString(TextIds.a_answer), context.getString(TextIds.document_answer))
                        // showHtmlLink receives the target view, the HTML answer and the formatted
                        // placeholder answer, with view_document as the title it is called on.
                        title.showHtmlLink(
                            binding.textViewAnswer,
                            htmlCode = answerHTML,
                            answer = answer
                        )
                    } else {
                        binding.textViewAnswer.text = String.format(context.getString(TextIds.a_answer), customQuestion.answer)
                    }
                }
                else -> binding.textViewAnswer.text = "${String.format(context.getString(TextIds.a_answer), customQuestion.answer)}"
            }
        }
    }

    /**
     * Optional text shown as a profile info row; it is read only inside buildProfileInfo.
     */
    private var searchText: String? = null
    private var visitor: VisitorModel? = null
    private var showOnlineStatus: Boolean? = null
    /**
     * Profile info rows in display order, replaced on each bindVisitor; whether this list is empty
     * decides whether the profile section header exists.
     */
    private var profileInfoItems: MutableList<BasicInfo> = mutableListOf()
    /**
     * Holds only basic questions with a non-blank answer, as filtered in bindVisitor.
     */
    private var basicQuestions = listOf<VisitorBasicQuestion>()
    /**
     * Holds only questionnaires with at least one question; each takes one title row plus one row
     * per question.
     */
    private var customQuestionnaires = listOf<VisitorCustomQuestionnaire>()

    /**
     * Rebuilds the profile info rows in a fixed order: event start, event end, organization,
     * search text, visiting staff, pre-registered by. Each row is added only when its source value
     * is non-empty.
     */
    private fun buildProfileInfo(model: VisitorModel) {
        profileInfoItems = mutableListOf()
        if (!model.event_start.isNullOrEmpty()) {
            // Formats as month, day, year and 12-hour time, then uppercases the last two
            // characters, the am/pm marker, so a string ending "02:30 pm" ends "02:30 PM". If
            // parsing yields null, the row is still added with a null value.
            val params = parseIsoDateTime(model.event_start)?.toLocalDateTime()?.format(DateTimeFormatter.ofPattern("MMM d, yyyy hh:mm a"))
                ?.let { dateString -> dateString.removeRange(dateString.length-2, dateString.length) +
                                dateString.substring(dateString.length-2, dateString.length).uppercase() }
            profileInfoItems.add(BasicInfo(getAppString(TextIds.event_start), params))
        }
        if (!model.event_end.isNullOrEmpty()) {
            // Same formatting and uppercasing as the event start, written inline.
            val dateString = parseIsoDateTime(model.event_end)?.toLocalDateTime()?.format(DateTimeFormatter.ofPattern("MMM d, yyyy hh:mm a"))
            profileInfoItems.add(
                BasicInfo(getAppString(TextIds.event_end), dateString?.let { dateString.removeRange(dateString.length-2, dateString.length) +
                        dateString.substring(dateString.length-2, dateString.length).uppercase() }))
        }
        if (!model.organization.isNullOrEmpty()) {
            profileInfoItems.add(BasicInfo(getAppString(TextIds.organization), model.organization))
        }
        // Uses the field set by setSearchText, so a later setSearchText call has no visible effect
        // until bindVisitor runs again.
        if (!this.searchText.isNullOrEmpty()) {
            profileInfoItems.add(BasicInfo(getAppString(TextIds.search_text), searchText))
        }
        if (!model.visiting_staff_name.isNullOrEmpty()) {
            profileInfoItems.add(BasicInfo(getAppString(TextIds.visiting_staff), model.visiting_staff_name))
        }
        if (!model.pre_registered_by.isNullOrEmpty()) {
            profileInfoItems.add(BasicInfo(getAppString(TextIds.pre_registered_by), model.pre_registered_by))
        }
    }

    fun setSearchText(searchText: String?) {
        this.searchText = searchText
    }

    /**
     * Replaces all visitor data and redraws the whole list; setSearchText must come first for the
     * search text row to appear.
     */
    fun bindVisitor(visitorModel: VisitorModel) {
        this.visitor = visitorModel
        this.buildProfileInfo(visitorModel)
        this.basicQuestions = visitorModel.basic_questions?.filter { x -> x.answer.isNullOrBlank().not() } ?: emptyList()
        this.customQuestionnaires = visitorModel.questionnaires?.filter { x -> x.questions?.isNotEmpty() == true } ?: emptyList()
        // A full refresh is used because the position of every later row shifts whenever any
        // section grows, shrinks or disappears.
        this.notifyDataSetChanged()
    }

    fun setShowOnlineStatus(showOnlineStatus: Boolean?) {
        this.showOnlineStatus = showOnlineStatus
    }

    /**
     * Counts rows in the same order in which getItemViewType lays them out. Example: 3 profile
     * info rows, 2 basic questions and questionnaires of 2 and 3 questions give 5 + 3 + 1 + 3 + 4
     * = 16.
     */
    override fun getItemCount(): Int {
        var count = 0
        // Profile info
        count += if (profileInfoItems.isNotEmpty()) {
            profileInfoItems.size + 2 // Profile header and section header
        } else {
            // Only the profile header remains; the profile section header is left out when there
            // are no info rows.
            1
        }
        // Basic questions
        if (basicQuestions.isNotEmpty()) {
            count += basicQuestions.size + 1 // Section header
        }

        // Custom questions
        if (customQuestionnaires.isNotEmpty()) {
            count += 1 // Section header
            for (questionnaire in customQuestionnaires) {
                questionnaire.questions?.let { questions ->
                    if (questions.isNotEmpty()) {
                        // One title row plus one row per question.
                        count += questions.size + 1
                    }
                }
            }
        }

        AppLogger.log("count = $count")

        return count
    }

    /**
     * Walks the sections in order, moving currentPosition to each section's first row. With the
     * example from getItemCount: 0 header, 1 profile section, 2 to 4 info, 5 basic section, 6 and
     * 7 basic questions, 8 custom section, 9 first title, 10 and 11 its questions, 12 second
     * title, 13 to 15 its questions.
     */
    override fun getItemViewType(position: Int): Int {
        // Profile info
        if (position == 0) {
            return ItemType.PROFILE_HEADER.getValue()
        }
        var currentPosition = 0
        if (profileInfoItems.size > 0 ) {
            if (position == 1) {
                return ItemType.SECTION_PROFILE_INFO.getValue()
            }
            if ((position - 2) < profileInfoItems.size) {
                return ItemType.PROFILE_INFO.getValue()
            }
            // First position after the profile header, the profile section header and the info
            // rows, which is 5 in the example.
            currentPosition = (profileInfoItems.size + 2)
        } else {
            currentPosition = 1
        }

        // Basic questions
        if (basicQuestions.isNotEmpty()) {
            if (position == currentPosition) {
                return ItemType.SECTION_BASIC_QUESTION.getValue()
            }
            if ((position - currentPosition - 1) < basicQuestions.size) {
                return ItemType.BASIC_QUESTION.getValue()
            }
            currentPosition += (basicQuestions.size + 1)
        }

        // Custom questions
        if (customQuestionnaires.isNotEmpty()) {
            if (position == currentPosition) {
                return ItemType.SECTION_CUSTOM.getValue()
            }
            // Position counted from the first questionnaire title; in the example position 12
            // gives 3.
            val customPosition = position - currentPosition - 1
            var currentTotalCQ = 0
            for (questionnaire in customQuestionnaires) {
                questionnaire.questions?.let { questions ->
                    if (questions.isNotEmpty()) {
                        // The title row opens each questionnaire's block, and the rows after it up
                        // to currentTotalCQ are that questionnaire's questions.
                        if (customPosition == currentTotalCQ) {
                            return ItemType.CUSTOM_TITLE.getValue()
                        }
                        currentTotalCQ += (questions.size + 1)
                        if (customPosition < currentTotalCQ) {
                            return ItemType.CUSTOM_QA.getValue()
                        }
                    }
                }
            }
        }
        return super.getItemViewType(position)
    }

    /**
     * Inflates the layout for the row kind without attaching it to parent, since RecyclerView
     * attaches item views itself; an unknown id gets a profile info row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ItemType.PROFILE_HEADER.getValue() -> {
                val itemBinding = ItemVisitorProfileHeaderBinding.inflate(inflater, parent, false)
                ProfileHeaderViewHolder(itemBinding)
            }
            ItemType.SECTION_PROFILE_INFO.getValue() -> {
                val itemBinding = ItemVisitorInfoSectionHeaderBinding.inflate(inflater, parent, false)
                SectionHeaderViewHolder(itemBinding)
            }
            ItemType.PROFILE_INFO.getValue() -> {
                val itemBinding = ItemVisitorInfoProfileInfoBinding.inflate(inflater, parent, false)
                ProfileInfoViewHolder(itemBinding)
            }
            ItemType.SECTION_BASIC_QUESTION.getValue() -> {
                val itemBinding = ItemVisitorInfoSectionHeaderBinding.inflate(inflater, parent, false)
                SectionHeaderViewHolder(itemBinding)
            }
            ItemType.BASIC_QUESTION.getValue() -> {
                val itemBinding = ItemVisitorInfoBasicQuestionBinding.inflate(inflater, parent, false)
                BasicQuestionViewHolder(itemBinding)
            }
            ItemType.SECTION_CUSTOM.getValue() -> {
                val itemBinding = ItemVisitorInfoSectionHeaderBinding.inflate(inflater, parent, false)
                SectionHeaderViewHolder(itemBinding)
            }
            ItemType.CUSTOM_TITLE.getValue() -> {
                val itemBinding = ItemVisitorInfoCustomQuestionHeaderBinding.inflate(inflater, parent, false)
                CustomTitleViewHolder(itemBinding)
            }
            ItemType.CUSTOM_QA.getValue() -> {
                val itemBinding = ItemVisitorInfoCustomQuestionBinding.inflate(inflater, parent, false)
                CustomQaViewHolder(itemBinding)
            }
            else -> {
                val itemBinding = ItemVisitorInfoProfileInfoBinding.inflate(inflater, parent, false)
                ProfileInfoViewHolder(itemBinding)
            }
        }
    }

    // Adapter position of the first custom questionnaire title
    private fun getCustomOffset(): Int {
        // With info rows, size + 1 covers the info rows and the profile section header, and the
        // closing 2 covers the profile header and the custom section header. Example: 3 info rows
        // and 2 basic questions give 4 + 3 + 2 = 9; with neither section it gives 2, since the
        // custom section header then sits at 1.
        var currentPosition = 0
        currentPosition += if (profileInfoItems.isEmpty().not()) {
            profileInfoItems.size + 1
        } else {
            0
        }

        currentPosition += if (basicQuestions.isNotEmpty()) {
            basicQuestions.size + 1
        } else {
            0
        }
        return currentPosition + 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's view type, which getItemViewType set for this position; each
        // branch also checks the holder class before binding.
        val type = holder.itemViewType

        if (type == ItemType.PROFILE_HEADER.getValue()) {

            if (holder is ProfileHeaderViewHolder) {
                visitor?.let { holder.bind(it) }
            }
        } else if (type == ItemType.SECTION_PROFILE_INFO.getValue()) {

            if (holder is SectionHeaderViewHolder) {
                // The profile section header can only sit at position 1.
                if (position == 1)
                    holder.bind(ItemType.SECTION_PROFILE_INFO)
            }
        } else if (type == ItemType.PROFILE_INFO.getValue()) {

            if (holder is ProfileInfoViewHolder) {
                // Info rows start after the profile header and its section header, so position 2
                // shows the first row.
                val index = position - 2
                if (profileInfoItems.size > index) {
                    holder.bind(profileInfoItems[index])
                }
            }
        } else if (type == ItemType.SECTION_BASIC_QUESTION.getValue()) {

            if (holder is SectionHeaderViewHolder) {
                holder.bind(ItemType.SECTION_BASIC_QUESTION)
            }
        } else if (type == ItemType.BASIC_QUESTION.getValue()) {

            if (holder is BasicQuestionViewHolder) {
                // The first basic question follows the profile header, the basic section header
                // and, when present, the profile section header and info rows: 3 + 3 = 6 in the
                // example, or 2 without profile rows.
                var currentPosition = if (profileInfoItems.isNotEmpty()) {
                    2 + profileInfoItems.size + 1
                } else {
                    2
                }
                val basicQuestionPosition = position - currentPosition
                if (basicQuestions.size > basicQuestionPosition) {
                    holder.bind(basicQuestions[basicQuestionPosition])
                }
            }
        } else if (type == ItemType.SECTION_CUSTOM.getValue()) {

            if (holder is SectionHeaderViewHolder) {
                holder.bind(ItemType.SECTION_CUSTOM)
            }
        } else if (type == ItemType.CUSTOM_TITLE.getValue()) {

            if (holder is CustomTitleViewHolder) {
                var currentTotalCQ = 0
                // Walks the questionnaires, skipping empty ones just as getItemViewType does, and
                // binds the one whose block starts at customPosition.
                val customPosition = position - getCustomOffset()
                for (questionnaire in customQuestionnaires) {
                    questionnaire.questions?.let { questions ->
                        if (questions.isNotEmpty()) {
                            if (customPosition == currentTotalCQ) {
                                holder.bind(questionnaire)
                                // Because let is inline, this return leaves onBindViewHolder
                                // itself, not just the lambda.
                                return
                            }
                            currentTotalCQ += (questions.size + 1)
                        }
                    }
                }
            }
        } else if (type == ItemType.CUSTOM_QA.getValue()) {

            if (holder is CustomQaViewHolder) {
                var currentTotalCQ = 0
                // Maps the position to a question index inside its questionnaire block, with the
                // minus 1 skipping the title row; position 11 in the example gives customPosition
                // 2 and index 1 of the first questionnaire.
                val customPosition = position - getCustomOffset()
                for (questionnaire in customQuestionnaires) {
                    questionnaire.questions?.let { questions ->
                        if (questions.isNotEmpty()) {
                            val currentPosition = customPosition - currentTotalCQ - 1
                            AppLogger.log("currentTotalCQ = $currentTotalCQ, customPosition = $customPosition, size = ${questions.size}, currentPosition = $currentPosition")
                            if (currentPosition >= 0 && currentPosition < questions.size) {
                                val customQuestion = questions[currentPosition]
                                AppLogger.log("customQuestion = ${customQuestion.name}, ${customQuestion.answer}")
                                holder.bind(customQuestion)
                                return
                            }
                            // Moves past this questionnaire's title and questions before trying
                            // the next block.
                            currentTotalCQ += (questions.size + 1)
                        }
                    }
                }
            }
        } else {
            if (holder is ProfileInfoViewHolder) {
            }
        }
    }
}
